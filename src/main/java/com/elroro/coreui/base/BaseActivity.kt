/*
 * Abstract activity base that sets a contrast-aware theme, locks portrait, and in release builds
 * marks the window secure. It also turns errors from ErrorHandlerProvider into one error dialog
 * whose dismissal runs a navigation action. onCreate picks the theme; onResume checks the session,
 * registers this activity as the error listener and recreates it if the contrast setting changed.
 * onStart parses the intent, rebuilds the loading dialog from loadingParams and logs a screen hit
 * under TAG. errorDialog is shared state: showDialogError builds a dialog only while it is null,
 * and clears it on dismiss or when the animation fails to load.
 */
package com.elroro.coreui.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import androidx.core.graphics.ColorUtils

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreIntegrator
import com.elroro.R
import com.elroro.core.providers.PreferenceProvider
import com.elroro.coreui.errorhandling.ErrorDialog
import com.elroro.coreui.errorhandling.ErrorHandlerProvider
import com.elroro.coreui.errorhandling.ErrorListener
import com.elroro.coreui.widgets.loadingcontroller.LoadingController
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.elroro.coreui.widgets.progressdialog.ProgressDialog
import com.elroro.coreutils.CoreUtils
import com.teldelix.widgets.utils.AccessibilityUtils
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener

import java.util.Hashtable

abstract class BaseActivity : AppCompatActivity(), ErrorListener {

    var showItHere: Boolean = false

    /**
     * Replaced on each showProgressDialog call; dismissProgressDialog dismisses it but keeps the
     * reference.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Read by setAppTheme during onCreate to choose between the action bar and NoActionBar styles.
     */
    open var hasActionBar: Boolean = true
    /**
     * Created once by getDelegate and reused afterwards.
     */
    private var baseContextWrappingDelegate: AppCompatDelegate? = null

    /**
     * Loading dialogs
     */
    var loadingDialog: LoadingController? = null
    /**
     * Contrast setting captured in onCreate; onResume compares it with the current setting and
     * recreates the activity when they differ.
     */
    private var isContrast: Boolean = false

    /**
     * Non-null while an error dialog is pending or showing, which blocks any second error dialog
     * until the first is dismissed or fails to load.
     */
    var errorDialog: ErrorDialog? = null

    /**
     * Passed to registerScreenHit in onStart; a null or empty value logs nothing.
     */
    open var TAG: String? = null

    /**
     * Parameters to handle LoadingDialog
     *
     */
    var loadingParams = LoadingParams(1)

    /**
     * Provider for Preferences
     */
    val preferences: PreferenceProvider by lazy { CoreIntegrator.getPreferenceProvider() }

    /**
     * The no-argument Handler posts to the calling thread's looper, the main thread when called
     * from the Lottie listener. After 5000 ms it dismisses the dialog, which fires its dismiss
     * listener, so the error action runs even if the user never closes it. The isShowing check
     * skips dialogs already closed.
     */
    fun addDismissHandler(dialog: ErrorDialog) {
        val handler = Handler()
        handler.postDelayed({
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }, 5000)
    }

    /**
     * Runs on every onStart so the latest loadingParams take effect. A loadingType of 2 gets the
     * translucent style; any other value, such as the default 1, gets the dark AppCompat overlay.
     */
    private fun createLoading() {

        val theme = if (loadingParams.loadingType == 2)
            R.style.Braroto_Dialogs_Translucent
        else
            androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark

        // Read before hideLoading dismisses the old dialog, so a loading dialog visible before the
        // rebuild is shown again afterwards.
        val wasShowing = loadingDialog?.isShowing == true
        hideLoading()
        loadingDialog = LoadingController(this, theme, loadingParams)
        loadingDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog?.setContentView(R.layout.fragment_dialog_loading)
        loadingDialog?.setCancelable(false)
        if (wasShowing) {
            loadingDialog?.show()
        }
    }

    private fun registerScreenHit(screenName: String?) {
        if (null != screenName && !screenName.isEmpty()) {
            CoreIntegrator.getAnalyticsProvider().registerScreenHit(screenName)
        }
    }

    private fun resetTitle() {
        try {
            // labelRes is 0 when no label is declared for this activity, and the title is then
            // left as it is.
            val info = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
            if (info.labelRes != 0) {
                setTitle(info.labelRes)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            TAG
        }

    }

    /**
     * BaseActivity's implementation of checkSession.
     * Will query the session provider to check if the current session has expired and in that case will end the BaseActivity with timeoutExit.
     * Subclasses are encouraged to invoke checkSession in their life cycles when applicable.
     * A good place to call checkSession is onResume.
     */
    open fun checkSession() {
        val sessionExpired = CoreIntegrator.getSessionProvider().isSessionExpired
        if (sessionExpired)
            errorTimeoutExitAction()
    }

    /**
     * Does nothing when no progress dialog has been created yet.
     */
    fun dismissProgressDialog() {
        if (null == progressDialog) {
            return
        }
        progressDialog!!.dismiss()
    }

    /**
     * Error handling methods
     */
    fun errorBaseScreenAction(popup: PopupModel? = null) {
        // After the dialog closes, a logged-in user just leaves this screen. Otherwise login opens
        // with flags that clear the task, and this activity finishes in both cases.
        showDialogError(popup) {
            if (CoreUtils.session().isLogged()) {
                finish()
            } else {
                CoreIntegrator.getNavigationProvider().login(this, listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            finish()
        }
    }

    /**
     * After the dialog closes, clears the session cache, opens login without task flags and
     * finishes.
     */
    fun errorExitAction(popup: PopupModel? = null) {
        showDialogError(popup) {
            CoreIntegrator.getCacheProvider().clearCacheSession()
            CoreIntegrator.getNavigationProvider().login(this)

            finish()
        }

    }

    /**
     * Clears the session cache and opens login with the task-clearing flags, but does not call
     * finish itself.
     */
    fun errorNotHandled(popup: PopupModel? = null) {
        showDialogError(popup) {
            CoreIntegrator.getCacheProvider().clearCacheSession()
            CoreIntegrator.getNavigationProvider().login(this, listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun errorPreviousScreenAction(popup: PopupModel? = null) {
        showDialogError(popup) {
            finish()
        }
    }


    /**
     * Acts at once with no dialog; checkSession calls this from onResume when the session has
     * expired.
     */
    fun errorTimeoutExitAction() {
        CoreIntegrator.getCacheProvider().clearCacheSession()
        CoreIntegrator.getNavigationProvider().timeOut(this)
        finish()
    }

    /**
     * Caches the wrapper so every call returns the same delegate instead of wrapping a new one
     * each time.
     */
    override fun getDelegate(): AppCompatDelegate {
        if (baseContextWrappingDelegate == null) {
            baseContextWrappingDelegate = BaseContextWrappingDelegate(super.getDelegate())
        }
        return baseContextWrappingDelegate as AppCompatDelegate
    }

    /**
     * BUSINESS_ACTION is handled like PREVIOUS_SCREEN_ACTION, and TIMEOUT_EXIT_ACTION skips the
     * dialog. Any other action reaches errorNotHandled without the popup, so its dialog is built
     * with a null popup.
     */
    override fun handlerError(error: BaseError) {
        when (error.action) {
            ModelAction.Acciones.EXIT_ACTION -> errorExitAction(error.popup)
            ModelAction.Acciones.PREVIOUS_SCREEN_ACTION -> errorPreviousScreenAction(error.popup)
            ModelAction.Acciones.BASE_SCREEN_ACTION -> errorBaseScreenAction(error.popup)
            ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> errorTimeoutExitAction()
            ModelAction.Acciones.BUSINESS_ACTION -> errorPreviousScreenAction(error.popup)
            else -> errorNotHandled()
        }
    }


    /**
     * Utilidades Materiales
     */
    fun hideKeyboard() {
        // Check if no view has focus:
        val view = currentFocus
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Does nothing when no loading dialog exists yet or it is already hidden.
     */
    fun hideLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    fun okHandling() {
        finish()
        CoreIntegrator.getNavigationProvider().ok(this)
    }

    /**
     * The theme is applied here, before any layout a subclass inflates after calling super.
     * FLAG_SECURE blocks screenshots of the window.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isContrast = AccessibilityUtils.checkIfContrast(this)
        setAppTheme(isContrast)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (CoreIntegrator.getConfigProvider().isRelease) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        resetTitle()
    }

    public override fun onDestroy() {
        // Dismissing errorDialog here fires its dismiss listener, so its pending callback still
        // runs during destruction.
        hideLoading()
        if (errorDialog?.isShowing == true) {
            errorDialog?.dismiss()
        }
        super.onDestroy()
    }

    /**
     * The session check runs first, so an expired session finishes the activity before the rest of
     * this method continues. Registering here makes the resumed activity the one that receives
     * errors.
     */
    public override fun onResume() {
        super.onResume()
        checkSession()
        ErrorHandlerProvider.INSTANCE?.setListener(this)
        if (isContrast != AccessibilityUtils.checkIfContrast(this)) {
            recreate()
        }
    }

    public override fun onStart() {
        super.onStart()
        // parseIntent runs before createLoading, so any loadingParams it sets are in place when
        // the loading dialog is built.
        parseIntent()
        createLoading()
        registerScreenHit(TAG)
    }

    open fun parseIntent() {

    }

    fun registerEvent(event: String, params: Hashtable<String, String>? = null) {
        CoreIntegrator.getAnalyticsProvider().registerEvent(event, params)
    }

    /**
     * Two flags and useWhiteThemes pick one of eight styles. For example, contrast on,
     * hasActionBar false and useWhiteThemes true give BrarotoWhiteContrast_NoActionBar.
     */
    open fun setAppTheme(isContrast: Boolean) {
        if (isContrast) {
            if (hasActionBar)
                setTheme(if (useWhiteThemes) R.style.BrarotoWhiteContrast else R.style.BrarotoContrast)
            else
                setTheme(if (useWhiteThemes) R.style.BrarotoWhiteContrast_NoActionBar else R.style.BrarotoContrast_NoActionBar)
        } else {

            if (hasActionBar)
                setTheme(if (useWhiteThemes) R.style.BrarotoWhite else R.style.Braroto)
            else
                setTheme(if (useWhiteThemes) R.style.BrarotoWhite_NoActionBar else R.style.Braroto_NoActionBar)
        }
    }

    /**
     * Read by setAppTheme during onCreate.
     */
    open var useWhiteThemes: Boolean = false

    fun showDialogError(popup: PopupModel? = null,
                        callback: () -> Unit = {}
    ) {
        // Posts to the UI thread, so it can be called from any thread. A request made while
        // errorDialog is set is dropped along with its callback.
        runOnUiThread {
            if (errorDialog != null) {
                return@runOnUiThread
            }
            errorDialog = ErrorDialog(this@BaseActivity, popup)
            val dialog = errorDialog

            if (null == dialog || dialog.isShowing) {
                return@runOnUiThread
            }
            dialog.setCancelable(false)
            // Clearing errorDialog before running the callback lets the callback, or a later
            // error, open a new dialog.
            dialog.setOnDismissListener(DialogInterface.OnDismissListener {
                errorDialog = null
                callback.invoke()
            })
            // The dialog is shown only after this animation asset loads. If loading fails,
            // errorDialog is cleared without showing anything, so a later error can try again.
            val compositionTask = LottieCompositionFactory.fromAsset(this@BaseActivity, "mobile-error-scene.json")
            compositionTask.addFailureListener(object : LottieListener<Throwable> {
                override fun onResult(result: Throwable?) {
                    errorDialog = null
                }
            })
            compositionTask.addListener(object : LottieListener<LottieComposition> {
                override fun onResult(result: LottieComposition?) {
                    // Loading is asynchronous and may finish after the activity is destroyed, when
                    // showing a dialog would fail.
                    if (!isDestroyed) {
                        dialog.show(result)
                        addDismissHandler(dialog)
                    }
                }
            })
        }
    }

    fun showLoading() {
        // Does nothing before the first onStart has built the dialog, or while it is already
        // showing.
        if (loadingDialog?.isShowing != true) {
            loadingDialog?.show()
        }
    }

    fun showProgressDialog(title: String? = null, description: String? = null) {
        // Creating a new dialog leaves any earlier one that is still showing untouched.
        progressDialog = ProgressDialog(this, title, description)
        (progressDialog as ProgressDialog).setCancelable(false)
        progressDialog!!.show()
    }

    /**
     * StatusBar color methods
     *
     */
    open fun statusBarColor(color: Int) {
        val window = window
        val currentVersion = Build.VERSION.SDK_INT
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the statusBarColor set at the end to be
        // drawn.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (currentVersion >= Build.VERSION_CODES.M) {
            // Luminance runs from 0 to 1. White gives 1.0 and selects dark icons on a light bar,
            // while black gives 0.0 and clears the flags. Each branch replaces all
            // systemUiVisibility flags, and below API 23 only the color is set.
            val luminance = ColorUtils.calculateLuminance(color)
            // if the background color is light, use "LIGHT STATUS BAR MODE" so that the
            // system bars are also light and the status bar icons appear dark.
            if (luminance >= 0.5) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                // if the background color is dark, use "DARK STATUS BAR MODE" so that the
                // system bars also appear dark and the status bar icons appear light.
            } else {
                window.decorView.systemUiVisibility = 0
            }


        }

        window?.statusBarColor = color
    }
}
