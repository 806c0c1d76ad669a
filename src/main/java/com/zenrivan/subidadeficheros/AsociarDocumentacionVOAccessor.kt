/*
 * Exposes the activity's asociarDocumentacionVO field under a fixed name and reads and writes that
 * field directly, keeping no state of its own.
 */
package com.zenrivan.subidadeficheros

import com.zenrivan.vo.AsociarDocumentacionVO

internal class AsociarDocumentacionVOAccessor(private val activity: SubidaDeFicherosBaseActivity) {
    val name: String
        get() = "asociarDocumentacionVO"

    val value: AsociarDocumentacionVO?
        get() = activity.asociarDocumentacionVO

    fun setValue(value: AsociarDocumentacionVO) {
        activity.asociarDocumentacionVO = value
    }
}
