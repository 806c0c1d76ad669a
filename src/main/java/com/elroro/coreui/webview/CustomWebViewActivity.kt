/*
 * Activity that opens a URL passed in its intent extras inside a WebView, with an optional title
 * and a JavaScript switch. onCreate sets the layout, then loadView reads the extras, starts
 * loading the page and sets the action bar title. A progress bar stays visible until the
 * WebViewClient reports that the page has finished. Any options menu item closes the activity.
 */
package com.elroro.coreui.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.elroro.R
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.operationsuccess.GenericSuccessViewModel

/**
 * Clase de WebView personalizada para mostrar desde cualquier lugar de tu app y cargar una URL
 * que te indiquen los parámetros que se envíen por el intent.
 */
class CustomWebViewActivity: BaseViewModelActivity<GenericSuccessViewModel>() {

    companion object {
        const val BUNDLE_URL = "uri"
        const val BUNDLE_TITLE = "titleIntent"
        const val BUNDLE_ALLOW_JAVASCRIPT = "allowJavaScript"
    }

    private var uri: Uri? = null
    private var title: String? = null
    private var allowJavascript: Boolean = false
    private val webView: WebView by lazy { findViewById(R.id.custom_web_view) }
    private val progressIndicator: ProgressBar by lazy { findViewById(R.id.custom_web_view_progress_indicator_loading) }

    private fun loadArguments(intent: Intent?) {
        // With no intent or no extras, the fields keep their defaults: null uri, null title and
        // JavaScript off.
        intent?.extras?.apply {
            // A missing URL extra leaves uri null, so no page is loaded and the progress bar is
            // never hidden.
            uri = if (getString(BUNDLE_URL) != null) Uri.parse(getString(BUNDLE_URL)) else null
            // The title falls back to the app name string when the title extra is absent or null.
            title = getString(BUNDLE_TITLE, getString(R.string.app_name))
            allowJavascript = getBoolean(BUNDLE_ALLOW_JAVASCRIPT, false)
        }
    }

    private fun loadView(){
        loadArguments(intent)
        uri?.let {
            loadWebView(it.toString())
        }
        supportActionBar?.title = title
    }

    private fun loadWebView(url: String?) {
        webView.settings.apply {
            javaScriptEnabled = allowJavascript
            setSupportMultipleWindows(false)
        }
        webView.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                progressIndicator.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }
        webView.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_custom_web_view)
        loadView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every menu item, whatever its id, finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        finish()
        return true
    }
}
