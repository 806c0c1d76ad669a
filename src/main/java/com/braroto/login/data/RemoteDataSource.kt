/*
 * Turns the callback-based challenge command into a suspend call. doChallenge starts
 * DesafioModelAction and suspends until the listener resumes the coroutine: with a Response on
 * success, or with an Error carrying the failure's data.
 */
package com.braroto.login.data

import com.braroto.abancanetwork.commands.DesafioModelAction
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.DesafioModelListener
import com.braroto.abancanetwork.vo.InicioSesionVO
import com.elroro.core.Result
import com.elroro.core.modelaction.extractPopup
import com.elroro.coreui.base.BaseError
import java.util.Hashtable
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Runs the challenge command, as the pin recovery's data source does, and resumes with its
 * outcome.
 */
class RemoteDataSource : DataSource {

    @Suppress("UNCHECKED_CAST")
    override suspend fun doChallenge(inicioSesionVO: InicioSesionVO, pin: String): Result<Unit> =
        suspendCoroutine { continuation ->
            DesafioModelAction(inicioSesionVO, pin, object : DesafioModelListener {
                override fun onSuccessProcessData() {
                    continuation.resume(Result.Response(Unit))
                }

                override fun onErrorProcessData(pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) {
                    // A missing action falls back to EXIT_ACTION and missing data to an empty
                    // table, so an error is always built, and the popup is extracted from that
                    // data.
                    val action = actionShouldBeDone ?: ModelAction.Acciones.EXIT_ACTION
                    val datos = (pantalla ?: Hashtable<String, Any>()) as Hashtable<String, Any>
                    continuation.resume(Result.Error(BaseError(action, extractPopup(datos, true), datos)))
                }
            }).execute()
        }
}
