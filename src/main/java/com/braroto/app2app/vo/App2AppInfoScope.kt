/*
 * Reads one scope's identifier and description from a string table, using an empty string for
 * either key when it is missing.
 */
package com.braroto.app2app.vo

import java.io.Serializable
import java.util.Hashtable

class App2AppInfoScope(scopeHT: Hashtable<String, String>) : Serializable {

	/*
	 * ID
	 */

	val id = scopeHT.get("IDENTIFICADOR") ?: ""

	/*
	 * descripción
	 */

	val description = scopeHT.get("DESCRIPCION") ?: ""
}
