/*
 * Sends the user's accept or reject answer for an app-to-app login, along with the app name and
 * the ids of its requested scopes. It then records an analytics event with the outcome and passes
 * the result to the optional listener. execute builds the parameters and ends with sendRequest.
 * The response comes back through the onSuccess or onError override.
 */
package com.braroto.app2app.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.app2app.utils.App2AppFC.Companion.EV_APP2APP_CONFIRMAR_LOGIN
import com.braroto.app2app.utils.App2AppFC.Companion.P_ACEPTAR
import com.braroto.app2app.utils.App2AppFC.Companion.P_RESULTADO_OPERACION
import com.braroto.app2app.utils.App2AppFC.Companion.V_FALSE
import com.braroto.app2app.utils.App2AppFC.Companion.V_KO
import com.braroto.app2app.utils.App2AppFC.Companion.V_OK
import com.braroto.app2app.utils.App2AppFC.Companion.V_TRUE
import com.braroto.app2app.vo.App2AppInfoVO
import com.elroro.coreutils.CoreUtils
import com.elroro.listeners.ResultWithObjectModelActionListener
import java.util.Hashtable

class ConfirmarLoginApp2AppModelAction(private val aceptar: Boolean, private val info: App2AppInfoVO, private val callback: ResultWithObjectModelActionListener?) : ModelAction() {

	init{
		commandName = "ConfirmarLoginApp2App"
	}

	/**
	 * Both outcomes report the same two keys: the result as OK or KO, and the user's choice as
	 * TRUE or FALSE.
	 */
	private fun registrarEvento(exito: Boolean){
		val params = Hashtable<String, String>().apply{
			put(P_RESULTADO_OPERACION, if(exito) V_OK else V_KO)
			put(P_ACEPTAR, if(aceptar) V_TRUE else V_FALSE)
		}
		CoreUtils.registrarEvento(EV_APP2APP_CONFIRMAR_LOGIN, params)
	}

	override fun execute(){
		initParams()

		// The request encodes the choice as S or N, which differs from the TRUE or FALSE values
		// used in the event.
		addParam("ACEPTAR", if(aceptar) "S" else "N")
		addParam("APP_NAME", info.appName)

		// Only scope ids are sent and descriptions are dropped; an info with no scopes sends an
		// empty list.
		val scopes = ArrayList<String>()

		info.appScopes.forEach{
			scopes.add(it.id)
		}

		addParam("APP_SCOPES", scopes)

		sendRequest()
	}

	override fun onSuccess(data: Hashtable<String, Any>?){
		registrarEvento(true)
		// A null response still records the success event, but the listener is not called; a
		// missing URL key passes null to it.
		data?.let{
			callback?.onSuccessProcessData(it["URL"])
		}
	}

	override fun onError(ht: Hashtable<String, Any>?, actionShouldBeDone: ModelAction.Acciones?){
		registrarEvento(false)
		// The listener gets the raw error table and suggested action unchanged.
		callback?.onErrorProcessData(ht, actionShouldBeDone)
	}

}
