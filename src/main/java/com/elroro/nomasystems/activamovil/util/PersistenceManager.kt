package com.elroro.nomasystems.activamovil.util

/**
 * Named forms and objects kept on the device between runs.
 */
interface PersistenceManager {
    fun storeForm(formName: String?, formText: String?)

    fun getForm(formName: String?): String?

    fun storeObject(formName: String, `object`: Any)

    fun getObject(formName: String): Any?

    fun delete(formName: String?)
}
