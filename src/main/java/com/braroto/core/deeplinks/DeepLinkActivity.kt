/*
 * Routes an incoming deep link to a screen and then closes itself. onCreate first registers the
 * host and path patterns in the UriMatcher. The pago_seguro, pago and permisos hosts then start
 * their own flows directly. Any other host goes through parseUri, whose per-host helpers match the
 * path and either build an Intent or fall back to the generic start screen with the link attached.
 * The built Intent is started only for a logged-in session; otherwise the start screen receives
 * the raw link, and a null result starts nothing.
 */
package com.braroto.core.deeplinks

import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.braroto.core.application.GlobalCache
import com.braroto.core.utils.SessionUtil
import com.braroto.features.cards.CardNavigation
import com.braroto.features.cards.models.CardModel
import com.braroto.features.overview.models.OverviewModel
import com.braroto.login.presentation.activity.card.LoginCardActivity
import com.braroto.tokenpagoseguro.TokenPagoSeguroController
import com.braroto.tokenpagoseguro.action.TokenPSD2ActivityAction
import com.elroro.coreutils.OpenForTests
import com.talrivel.actions.GdprActivityAction
import java.util.Hashtable

@OpenForTests
open class DeepLinkActivity : AppCompatActivity() {
    /**
     * Starts with no patterns, so every match returns NO_MATCH until addUris has run.
     */
    private val um = UriMatcher(UriMatcher.NO_MATCH)

    /**
     * Set only on the parseUri branch of onCreate; the other branches leave it null.
     */
    private var dispatchIntent : Intent? = null

    /**
     * Patterns are keyed by the URI authority. A null path matches the bare host, and * matches
     * exactly one segment, so host tarjetas with path /abc/configuracion matches code 53. Must run
     * before any um.match call, which is why onCreate calls it first.
     */
    fun addUris() {
        um.addURI(HOST_CUENTAS, null, CODE_CUENTAS)
        um.addURI(HOST_CUENTAS, "/*", CODE_CUENTAS_DETALLE)
        um.addURI(HOST_CUENTAS, "/*/editar_alias", CODE_CUENTAS_EDITAR_ALIAS)
        um.addURI(HOST_PRESTAMOS, null, CODE_PRESTAMOS)
        um.addURI(HOST_PRESTAMOS, "/*", CODE_PRESTAMOS_DETALLE)
        um.addURI(HOST_CONFIGURACION, "/configura_cuentas", CODE_CONFIGURACION_CONFIGURA_CUENTAS)
        um.addURI(HOST_CONFIGURACION, "/cambio_pin", CODE_CONFIGURACION_CAMBIO_PIN)
        um.addURI(HOST_OPERACION, "/traspaso", CODE_OPERACION_TRASPASO)
        um.addURI(HOST_OPERACION, "/traspaso/*", CODE_OPERACION_TRASPASO_ORIGEN)
        um.addURI(HOST_OPERACION, "/transferencia", CODE_OPERACION_TRANSFERENCIA)
        um.addURI(HOST_OPERACION, "/transferencia/*", CODE_OPERACION_TRANSFERENCIA_ORIGEN)
        um.addURI(HOST_TARJETAS, null, CODE_TARJETAS)
        um.addURI(HOST_TARJETAS, "/*", CODE_TARJETAS_DETALLE)
        um.addURI(HOST_TARJETAS, "/*/configuracion", CODE_TARJETAS_CONFIGURACION)
        // A bare gdpr host has no pattern and yields NO_MATCH, although gdprHost reads the first
        // segment without consulting the matcher.
        um.addURI(HOST_GDPR, "/*", CODE_GDPR)
        um.addURI(HOST_BUZON, null, CODE_BUZON)
        um.addURI(HOST_PAGO, null, CODE_PAGO)
        um.addURI(HOST_PAGO_SEGURO, null, CODE_PAGO_SEGURO)

        //Campaigns
        um.addURI(HOST_CAMPANHAS, "/cambio_pin_6", CODE_CAMPANHAS_CAMBIO_PIN_6)

        //Reinforcements
        um.addURI(HOST_PERMISOS, "/refuerzo/notificaciones", CODE_PERMISOS_NOTIFICACIONES)
        um.addURI(HOST_PERMISOS, "/refuerzo/biometria", CODE_PERMISOS_BIOMETRIA)
        um.addURI(HOST_PERMISOS, "/refuerzo/camara", CODE_PERMISOS_CAMARA)
        um.addURI(HOST_PERMISOS, "/refuerzo/localizacion", CODE_PERMISOS_LOCALIZACION)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addUris()

        // These three hosts are tested before parseUri and start their flows whether or not a
        // session exists, unlike the branch below.
        if (isPagoSeguro()){
            startActivityLoginLite()
        }
        else if (isPago()) {
            startActivityPago()
        }
        else if (isPermissionsReinforcement()) {
            startActivityReinforcement()
        }
        else {
            dispatchIntent = parseUri()

            if (dispatchIntent != null) {
                if (SessionUtil.isLogged()) {
                    // A link the app can't place sends the customer to the login, which reopens it;
                    // once reopened (one of the session's handled deep links) it lands on the overview.
                    val reopened = GlobalCache.getInstance().isDeeplinkHandled(intent.dataString ?: "")
                    startActivity(if (reopened && dispatchIntent?.component?.className == LoginCardActivity::class.java.name)
                        IntentHelper.overviewActivityIntent(this) else dispatchIntent)
                }
                else {
                    // Without a session, the original link is handed to the start screen with the
                    // flag true, instead of the resolved Intent.
                    startActivity(IntentHelper.startActivityIntent(this, intent.data, true))
                }
            }
        }
        // Runs after every branch, so this activity never stays open; a null dispatchIntent just
        // ends here with nothing started.
        finish()
    }

    private fun isPago() : Boolean {
        // A null intent, data or host all yield false; the two checks below work the same way.
        return intent?.data?.host?.let {
            it == HOST_PAGO
        } ?: false
    }

    private fun isPagoSeguro() : Boolean {
        return intent?.data?.host?.let {
            it == HOST_PAGO_SEGURO
        } ?: false
    }

    private fun isPermissionsReinforcement() : Boolean {
        return intent?.data?.host?.let {
            it == HOST_PERMISOS
        } ?: false
    }

    private fun startActivityPago() {
        // Without a data query parameter, nothing is started and the activity just finishes.
        intent?.data?.getQueryParameter("data")?.let {
            TokenPSD2ActivityAction(this, it, false).execute()
        }
    }

    private fun startActivityReinforcement() {
        intent.data?.let {
            // Chooses by the last path segment alone rather than by the matcher, so any permisos
            // link ending in /camara opens the camera screen; other segments start nothing.
            when (it.lastPathSegment) {
                "notificaciones" -> startActivity(IntentHelper.notificationsReinforcementActivity(this, true))
                "biometria" -> startActivity(IntentHelper.fingerprintReinforcementActivity(this, true))
                "camara" -> startActivity(IntentHelper.cameraReinforcementActivity(this, true))
                "localizacion" -> startActivity(IntentHelper.locationReinforcementActivity(this, true))
                else -> {}
            }
        }
    }

    private fun startActivityLoginLite() {
        intent?.data?.getQueryParameter("data")?.let { token ->
            if (TokenPagoSeguroController.getInstance().isTokenValido(token)){
                TokenPagoSeguroController.getInstance().isDeeplinkTokenPagoSeguro = true
                if (SessionUtil.isLogged()){
                    GlobalCache.getInstance().clearCacheSession()
                }
                startActivity(IntentHelper.startActivityIntent(this, intent.data, true))
            } else {
                startActivity(IntentHelper.startActivityIntent(this))
            }
        } ?: startActivity(IntentHelper.startActivityIntent(this))
    }

    fun parseUri() : Intent? {
        // Links for cuentas and prestamos are registered in the matcher but map to null here, so
        // like unknown hosts they start nothing.
        return when(intent.data?.host) {
            HOST_CUENTAS -> null
            HOST_PRESTAMOS -> null
            HOST_CONFIGURACION -> configuracionHost(intent.data)
            HOST_OPERACION -> operacionHost(intent.data)
            HOST_TARJETAS -> tarjetasHost(intent.data)
            // gdprHost runs its action immediately, before the login check in onCreate.
            HOST_GDPR -> gdprHost(intent.data)
            HOST_BUZON -> buzonHost(intent.data)
            HOST_PERMISOS -> permisosHost(this.intent.data)
            HOST_CAMPANHAS -> campanhasHost(this.intent.data)
            else -> {
                null
            }
        }
    }

    private fun operacionHost(uri: Uri?): Intent? {
        // Hashtable rejects null values, which is why each parameter is stored only inside let.
        val hash = Hashtable<String, String>()
        when(um.match(uri)) {
            // For /traspaso?importe=10&concepto=abc, the map becomes importe=10 and concepto=abc.
            CODE_OPERACION_TRASPASO, CODE_OPERACION_TRASPASO_ORIGEN -> {
                uri?.getQueryParameter("importe")?.let {
                    hash["importe"] = it
                }
                uri?.getQueryParameter("concepto")?.let {
                    hash["concepto"] = it
                }
            }
        }
        return when(um.match(uri)) {
            CODE_OPERACION_TRASPASO -> IntentHelper.inBankTransfersActivity(this, null, hash)
            else -> null
        } ?: IntentHelper.startActivityIntent(this, uri, true)
    }

    private fun permisosHost(uri: Uri?): Intent? {
        // All four reinforcement codes open the same permissions screen; anything else gives null.
        return when(um.match(uri)) {
            CODE_PERMISOS_NOTIFICACIONES -> IntentHelper.permissionsActivity(this)
            CODE_PERMISOS_BIOMETRIA -> IntentHelper.permissionsActivity(this)
            CODE_PERMISOS_CAMARA -> IntentHelper.permissionsActivity(this)
            CODE_PERMISOS_LOCALIZACION -> IntentHelper.permissionsActivity(this)
            else -> null
        }
    }

    private fun campanhasHost(uri: Uri?): Intent? {
        return when(um.match(uri)) {
            // A PIN length of 4 opens the change-PIN screen with flag true; a length of 6, or any
            // other path, falls through to the overview.
            CODE_CAMPANHAS_CAMBIO_PIN_6 -> if (SessionUtil.getPinLength() != 6) { IntentHelper.changePinActivityIntent(this, true) } else { null }
            else -> null
        } ?: IntentHelper.overviewActivityIntent(this, null)
    }

    private fun configuracionHost(uri: Uri?): Intent? {
        return when(um.match(uri)) {
            // Only /cambio_pin is mapped; /configura_cuentas and other paths hand the link to the
            // start screen.
            CODE_CONFIGURACION_CAMBIO_PIN -> IntentHelper.changePinActivityIntent(this)
            else -> null
        } ?: IntentHelper.startActivityIntent(this, uri, true)
    }

    private fun tarjetasHost(uri: Uri?): Intent? {
        var cards = arrayListOf<CardModel>()
        var position:Int = -1

        // Compares the first path segment with each card's notifHashId in the cached overview, and
        // later matches overwrite earlier ones. A segment h2 with cards h1, h2, h3 gives position
        // 1. cards stays empty unless the cache holds cards.
        uri?.pathSegments?.takeIf {!it.isEmpty()}?.get(0)?.let { hash_id ->
            GlobalCache.getInstance().get("CACHE_OVERVIEW", OverviewModel::class.java)?.cards?.let { cardsOv ->
                cardsOv.forEachIndexed { index, cardModel ->
                    if (hash_id == cardModel.notifHashId) {
                        position = index
                    }
                }
                cards = cardsOv
            }
        }

        return when(um.match(uri)) {
            // Movements require a position from 0 to cards.size - 1; a missing cache, no match or
            // an empty path leaves -1 and falls back to the start screen.
            CODE_TARJETAS_DETALLE -> if (position <= -1 || position >= cards.size) null else IntentHelper.cardsActivityIntent(this, CardNavigation("CardNavigationEvent.Movements", cards, position))
            CODE_TARJETAS_CONFIGURACION -> IntentHelper.cardsActivityIntent(this, CardNavigation("CardNavigationEvent.Config", cards, position))
            else -> null
        } ?: IntentHelper.startActivityIntent(this, uri, true)
    }

    private fun gdprHost(uri: Uri?): Intent? {
        uri?.let {
            it.pathSegments?.takeIf { !it.isEmpty() }?.get(0)?.let { query ->
                GdprActivityAction(this, query).execute()
            }
        }
        // Always null, so onCreate starts nothing after the GDPR action.
        return null
    }

    /**
     * Every buzon link, whatever its path, opens the same e-correspondence screen.
     */
    private fun buzonHost(uri: Uri?) = IntentHelper.eCorrespondenceActivity(this)

    /**
     * Each host gets its own block of codes, with sub-codes offset from the base;
     * CODE_CONFIGURACION_CAMBIO_PIN is 31 + 2 = 33. The helpers tell routes apart only by these
     * codes, so registered patterns need distinct values.
     */
    companion object {
        const val HOST_CUENTAS = "cuentas"
        const val CODE_CUENTAS = 11
        const val CODE_CUENTAS_DETALLE = CODE_CUENTAS+1
        const val CODE_CUENTAS_EDITAR_ALIAS = CODE_CUENTAS+2

        const val HOST_PRESTAMOS = "prestamos"
        const val CODE_PRESTAMOS = 21
        const val CODE_PRESTAMOS_DETALLE = CODE_PRESTAMOS+1

        const val HOST_CONFIGURACION = "configuracion"
        const val CODE_CONFIGURACION = 31
        const val CODE_CONFIGURACION_PERSONALIZAR = CODE_CONFIGURACION+1
        const val CODE_CONFIGURACION_CAMBIO_PIN = CODE_CONFIGURACION+2
        const val CODE_CONFIGURACION_CONFIGURA_CUENTAS = CODE_CONFIGURACION+3
        const val CODE_CONFIGURACION_MENUS = CODE_CONFIGURACION+4
        const val CODE_CONFIGURACION_IDIOMA = CODE_CONFIGURACION+5
        const val CODE_CONFIGURACION_AVISO_Y_CONDICIONES = CODE_CONFIGURACION+6
        const val CODE_CONFIGURACION_AVISO_Y_CONDICIONES_LEGAL = CODE_CONFIGURACION+7
        const val CODE_CONFIGURACION_AVISO_Y_CONDICIONES_ACERCA_DE = CODE_CONFIGURACION+8

        const val HOST_OPERACION = "operacion"
        const val CODE_OPERACION_TRASPASO = 41
        const val CODE_OPERACION_TRASPASO_ORIGEN = CODE_OPERACION_TRASPASO+1
        // Transfer codes are offset from the traspaso base, 41 + 2 = 43 and 41 + 3 = 44.
        const val CODE_OPERACION_TRANSFERENCIA = CODE_OPERACION_TRASPASO+2
        const val CODE_OPERACION_TRANSFERENCIA_ORIGEN = CODE_OPERACION_TRASPASO+3

        const val HOST_TARJETAS = "tarjetas"
        const val CODE_TARJETAS = 51
        const val CODE_TARJETAS_DETALLE = CODE_TARJETAS+1
        const val CODE_TARJETAS_CONFIGURACION = CODE_TARJETAS+2

        const val HOST_GDPR = "gdpr"
        const val CODE_GDPR = 61
        // Has the same value, 61, as CODE_GDPR.
        const val CODE_GDPR_INDICADORES = CODE_GDPR

        const val HOST_BUZON = "buzon"
        const val CODE_BUZON = 71
        const val CODE_BUZON_ORIGEN = CODE_BUZON+1

        const val HOST_PAGO_SEGURO = "pago_seguro"
        const val CODE_PAGO_SEGURO = 81

        const val HOST_PAGO = "pago"
        const val CODE_PAGO = 91

        const val HOST_CAMPANHAS = "campanhas"
        const val CODE_CAMPANHAS_CAMBIO_PIN_6 = 101

        const val HOST_PERMISOS = "permisos"
        const val CODE_PERMISOS_NOTIFICACIONES = 111
        const val CODE_PERMISOS_BIOMETRIA = 112
        const val CODE_PERMISOS_CAMARA = 113
        const val CODE_PERMISOS_LOCALIZACION = 114
    }
}
