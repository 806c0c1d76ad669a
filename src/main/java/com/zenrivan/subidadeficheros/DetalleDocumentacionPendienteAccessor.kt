/*
 * Gives named read and write access to the activity's detalleDocumentacionPendiente field. The
 * getter may return null, but setValue only accepts a non-null value.
 */
package com.zenrivan.subidadeficheros

import com.zenrivan.vo.DetalleDocumentacionPendienteVO

internal class DetalleDocumentacionPendienteAccessor(private val activity: SubidaDeFicherosBaseActivity) {
    val name: String
        get() = "detalleDocumentacionPendiente"

    val value: DetalleDocumentacionPendienteVO?
        get() = activity.detalleDocumentacionPendiente

    fun setValue(value: DetalleDocumentacionPendienteVO) {
        activity.detalleDocumentacionPendiente = value
    }
}
