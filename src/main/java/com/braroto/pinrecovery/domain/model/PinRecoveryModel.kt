/*
 * Holds a recovery result's title, text and session id, filled from a hashtable; each field starts
 * empty.
 */
package com.braroto.pinrecovery.domain.model

import com.elroro.coreui.base.BaseModel

import java.util.Hashtable

class PinRecoveryModel : BaseModel {
    var title: String
    var text: String
    var idSesion: String

    init {
        title = ""
        text = ""
        idSesion = ""
    }

    /**
     * A key absent from the table leaves that field's current value unchanged; a present key whose
     * value is not a String makes the cast throw ClassCastException.
     */
    override fun fromHashtable(ht: Hashtable<*, *>) {
        if(ht.containsKey(RESULT_TITLE)){
                title = (ht[RESULT_TITLE]) as String
            }
        if(ht.containsKey(RESULT_TEXT)){
            text = (ht[RESULT_TEXT]) as String
        }
        if(ht.containsKey(ID_SESION)){
            idSesion = (ht[ID_SESION]) as String
        }
    }

    companion object {
        const val RESULT_TITLE: String = "RESULT_TITLE"
        const val RESULT_TEXT: String = "RESULT_TEXT"
        const val ID_SESION: String = "ID_SESION"
    }
}
