package com.elroro.coreui.base

import java.util.Hashtable

/**
 * A model read from the table a remote operation answers with.
 */
interface BaseModel {
    fun fromHashtable(ht: Hashtable<*, *>)
}
