/*
 * Holds the analytics event names for login actions, a provisioning command and token events; each
 * value is logged as written, so changing one changes the logged name.
 */
package com.braroto.login.utils.firebase

object AnalyticsEvents {
    const val ACC_LOGIN_MAP_BUTTON = "AccLoginBotonMap"

    const val ACC_LOGIN_PIN_BUTTON = "AccLoginBotonPin"

    const val ACC_LOGIN_TOKEN_BUTTON = "AccLoginBotonToken"

    const val ACC_LOGIN_NO_PUEDO_ACCEDER = "AccItemLogInNoPuedoAcceder"

    const val CMD_PROVISION_MIGRATION = "CmdProvisionEmpresasMigracion"

    const val ACC_TOKEN_GENERATED = "AccTokenGenerado"

    const val ACC_TOKEN_COPIED = "AccTokenCopiado"

    const val ACC_TOKEN_RESET = "AccTokenReinicio"

    const val ACC_TOKEN_NOT_SET = "AccTokenSinSetear"
}
