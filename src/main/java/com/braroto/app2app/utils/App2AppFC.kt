/*
 * Holds the screen, action and command event names, together with the parameter keys and values
 * that the login confirmation writes into its analytics event.
 */
package com.braroto.app2app.utils

class App2AppFC{

	companion object{

		/**
		 * View
		 */
		const val EV_SCR_APP2APP = "ScrApp2AppAutorizacion"

		/**
		 * Action
		 */
		const val EV_ACCION_APP2APP_PERMITIR = "AccApp2AppAutorizar"
		const val EV_ACCION_APP2APP_RECHAZAR = "AccApp2AppDenegar"

		/**
		 * Recorded by the login confirmation for both success and failure.
		 */
		const val EV_APP2APP_CONFIRMAR_LOGIN = "CmdConfirmarLoginApp2App"

		const val P_ACEPTAR = "aceptar"
		const val P_RESULTADO_OPERACION = "resultado_operacion"

		/**
		 * Values for P_ACEPTAR; OK and KO are the values for P_RESULTADO_OPERACION.
		 */
		const val V_TRUE = "TRUE"
		const val V_FALSE = "FALSE"

		const val V_OK = "OK"
		const val V_KO = "KO"

	}
}
