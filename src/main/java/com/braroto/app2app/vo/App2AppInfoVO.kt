package com.braroto.app2app.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

private const val APP_NAME = "APP_NAME"
private const val APP_DESC = "APP_DESCRIPTION"
private const val APP_DEVEL = "APP_DEVELOPER"

/**
 * Each text field falls back to "" when its key is missing or its value is not a String.
 */
class App2AppInfoVO(val data: Hashtable<String, Any>) : Serializable {

	/**
	 * Nombre de la App.
	 */
	val appName = data[APP_NAME] as? String ?: ""

	/**
	 * Descripción de la App.
	 */
	val appDescription = data[APP_DESC] as? String ?: ""

	/**
	 * Nombre de la desarrolladora.
	 */
	val appDeveloper = data[APP_DEVEL] as? String ?: ""

	/**
	 * Lista con los permisos.
	 */
	val appScopes = ArrayList<App2AppInfoScope>().apply{
		(data["APP_SCOPES"] as Vector<*>?)?.forEach{ scopes ->
			add(App2AppInfoScope(scopes as Hashtable<String, String>))
		}
	}
}
