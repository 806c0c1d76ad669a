/*
 * Shows a consent screen for an external app's request, with the app's name, its initial and its
 * scopes taken from the App2AppInfoVO in the intent. Allow or deny sends the choice through
 * ConfirmarLoginApp2AppModelAction. A returned URL is opened and the screen closes. An error, a
 * null result or the back button closes the screen and calls CoreUtils.exit. Every exit path
 * resets the shared App2AppController state.
 */
package com.braroto.app2app.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.app2app.App2AppController
import com.braroto.app2app.R
import com.braroto.app2app.databinding.ActivityApp2appBinding
import com.braroto.app2app.modelaction.ConfirmarLoginApp2AppModelAction
import com.braroto.app2app.vo.App2AppInfoVO
import com.elroro.coreutils.CoreUtils
import com.elroro.listeners.ResultWithObjectModelActionListener
import com.elroro.screen.activity.base.BaseActivity
import com.elroro.utils.GuiUtils
import java.util.Hashtable
import java.util.Locale

class App2AppActivity : BaseActivity() {
    companion object {
        const val PARAM_APP2APPINFOVO = "TOKENPSD2VO"
    }

    private lateinit var binding: ActivityApp2appBinding
    lateinit var app2appInfo: App2AppInfoVO

    /**
     * The controller is reset in both cases; closeApp true also calls CoreUtils.exit after
     * finishing.
     */
    private fun exit(closeApp: Boolean) {
        finish()
        App2AppController.instance.initState() // Reseteamos valores del singleton

        if (closeApp) {
            CoreUtils.exit(this)
        }
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * Shows a waiting indicator until the model action calls back; both callbacks stop it before
     * leaving the screen.
     */
    private fun invokeCommand(allow: Boolean) {
        startWaiting()
        ConfirmarLoginApp2AppModelAction(
            allow,
            app2appInfo,
            object : ResultWithObjectModelActionListener {
                override fun onErrorProcessData(
                    ht: Hashtable<*, *>?,
                    accion: ModelAction.Acciones?
                ) {
                    stopWaiting()
                    exit(true)
                }

                override fun onSuccessProcessData(result: Any?) {
                    stopWaiting()
                    if (result != null) {
                        // Opens the returned URL with an ACTION_VIEW intent, then finishes without
                        // calling CoreUtils.exit.
                        openUrl(result as String)
                        exit(false)
                    } else exit(true)
                }
            }
        ).execute()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSesionCheck(false)
        // Setting the default night mode forces the light theme app-wide, not just for this
        // screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        GuiUtils.setStatusBarColorAndFonts(this, Color.WHITE)

        // The intent must carry the App2AppInfoVO under PARAM_APP2APPINFOVO, because loadData
        // reads app2appInfo in onStart.
        intent.extras?.let {
            app2appInfo = it.getSerializable(PARAM_APP2APPINFOVO) as App2AppInfoVO
        }

        binding = ActivityApp2appBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnAllow.setOnClickListener {
            CoreUtils.registrarEvento("AccApp2AppAutorizar")
            invokeCommand(allow = true)
        }

        binding.btnDeny.setOnClickListener {
            CoreUtils.registrarEvento("AccApp2AppDenegar")
            invokeCommand(allow = false)
        }
    }

    /**
     * Back acts like a failure: the screen finishes and CoreUtils.exit is called without sending
     * any answer.
     */
    override fun onBackPressed() {
        exit(true)
    }

    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento("ScrApp2AppAutorizacion")
    }

    override fun onStart() {
        super.onStart()
        // loadData runs on every onStart, so the header, the initial and the adapter are rebuilt
        // each time the screen becomes visible again.
        loadData()
    }

    private fun loadData() {
        binding.txtHeader.text =
            GuiUtils.fromHtml(
                getString(
                    R.string.app2app_header_text,
                    app2appInfo.appName
                )
            )

        // Obtenemos las iniciales del nombre para el icono
        if(app2appInfo.appName.length > 0) {
            // For example, appName "bank" shows "B"; the length check skips this for an empty
            // name, which leaves the view's text as laid out.
            binding.txtInicial.text = app2appInfo.appName.substring(0, 1).uppercase(Locale.getDefault())
        }

        binding.scopesRecycler.adapter = App2AppAdapter(app2appInfo.appScopes)
    }
}
