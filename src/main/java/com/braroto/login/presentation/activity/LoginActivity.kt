/*
 * Drives the anonymous login screen: a ViewPager offers PIN or fingerprint entry, token and
 * office-map pages, and the layout animates between a start state and an expanded state. onCreate
 * binds the layout, may launch provisioning and registers observers on LoginViewModel. onStart
 * refreshes the buttons and rebuilds the pager each time the screen returns. Tapping the PIN
 * button expands the layout and, once the transition ends, may open a fingerprint dialog with
 * either the migration or the recovery listener. Both listeners call fingerprintLogin, and the
 * view model's events then decide which screen opens next. animationState is shared by
 * startAnimation, restoreAnimation and onBackPressed.
 */
package com.braroto.login.presentation.activity

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Scene
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.app2app.action.App2AppActivityAction
import com.braroto.login.R
import com.braroto.login.databinding.ActivityLoginBinding
import com.braroto.login.domain.common.model.Identification
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.presentation.adapters.LoginActivityPagerAdapter
import com.braroto.login.presentation.fragments.OfficesMapFragment
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.braroto.login.presentation.viewmodels.enterprise.LoginEnterpriseViewModel
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.login.provider.LoginProvider
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.widgets.fingerprintdialog.FingerprintDialog
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.elroro.nomasystems.util.NomaLog
import com.elroro.utils.ActivityUtils
import com.elroro.utils.DeviceUtils
import com.alnezo.utils.FingerprintUtils
import es.nomasystems.util.digest.Util
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

/**
 * Pantalla principal de Login (anónimo)
 */
class LoginActivity : BaseActivity(), ViewPager.OnPageChangeListener, OfficesMapFragment.OfficesFragmentListener {
    /**
     * Each getter calls findViewById on every read, so these views are only reachable after
     * setContentView has run in onCreate.
     */
    private val clStartActivity: ConstraintLayout get() = findViewById(R.id.clStartActivity)
    private val ivLogo: ImageView get() = findViewById(R.id.ivLogo)
    private val ivBackground: ImageView get() = findViewById(R.id.ivBackground)
    private val vpChoose: ViewPager get() = findViewById(R.id.vpChoose)
    private val ibPin: ImageButton get() = findViewById(R.id.ibPin)
    private val ibToken: ImageButton get() = findViewById(R.id.ibToken)
    private val ibMap: ImageButton get() = findViewById(R.id.ibMap)


    /**
     * Lazily injected by Koin; loginProvider decides which buttons and pages exist and which
     * screens follow a login.
     */
    private val loginProvider: LoginProvider by inject()
    private val liteLoginProvider: LiteLoginProvider by inject()

    /**
     * Built once per onCreate with newInstance(true); this activity also acts as its
     * OfficesFragmentListener.
     */
    var mapFragment: OfficesMapFragment? = null

    /**
     * The Koin viewModel delegate keeps this instance across configuration changes of the
     * activity.
     */
    private val mViewModel: LoginViewModel by viewModel()

    /**
     * Replaced on every setViewPager call, so the pages follow the current fingerprint, token and
     * map flags.
     */
    private var mPagerAdapter: LoginActivityPagerAdapter? = null
    override var TAG: String? = "BaseLogin"

    /**
     * START is the layout with greeting and tooltip; END shows the pager. onBackPressed reads this
     * to collapse the layout before leaving.
     */
    private var animationState = LoginAnimationState.START
    /**
     * Filled from the DEEP_LINK extra in parseIntent and read by the login success handlers.
     */
    private var deepLink: Uri? = null

    /**
     * Recomputed by setPinFingerprintButton on each onStart; it selects the listener and crypto
     * object that the fingerprint dialog uses.
     */
    private var fingerPrintMigration: Boolean = false

    /**
     * Used while an older PIN entry and the FINGERPRINT_LOGIN flag are still stored; on success it
     * saves the PIN with the biometric result and removes the old entries.
     */
    private val listenerFingerprintMigration = object : FingerprintDialog.FingerprintAuthListener {

        override fun authenticated(result: BiometricPrompt.AuthenticationResult) {
            // The value is read before the deletes below, which would otherwise remove it first.
            val encPin = preferences.getForm("PIN").orEmpty()
            FingerprintUtils.processSavePin(encPin, result)
            // Once FINGERPRINT_LOGIN and PIN are removed, isFingerprintMigration returns false on
            // the next onStart, so the recovery listener is used from then on.
            preferences.delete("FINGERPRINT_LOGIN")
            preferences.delete("PIN")

            // Stores the character count as text, e.g. a 6-character value stores "6".
            NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("PIN_LENGTH", encPin.length.toString())
            // The outcome comes back later through the view model events observed in
            // setupObservers.
            mViewModel.fingerprintLogin(encPin)
        }

        // Cancelling the dialog returns the screen to its start layout.
        override fun onCancel() {
            restoreAnimation()
        }

        // A temporary lockout falls back to PIN entry.
        override fun onLockout() {
            showPin()
        }

        // A permanent lockout also falls back to PIN entry.
        override fun onPermanentLockout() {
            showPin()
        }

        // Turns fingerprint off, rebuilds the pager so the adapter receives the false flag, and
        // swaps the button to the plain PIN icon and label.
        override fun showPin() {
            mViewModel.setFingerprintActivated(false)
            setViewPager()
            vpChoose.invalidate()
            ibPin.setImageDrawable(ContextCompat.getDrawable(this@LoginActivity, R.drawable.btn_home_banca))
            ibPin.contentDescription = getString(R.string.accessibility_acceso_pin)
        }

    }

    /**
     * Normal path: the cipher from the biometric result decrypts the stored key bytes back into
     * the PIN.
     */
    private val listenerFingerprint = object : FingerprintDialog.FingerprintAuthListener {

        override fun authenticated(result: BiometricPrompt.AuthenticationResult) {

            try {
                // The hex string stored under pin_key_name is converted to bytes before it goes to
                // the cipher.
                val pinKey = Util.hexStr2bytes(
                    CoreIntegrator.getPreferenceProvider().getForm("pin_key_name")
                )
                val pin: String?

                var pinClear: ByteArray? = null
                // With no cipher in the crypto object nothing is decrypted and pinClear stays
                // null.
                if (result.cryptoObject?.cipher != null) {
                    pinClear = result.cryptoObject?.cipher?.doFinal(pinKey)
                }
                // When pinClear is null, no login request is made.
                if (pinClear != null) {
                    // String(ByteArray) decodes with the platform default charset; e.g. the bytes
                    // of a 4-character PIN store "4".
                    NetworkIntegrator.getNetworkIntegration()
                        .persistenceStoreForm("PIN_LENGTH", String(pinClear).length.toString())
                    pin = String(pinClear)
                    mViewModel.fingerprintLogin(pin)
                }

            } catch (e: Exception) {
                // These two decryption failures turn fingerprint access off. Any other
                // exception falls back to PIN entry.
                if (e is IllegalBlockSizeException || e is BadPaddingException) {
                    // This branch turns fingerprint off without rebuilding the pager or changing
                    // the button icon, unlike showPin.
                    NomaLog.warning(LOG_TAG, "Error descifrando pin", e)
                    mViewModel.setFingerprintActivated(false)
                } else {
                    NomaLog.warning(LOG_TAG, "Error recuperando pin", e)
                    showPin()
                }
            }
        }

        // Same as the migration listener: cancelling restores the start layout.
        override fun onCancel() {
            restoreAnimation()
        }

        // A temporary lockout falls back to PIN entry.
        override fun onLockout() {
            showPin()
        }

        // A permanent lockout also falls back to PIN entry.
        override fun onPermanentLockout() {
            showPin()
        }

        // Same steps as the migration listener's showPin.
        override fun showPin() {
            mViewModel.setFingerprintActivated(false)
            setViewPager()
            vpChoose.invalidate()
            ibPin.setImageDrawable(ContextCompat.getDrawable(this@LoginActivity, R.drawable.btn_home_banca))
            ibPin.contentDescription = getString(R.string.accessibility_acceso_pin)
        }

    }

    /**
     * The layout must be set before any view getter is read, and observers are registered before
     * onStart starts view model work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login)
        binding.lifecycleOwner = this
        supportActionBar?.hide()

        // Provisioning starts only when the device is neither provisioned nor holding old data;
        // this activity stays open underneath.
        if (!loginProvider.isProvisioned() && !loginProvider.hasOldDataFromVersion())
            startActivity(loginProvider.provisionActivityIntent(this))

        mapFragment = OfficesMapFragment.newInstance(true)

        loadingParams = LoadingParams(1)
        setDeepLinkBundleToViewModel()
        setupObservers()
    }

    /**
     * Runs on every return to the screen, so button state and pages are rebuilt from the current
     * preferences and provider flags each time.
     */
    override fun onStart() {
        super.onStart()
        val density = DeviceUtils.getDeviceDensity(this)
        val screenSize = DeviceUtils.getScreenSize(this)
        // The view model receives screen size and density before the views are set up.
        mViewModel.onStart(screenSize, density)
        setupViews()
        setViewPager()
    }

    /**
     * OPEN_LOGIN_KEYBOARD triggers the PIN button's click handler, as if the user had tapped it.
     */
    override fun parseIntent() {
        super.parseIntent()
        if (intent.getBooleanExtra(OPEN_LOGIN_KEYBOARD, false)) { ibPin.performClick() }
        // A missing extra leaves deepLink unchanged.
        intent.getParcelableExtra<Uri>(DEEP_LINK)?.let { deepLink = it }
    }

    /**
     * Left empty so BaseActivity's session check is skipped on this anonymous screen.
     */
    override fun checkSession() {
        // No hacer el chequeo de sesion
    }

    private fun setupViews() {
        setupLogo()
        setPinFingerprintButton()
        setupButtons()
    }

    /**
     * Fingerprint counts as active when the device is ready or a migration is pending. The flag is
     * stored in the view model first, because setViewPager and the click handlers read it from
     * there.
     */
    private fun setPinFingerprintButton() {
        fingerPrintMigration = isFingerprintMigration()
        val isActivated = FingerprintUtils.isDeviceReadyForFingerprintAuth(this) || fingerPrintMigration
        mViewModel.setFingerprintActivated(isActivated)
        if (isActivated) {
            ibPin.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_home_banca_fingerprint))
            ibPin.contentDescription = getString(R.string.accessibility_acceso_huella)
        } else {
            ibPin.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_home_banca))
            ibPin.contentDescription = getString(R.string.accessibility_acceso_pin)
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no space.
     */
    private fun setupButtons() {
        ibToken.visibility = if (loginProvider.hasToken()) View.VISIBLE else View.GONE
        ibMap.visibility = if (loginProvider.hasOfficeMap()) View.VISIBLE else View.GONE
    }

    /**
     * Each observer reads its event through getContentIfNotHandled and acts only on non-null
     * content.
     */
    private fun setupObservers() {
        mViewModel.loginComplete.observe(this, Observer {
            it?.let { event ->
                event.getContentIfNotHandled()?.let { identification ->
                    this.loginSuccessful(identification)
                }
            }
        })

        mViewModel.liteLoginComplete.observe(this, Observer {
            it?.let { event ->
                event.getContentIfNotHandled()?.let { identification ->
                    val forcePinChange = (identification as? IdentificationParticular)?.forcePinChange ?: false
                    this.liteLoginSuccessful(forcePinChange)
                }
            }
        })

        mViewModel.loginApp2AppComplete.observe(this, Observer {
            it?.let { event ->
                event.getContentIfNotHandled()?.let { info ->
                    App2AppActivityAction(this, info.data).execute()
                }
            }
        })

        mViewModel.loginApp2AppError.observe(this, Observer {
            it?.let { event ->
                event.getContentIfNotHandled()?.let { url ->
                    ActivityUtils.startActivityBrowser(this, url)
                }
            }
        })

        mViewModel.pinRecoveryEvent.observe(this, Observer {
            it?.let { event ->
                event.getContentIfNotHandled()?.let {
                    // A URL-based recovery is used when the provider offers one; otherwise the
                    // recovery activity is opened.
                    if (loginProvider.hasPinRecoveryFromURL()) {
                        loginProvider.pinRecoveryFromURL(this)?.let { activity -> startActivity(activity) }
                    } else {
                        loginProvider.pinRecoveryActivity(this)?.let { activity -> startActivity(activity) }
                    }
                }
            }
        })

        mViewModel.goToProvision.observe(this, Observer {
            it.getContentIfNotHandled()?.let {
                loginProvider.provisionActivityIntent(this)?.let { activity -> startActivity(activity) }
            }
        })

        mViewModel.fingerprintDialogEvent.observe(this, Observer {
            it?.getContentIfNotHandled()?.let {
                // The dialog is shown only when fingerprint is active and the device runs API 23
                // (M) or later; otherwise the event is dropped.
                if (mViewModel.fingerprintActivated.value == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mViewModel.showFingerprintDialog()
                }
            }
        })

        // finish removes the login screen, so pressing back from the overview does not return
        // here.
        mViewModel.navigateToOverviewEvent.observe(this, Observer {
            it.getContentIfNotHandled()?.let { linkData ->
                loginProvider.overviewActivityIntent(
                    this,
                    linkData.deepLink,
                    null,
                    linkData.urlAd
                ).let { intent ->
                    startActivity(intent)
                    finish()
                }
            }
        })

        mViewModel.isLoading.observe(this, Observer {
            if (it) showLoading() else hideLoading()
        })
    }

    /**
     * A new adapter is built each time. Removing this listener before adding it keeps it
     * registered once across repeated calls.
     */
    private fun setViewPager() {
        val fingerPrintActivated = mViewModel.fingerprintActivated.value
        val hasToken = loginProvider.hasToken()
        val hasMap = loginProvider.hasOfficeMap()
        mPagerAdapter = LoginActivityPagerAdapter(supportFragmentManager, fingerPrintActivated, this, hasToken, hasMap)
        vpChoose.adapter = mPagerAdapter
        vpChoose.removeOnPageChangeListener(this)
        vpChoose.addOnPageChangeListener(this)
    }

    private fun setupLogo() {
        ivLogo.setImageDrawable(getDrawable(loginProvider.getLoginType().logo))
    }

    /**
     * Leaving the screen resets the layout, so it reopens in its start state.
     */
    override fun onPause() {
        super.onPause()
        restoreAnimation()
    }

    /**
     * When expanded, back collapses the layout; only from START does back leave the screen.
     */
    override fun onBackPressed() {
        if (animationState == LoginAnimationState.END)
            restoreAnimation()
        else
            super.onBackPressed()
    }

    /**
     * Migration pairs a crypto object for registering the PIN with the migration listener;
     * otherwise the recovery object and listener are used. The negative button leads to PIN entry.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun showFingerprintDialogWithMigrationSupport() {
        // Conservo el código para migración de pin, si existe.
        val listenerAuthFingerprint: FingerprintDialog.FingerprintAuthListener
        val cryptoObject: BiometricPrompt.CryptoObject?

        if (fingerPrintMigration) {
            listenerAuthFingerprint = listenerFingerprintMigration
            cryptoObject = FingerprintUtils.getCryptoObjectToRegisterPin()
        } else {
            listenerAuthFingerprint = listenerFingerprint
            cryptoObject = FingerprintUtils.getCryptoObjectToRecoverPin()
        }

        FingerprintDialog.Builder()
            .withActivity(this).withTitle(getString(R.string.fingerprint_access))
            .withDescription(getString(R.string.fingerprint_auth_dialog_description_login))
            .withNegativeButton(getString(R.string.accessibility_acceso_pin))
            .withShowPinOnNegative(true)
            .withCryptoObject(cryptoObject)
            .withCallback(listenerAuthFingerprint)
            .show()
    }

    /**
     * All three must hold: the FINGERPRINT_LOGIN flag, a non-empty stored PIN, and a device
     * configured for fingerprint.
     */
    private fun isFingerprintMigration(): Boolean {
        return preferences.getBoolean("FINGERPRINT_LOGIN", false)
                && preferences.getForm("PIN")?.isNotEmpty() == true
                && FingerprintUtils.isDeviceConfiguredForFingerprint(this)
    }

    /**
     * Copies the link into the view model, which errorLogin passes on to the error screen.
     */
    private fun setDeepLinkBundleToViewModel() {
        //check intent has data needed
        if (intent.hasExtra(DEEP_LINK)) {
            mViewModel.deepLink = intent.getParcelableExtra(DEEP_LINK)
        }
    }

    /**
     * Pages 0, 1 and 2 update the buttons as pin, token and map. Without a token, page 1 is the map.
     */
    override fun onPageSelected(position: Int) {
        // Positions outside 0 to 2 change nothing.
        when (position) {
            0 -> onLoginSelected()
            1 -> if (loginProvider.hasToken()) onTokenSelected() else onMapSelected()
            2 -> onMapSelected()
        }
    }

    /**
     * Dispatches by view id; any other id does nothing.
     */
    fun selectTab(v: View) {
        when (v.id) {
            R.id.ibPin -> onPinClicked(v)
            R.id.ibToken -> onTokenClicked(v)
            R.id.ibMap -> onMapClicked(v)
        }
    }

    /**
     * The fingerprint dialog waits until the bounds transition ends, so it opens over the expanded
     * layout.
     */
    private fun onPinClicked(v: View) {
        startAnimation({
            if (mViewModel.fingerprintActivated.value == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                showFingerprintDialogWithMigrationSupport()
        })

        registerEvent("AccLoginBotonPin")
        vpChoose.setCurrentItem(0, true)
        v.isSelected = true
    }

    private fun onTokenClicked(v: View) {
        startAnimation(null)

        registerEvent("AccLoginBotonToken")
        vpChoose.setCurrentItem(1, true)
        v.isSelected = true
    }

    /**
     * The map button is disabled rather than selected; onLoginSelected, onTokenSelected and
     * restoreAnimation enable it again.
     */
    private fun onMapClicked(v: View) {
        startAnimation(null)

        registerEvent("AccLoginBotonMap")
        vpChoose.setCurrentItem(2, true)
        v.isEnabled = false
    }

    /**
     * Records the screen hit, marks the PIN button as selected and may open the fingerprint dialog
     * under the same conditions as the click handler.
     */
    private fun onLoginSelected() {
        loginProvider.registerScreenHit("Login")
        ibPin.isSelected = true
        ibToken.isSelected = false
        ibMap.isEnabled = true

        if (mViewModel.fingerprintActivated.value == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            showFingerprintDialogWithMigrationSupport()

    }

    /**
     * Marks the token button as selected and enables the map button.
     */
    private fun onTokenSelected() {
        loginProvider.registerScreenHit("Token")
        ibPin.isSelected = false
        ibToken.isSelected = true
        ibMap.isEnabled = true
    }

    /**
     * Clears both selections and disables the map button while the map page is shown.
     */
    private fun onMapSelected() {
        loginProvider.registerScreenHit("Map")
        ibPin.isSelected = false
        ibToken.isSelected = false
        ibMap.isEnabled = false
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Not yet used
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Not yet used
    }

    /**
     * Rebuilds the pager 500 ms after the map opens; the no-argument Handler posts to the looper
     * of the calling thread.
     */
    override fun onMapOpen() {
        Handler().postDelayed({ setViewPager() }, 500L)

    }

    /**
     * True when a two-page pager is on page 1 or any pager is on page 2. Example: 2 pages on page
     * 1 gives true; 3 pages on page 1 gives false.
     */
    override val isWaitingForMap: Boolean get() {
        return (vpChoose != null && vpChoose.adapter != null && vpChoose.adapter!!.count == 2 &&
                vpChoose.currentItem == 1) || vpChoose.currentItem == 2
    }

    /**
     * Pins the logo to the top with the header margin, hides tooltip and greeting, and shows the
     * pager. The optional action runs when the bounds transition finishes.
     */
    private fun startAnimation(actionOnEndAnimation: (() -> Unit)?) {

        val constraintSet = ConstraintSet()
        // Cloning copies the current constraints, so only the ones changed below differ.
        constraintSet.clone(clStartActivity)

        constraintSet.connect(R.id.ivLogo, ConstraintSet.TOP, R.id.clStartActivity, ConstraintSet.TOP,
            resources.getDimensionPixelSize(R.dimen.margin_login_header)
        )
        // The bottom anchor is cleared so the logo is held only from the top.
        constraintSet.clear(R.id.ivLogo, ConstraintSet.BOTTOM)

        constraintSet.setVisibility(R.id.tvTooltip, ConstraintSet.GONE)
        constraintSet.setVisibility(R.id.tvHello, ConstraintSet.GONE)
        constraintSet.setVisibility(R.id.vpChoose, ConstraintSet.VISIBLE)

        val changeBounds = ChangeBounds()
        val transitionFade = Fade()

        // Runs the given action once the bounds transition has finished
        changeBounds.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}

            override fun onTransitionEnd(transition: Transition) {
                actionOnEndAnimation?.invoke()
            }

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}
        })

        val transitionSet = TransitionSet()
        transitionSet.addTransition(changeBounds).addTransition(transitionFade)

        val transition = Scene(clStartActivity)
        // The transition must begin before applyTo, so the constraint change below is animated
        // instead of jumping.
        TransitionManager.go(transition, transitionSet)

        constraintSet.applyTo(clStartActivity)
        // The background disappears immediately, outside the transition.
        ivBackground.visibility = View.GONE
        animationState = LoginAnimationState.END
    }

    /**
     * Reverses startAnimation: the logo sits above the greeting, the tooltip and greeting return
     * and the pager hides. It has no end callback.
     */
    private fun restoreAnimation() {

        val constraintSet = ConstraintSet()
        constraintSet.clone(clStartActivity)

        constraintSet.connect(R.id.ivLogo, ConstraintSet.BOTTOM, R.id.tvHello, ConstraintSet.TOP,
            resources.getDimensionPixelSize(R.dimen.margin_login_header)
        )
        // The top anchor is cleared so it does not conflict with the new bottom connection.
        constraintSet.clear(R.id.ivLogo, ConstraintSet.TOP)

        constraintSet.setVisibility(R.id.tvTooltip, ConstraintSet.VISIBLE)
        constraintSet.setVisibility(R.id.tvHello, ConstraintSet.VISIBLE)
        constraintSet.setVisibility(R.id.vpChoose, ConstraintSet.GONE)

        // beginDelayedTransition before applyTo animates the change with the default transition.
        TransitionManager.beginDelayedTransition(clStartActivity)

        constraintSet.applyTo(clStartActivity)
        ivBackground.visibility = View.VISIBLE
        // The button state is reset, so no page is shown as selected in the start layout.
        ibPin.isSelected = false
        ibMap.isEnabled = true

        animationState = LoginAnimationState.START
    }

    /**
     * A forced PIN change takes priority. Otherwise the "data" query parameter of the deep link
     * opens the next screen; without a link or parameter nothing happens.
     */
    private fun liteLoginSuccessful(forcePinChange: Boolean) {

        if (forcePinChange) {
            forceChangePin(mViewModel.pin)
        } else {
            deepLink?.getQueryParameter("data")?.let {
                liteLoginProvider?.startPagoSeguroActivityIntent(this, it, true)
                // The link is cleared before finishing so it is not used a second time.
                deepLink = null
                finish()
            }
        }
    }

    /**
     * Identifications of any other type are ignored.
     */
    private fun loginSuccessful(identification: Identification) {
        if (identification is IdentificationEnterprise) { // Instancia de IdentificationEnterprise
            loginSuccessfulEnterprise(identification)
        } else if (identification is IdentificationParticular) {
            loginSuccessfulParticular(identification)
        }
    }

    /**
     * For zero or several contracts, a deep link is opened if present; when there is none, or
     * openLink returns null, the contracts list opens. For exactly one contract, a deep link is
     * opened if present; otherwise that contract becomes current and stats are sent if the view
     * model is an enterprise one.
     */
    private fun loginSuccessfulEnterprise(identificationEnterprise: IdentificationEnterprise) {
        if (identificationEnterprise.contractList.size != 1) {
            (deepLink?.let { loginProvider.openLink(it) } ?: loginProvider.getContractsListActivityIntent(this))?.also {
                startActivity(it)
            }
        } else {
            identificationEnterprise.contractList[0].also { clientContract ->
                deepLink?.let { startActivity(loginProvider.openLink(it)) } ?: run {
                    loginProvider.setCurrentContract(clientContract)
                    (mViewModel as? LoginEnterpriseViewModel)?.sendContractsStats(clientContract)
                }
            }
        }
    }

    /**
     * Chooses the forced PIN change screen or the overview. When advertisingMap is not empty, the
     * chosen intent is passed to the advertising web view intent, which is started instead.
     */
    private fun loginSuccessfulParticular(identification: IdentificationParticular) {
        val intent = if (identification.forcePinChange) {
            // pin must hold an ArrayList here, or the cast throws.
            loginProvider.forceChangePinActivityIntent(this, mViewModel.pin as ArrayList<Int>)
        } else {
            loginProvider.overviewActivityIntent(this, deepLink?.toString())
        }
        (if (identification.advertisingMap.isNotEmpty()) { //Incluir promoción
            loginProvider.advertisingWebViewIntent(this, identification.advertisingMap, intent)
        } else {
            intent
        })?.also {
            startActivity(it)
        }
    }

    /**
     * Same ArrayList cast as in loginSuccessfulParticular.
     */
    private fun forceChangePin(pin: List<Int>?) {
        startActivity(loginProvider.forceChangePinActivityIntent(this, pin as ArrayList<Int>))
    }

    /**
     * Notifies the view model first, then opens the error screen with both flags and the view
     * model's deep link.
     */
    internal fun errorLogin(incorrectPin: Boolean = false, showHelp: Boolean = false) {
        mViewModel.onErrorLogin()
        startActivity(
            loginProvider.loginErrorActivity(
                this,
                incorrectPin = incorrectPin,
                showHelp = showHelp,
                deepLink = mViewModel.deepLink
            )
        )
    }

    /**
     * Intent extra keys and the log tag shared with other classes.
     */
    companion object {
        const val LOG_TAG = "LoginActivity"
        const val OPEN_LOGIN_KEYBOARD = "OPEN_LOGIN_KEYBOARD"
        const val DEEP_LINK = "DEEP_LINK"
        const val URL_AD = "URL_AD"
        const val TOKEN = "TOKEN"
    }
}
