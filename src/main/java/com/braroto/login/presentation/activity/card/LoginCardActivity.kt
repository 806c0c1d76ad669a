/*
 * Drives a login screen that offers PIN and fingerprint entry. The Koin-injected LoginViewModel
 * does the authentication work and publishes one-shot events. setupObservers turns those events
 * into navigation to the overview, provision, PIN recovery, forced PIN change, error or deep-link
 * screens. The view has a resting state (tooltip, background and optional fingerprint button) and
 * a raised state that shows the PIN ViewPager, with finishedAnimation tracking which one is
 * active. Each onStart passes screen data to the view model, recomputes the fingerprint flag and
 * rebuilds the pager. A fingerprint success either decrypts a stored PIN or moves a PIN kept in
 * plain preferences to cipher storage, then logs in.
 */
package com.braroto.login.presentation.activity.card

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.braroto.login.R
import com.braroto.login.databinding.ActivityLoginCardBinding
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.presentation.adapters.LoginActivityPagerAdapter
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.login.provider.LoginProvider
import com.braroto.login.utils.PermissionUtils
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.widgets.fingerprintdialog.FingerprintDialog
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.elroro.nomasystems.util.NomaLog
import com.elroro.utils.DeviceUtils
import com.alnezo.utils.FingerprintUtils
import es.nomasystems.util.digest.Util
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OnPageChangeListener so it can react when page 0 is selected; setupViewPager
 * registers it on the pager.
 */
class LoginCardActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    private val mViewModel: LoginViewModel by viewModel()
    private val loginProvider: LoginProvider by inject()
    /**
     * Declared nullable; liteLoginSuccessful reaches it through a safe call, so with no provider
     * the deep link is cleared and the screen finishes without opening anything.
     */
    private val liteLoginProvider: LiteLoginProvider? by inject()
    /**
     * True while the PIN pager is raised. animateElementsUp sets it and resetActivityPosition
     * clears it; onBackPressed, selectTab and both showPin callbacks read it to pick a direction.
     */
    private var finishedAnimation: Boolean = false
    override var TAG: String? = "BaseLogin"
    /**
     * Cached result of isFingerprintMigration(), refreshed on every onStart; the fingerprint
     * dialog picks its listener and crypto object from it.
     */
    private var isFingerprintMigration = false
    private var mPagerAdapter: LoginActivityPagerAdapter? = null
    /**
     * Filled from the DEEP_LINK extra in parseIntent and read by both success handlers.
     */
    private var deepLink: Uri? = null

    /**
     * Switches to the raised state: the pager is shown and the tooltip, background and fingerprint
     * button are hidden.
     */
    private fun animateElementsUp() {
        findViewById<TextView>(R.id.tvTooltip).visibility = View.GONE
        findViewById<ViewGroup>(R.id.vpChoose).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivBackground).visibility = View.GONE
        findViewById<LinearLayout>(R.id.fingerprintContainer).visibility = View.GONE
        finishedAnimation = true
    }

    private fun forceChangePin(pin: List<Int>?) {
        startActivity(loginProvider.forceChangePinActivityIntent(this, pin as ArrayList<Int>))
    }

    private fun isFingerprintMigration(): Boolean {
        // All three checks must pass. For example, the flag set with an empty stored PIN gives
        // false, so the normal recover path is used.
        return preferences.getBoolean("FINGERPRINT_LOGIN", false) &&
                !preferences.getForm("PIN").isNullOrEmpty() &&
                FingerprintUtils.isDeviceConfiguredForFingerprint(this)
    }

    private fun liteLoginSuccessful(forceChangePin: Boolean) {
        if (forceChangePin) {
            forceChangePin(mViewModel.pin)
        } else {
            // Only a deep link with a data query parameter leads anywhere; the link is cleared
            // before finishing so it is not handled again.
            deepLink?.let {
                val deeplinkData = it.getQueryParameter("data")
                deeplinkData?.let { urlAds ->
                    liteLoginProvider?.startPagoSeguroActivityIntent(this, urlAds, true)
                    deepLink = null
                    finish()
                }
            }
        }
    }

    private fun loginSuccessful(forceChangePin: Boolean) {
        if (forceChangePin) {
            forceChangePin(mViewModel.pin)
        } else {
            // If openLink yields an intent, it is started and the method returns. With no deep
            // link, or a null result from openLink, the let evaluates to null and the elvis opens
            // the overview instead.
            deepLink?.let { deepLink ->
                intent = loginProvider.openLink(deepLink)
                intent?.let {
                    startActivity(it)
                    return
                }
            } ?: startOverviewActivity()
        }
    }

    private fun resetActivityPosition() {
        findViewById<TextView>(R.id.tvTooltip).visibility = View.VISIBLE
        findViewById<ViewGroup>(R.id.vpChoose).visibility = View.GONE
        findViewById<ImageView>(R.id.ivBackground).visibility = View.VISIBLE
        // The fingerprint button reappears only when the flag is exactly true; a null value counts
        // as off.
        findViewById<LinearLayout>(R.id.fingerprintContainer).visibility =
                if (mViewModel.fingerprintActivated.value == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        finishedAnimation = false
    }

    private fun setDeepLinkBundleToViewModel() {
        if (intent.hasExtra(DEEP_LINK)) {
            // Kept in the view model so errorLogin can pass it on to the error screen.
            mViewModel.deepLink = intent.getParcelableExtra(DEEP_LINK)
        }
    }

    private fun setPinFingerprintButton() {
        val readyForFingerprint = FingerprintUtils.isDeviceReadyForFingerprintAuth(this)
        isFingerprintMigration = isFingerprintMigration()
        // Either condition turns fingerprint on: a device ready for biometric auth, or a pending
        // move of the plain stored PIN.
        mViewModel.setFingerprintActivated(readyForFingerprint || isFingerprintMigration)
    }

    private fun setupObservers() {
        // Every handler below reads contentIfNotHandled and acts only when it gets a non-null
        // value.
        mViewModel.fingerprintDialogEvent.observe(this, Observer { event ->
            val shouldShow = event?.contentIfNotHandled
            when {
                // The dialog needs API 23; on older devices a true event is dropped.
                shouldShow == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    showFingerprintDialogWithMigrationSupport()
                }
            }
        })

        mViewModel.loginComplete.observe(this, Observer { op ->
            val user = op?.contentIfNotHandled
            when (user) {
                null -> { }
                else -> {
                    // A user that is not an IdentificationParticular never forces a PIN change.
                    val forceChangePin = (user as? IdentificationParticular)?.forcePinChange ?: false
                    loginSuccessful(forceChangePin)
                }
            }
        })

        mViewModel.liteLoginComplete.observe(this, Observer { op ->
            val user = op?.contentIfNotHandled
            when (user) {
                null -> { }
                else -> {
                    val forceChangePin = (user as? IdentificationParticular)?.forcePinChange ?: false
                    liteLoginSuccessful(forceChangePin)
                }
            }
        })

        mViewModel.pinRecoveryEvent.observe(this, Observer { event ->
            val recoverPin = event?.contentIfNotHandled
            when {
                recoverPin != null -> {
                    // Nothing is opened when the provider returns no intent.
                    loginProvider.pinRecoveryActivity(this)?.let { intent ->
                        startActivity(intent)
                    }
                }
            }
        })

        mViewModel.goToProvision.observe(this, Observer { event ->
            if (event.contentIfNotHandled != null) {
                loginProvider.provisionActivityIntent(this)?.let { provisionIntent ->
                    startActivity(provisionIntent)
                }
            }
        })

        mViewModel.navigateToOverviewEvent.observe(this, Observer { loginLinkData ->
            loginLinkData.contentIfNotHandled?.let {
                // Passes the event's deep link and urlAd to the overview, then finishes this
                // screen.
                val intent = loginProvider.overviewActivityIntent(
                        this,
                        it.deepLink,
                        null,
                        it.urlAd
                )
                startActivity(intent)
                finish()
            }
        })

        mViewModel.isLoading.observe(this, Observer { show ->
            return@Observer when (show) {
                true -> showLoading()
                false -> hideLoading()
            }
        })
    }

    private fun setupViewPager() {
        // Rebuilt on every onStart, so hasToken and hasOfficeMap are read fresh each time.
        mPagerAdapter = LoginActivityPagerAdapter(supportFragmentManager,
                false,
                this,
                loginProvider.hasToken(),
                loginProvider.hasOfficeMap())
        findViewById<ViewPager>(R.id.vpChoose).adapter = mPagerAdapter
        // Removing before adding keeps a single registration of this listener, because onStart can
        // run many times.
        findViewById<ViewPager>(R.id.vpChoose).removeOnPageChangeListener(this)
        findViewById<ViewPager>(R.id.vpChoose).addOnPageChangeListener(this)
    }

    private fun setupViews() {
        setPinFingerprintButton()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun showFingerprintDialogWithMigrationSupport() {
        // Migration pairs its listener with a register crypto object, and the normal path pairs
        // its listener with a recover one, so each cipher matches what its callback does with it.
        val fingerprintDialogFragment = if (isFingerprintMigration) {
            listenerFingerprintMigration
        } else {
            listenerFingerprint
        }
        val cryptoObject = if (isFingerprintMigration) {
            FingerprintUtils.getCryptoObjectToRegisterPin()
        } else {
            FingerprintUtils.getCryptoObjectToRecoverPin()
        }
        FingerprintDialog.Builder()
                .withActivity(this)
                .withTitle(getString(R.string.fingerprint_access))
                .withDescription(getString(R.string.fingerprint_auth_dialog_description_login))
                .withNegativeButton(getString(R.string.accessibility_acceso_pin))
                .withShowPinOnNegative(true)
                .withCryptoObject(cryptoObject)
                .withCallback(fingerprintDialogFragment)
                .show()
    }

    private val listenerFingerprint = object : FingerprintDialog.FingerprintAuthListener {
        override fun authenticated(result: BiometricPrompt.AuthenticationResult) {
            try {
                // The stored form value is hex text. It is turned into bytes and run through the
                // authenticated cipher, and the result read as UTF-8 is the PIN. With no cipher,
                // decrypted is null and nothing happens.
                val key = Util.hexStr2bytes(CoreIntegrator.getPreferenceProvider().getForm("pin_key_name"))
                val decrypted = result.cryptoObject?.cipher?.doFinal(key)?.toString(Charsets.UTF_8)

                if (decrypted != null)
                    mViewModel.fingerprintLogin(decrypted)
            } catch (e : Exception){
                // Padding and block-size failures switch fingerprint login off. Any other
                // exception falls back to PIN entry.
                when (e) {
                    is BadPaddingException, is IllegalBlockSizeException -> {
                        NomaLog.warning("LoginActivity", "Error descifrando pin", e)
                        mViewModel.setFingerprintActivated(false)
                    }
                    else -> {
                        NomaLog.warning("LoginActivity", "Error recuperando pin", e)
                        showPin()
                    }
                }
            }
        }

        override fun onLockout() {
            showPin()
        }

        override fun onPermanentLockout() {
            showPin()
        }

        override fun onCancel() {
            // Cancelling returns to the resting state instead of opening the PIN pad.
            resetActivityPosition()
        }

        override fun showPin() {
            // Raises the pager only from the resting state, because selectTab would otherwise
            // toggle it back down.
            if (!finishedAnimation) {
                selectTab(findViewById(R.id.ibPin))
            }
            findViewById<ViewPager>(R.id.vpChoose).invalidate()
        }
    }

    private fun startOverviewActivity() {
        startActivity(loginProvider.overviewActivityIntent(this))
        finish()
    }

    internal fun errorLogin(incorrectPin: Boolean = false, showHelp: Boolean = false) {
        // The view model is told first. The error screen opens only if the provider returns an
        // intent, and it carries the view model's deep link.
        mViewModel.onErrorLogin()
        loginProvider.loginErrorActivity(
                this,
                incorrectPin = incorrectPin,
                showHelp = showHelp,
                deepLink = mViewModel.deepLink)?.run {
            startActivity(this)
        }
    }

    override fun onBackPressed() {
        // Back first lowers a raised pager; only from the resting state does it leave the screen.
        if (finishedAnimation) {
            resetActivityPosition()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(DataBindingUtil.setContentView<ActivityLoginCardBinding>(this, R.layout.activity_login_card)) {
            lifecycleOwner = this@LoginCardActivity
            viewModel = mViewModel
        }
        supportActionBar?.hide()
        loadingParams = LoadingParams(1)

        // Si el usuario debe provisionarse, saltar a la pantalla de provisión.
        if (loginProvider.isProvisioned() == false) {
            // The screen is not finished, so it stays beneath the provision screen.
            startActivity(loginProvider.provisionActivityIntent(this))
        }

        // Observers are attached once per creation, while the views and pager are set up in
        // onStart.
        setDeepLinkBundleToViewModel()
        setupObservers()
    }

    override fun onPageScrollStateChanged(position: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Only page 0, the PIN page, logs an event and marks the PIN button selected.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                loginProvider.registerEvent("Login")
                findViewById<ImageButton>(R.id.ibPin).isSelected = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen always drops it back to the resting state.
        resetActivityPosition()
    }

    override fun onStart() {
        super.onStart()

        val deviceDensity = DeviceUtils.getDeviceDensity(this)
        val screenSize = DeviceUtils.getScreenSize(this)
        // Runs before setupViews, so the view model has its screen and permission data before the
        // fingerprint flag is set.
        mViewModel.onStart(screenSize, deviceDensity, PermissionUtils.setupPermissionState(this))
        setupViews()
        setupViewPager()
        loginProvider.clearCacheSession()
    }

    override fun parseIntent() {
        super.parseIntent()

        // Simulates a tap on the PIN button when the caller asks for the keyboard to open.
        if (intent.getBooleanExtra(OPEN_LOGIN_KEYBOARD, false))
            findViewById<ImageButton>(R.id.ibPin).performClick()

        intent.getParcelableExtra<Uri>(DEEP_LINK)?.let {
            deepLink = it
        }
    }

    /**
     * Acts as a toggle: from rest it raises the pager and shows page 0, otherwise it lowers it.
     * The view argument is not read.
     */
    fun selectTab(v: View) {
        if (!finishedAnimation) {
            animateElementsUp()
            registerEvent("AccLoginBotonPin")
            findViewById<ViewPager>(R.id.vpChoose).setCurrentItem(0, true)
        } else {
            resetActivityPosition()
        }
    }

    /**
     * Left empty, so this screen runs no session check of its own.
     */
    override fun checkSession() {}

    private val listenerFingerprintMigration = object : FingerprintDialog.FingerprintAuthListener {
        override fun authenticated(result: BiometricPrompt.AuthenticationResult) {
            // A missing PIN becomes an empty string, which is then both saved and used to log in.
            val pin = preferences.getForm("PIN").orEmpty()
            FingerprintUtils.processSavePin(pin, result)
            // Deleting both keys makes isFingerprintMigration false from now on, so later dialogs
            // use the recover crypto object and the normal listener.
            preferences.delete("FINGERPRINT_LOGIN")
            preferences.delete("PIN")
            mViewModel.fingerprintLogin(pin)
        }

        override fun onLockout() {
            showPin()
        }

        override fun onPermanentLockout() {
            showPin()
        }

        override fun onCancel() {
            resetActivityPosition()
        }

        override fun showPin() {
            if (!finishedAnimation) {
                selectTab(findViewById(R.id.ibPin))
            }
            findViewById<ViewPager>(R.id.vpChoose).invalidate()
        }
    }

    companion object {
        /**
         * Intent extra keys read by this screen; DEEP_LINK is read both in parseIntent and when
         * copying it to the view model.
         */
        const val DEEP_LINK = "DEEP_LINK"
        const val OPEN_LOGIN_KEYBOARD = "OPEN_LOGIN_KEYBOARD"
        const val TOKEN = "TOKEN"
    }
}
