package com.alnezo.domain.usecase

import com.alnezo.domain.contract.DomainContract
import com.alnezo.domain.model.ActionResult
import com.alnezo.domain.model.ReinforcementSelection
import com.alnezo.provider.PermissionsProvider
import com.elroro.CoreIntegrator
import com.elroro.core.Result
import com.elroro.core.UseCase

/**
 * Caso de uso que registra en analítica la acción realizada por el usuario en el diálogo
 * de refuerzo de permisos y envía la [ReinforcementSelection] contenida en los parámetros
 * al repositorio [repository], junto con el UUID del dispositivo.
 */
class SendReinforcementSelection(
    private val repository: DomainContract.SendReinforcementSelectionRepository,
    private val provider: PermissionsProvider
) : UseCase<Any, SendReinforcementSelection.Params>() {
    /**
     * The analytics event is registered before the repository call, so it is recorded even if
     * sending fails.
     */
    override suspend fun run(params: Params): Result<Any> {
        // This `when` is exhaustive, so adding an ActionResult value fails compilation until it
        // gets its own event name here.
        CoreIntegrator.getAnalyticsProvider().registerEvent(when (params.selection.actionResult) {
            ActionResult.CONFIGURAR -> "AccPermisosConfigurar"
            ActionResult.NO_MOSTRAR_MAS -> "AccPermisosNunca"
            ActionResult.EN_OTRO_MOMENTO -> "AccPermisosNoAhora"
        })
        return repository.sendSelection(params.selection, provider.getDeviceUUID())
    }

    /**
     * Parámetros del caso de uso [SendReinforcementSelection].
     */
    class Params(internal val selection: ReinforcementSelection)
}
