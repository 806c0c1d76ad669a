/*
 * Hosts a PIN-change wizard whose steps are picked by string keys that the view model emits on
 * navigateToFragment. onCreate chooses the entry key from the launch intent. A forced change
 * brings the old PIN as an extra, an optional change reads it from GlobalCache, and otherwise the
 * old PIN is verified first. Each key either swaps in a ChangePinStepFragment, shows an info
 * dialog leading to the create step, or on success opens the success screen. PIN errors arrive on
 * a separate event stream as toasts.
 */
package com.braroto.features.settings.personalize.changepin

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.core.application.GlobalCache
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.extensions.convertStringToIntList
import com.braroto.core.utils.SessionUtil
import com.braroto.features.settings.personalize.changepin.activities.ChangePinSuccessActivity
import com.braroto.features.settings.personalize.changepin.fragments.ChangePinInfoDialog
import com.braroto.features.settings.personalize.changepin.fragments.ChangePinStepFragment
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.base.Event
import com.alnezo.utils.FingerprintUtils

@Suppress("JoinDeclarationAndAssignment")
class ChangePinActivity : BaseViewModelActivity<ChangePinViewModel>() {

    override var TAG: String? = "ChangePin"

    private lateinit var currentFragment: BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned ahead of super.onCreate so it is already set when the base class's onCreate
        // runs.
        useWhiteThemes = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pin)

        supportActionBar?.title = resources.getString(R.string.change_key_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mViewModel = ViewModelProviders.of(this).get(ChangePinViewModel::class.java)
        // Both observers are attached before any initNavigation call below, so the entry step
        // reaches the handler set up here.
        activateLoading()
        prepareNavigation()
        observeErrors()
        if (intent.hasExtra(FORCED_CHANGE_PIN_PARAM)) {
            val oldPin = intent.getIntegerArrayListExtra(FORCED_CHANGE_PIN_PARAM)
            // The !! requires the extra to hold an integer list whenever its key is present.
            mViewModel.setOldPin(oldPin!!)
            // With a six-digit PIN, the info dialog is skipped and the create step opens directly.
            // Any other length goes through the forced-change dialog first.
            if (SessionUtil.getPinLength() == 6) {
                mViewModel.initNavigation("Settings.Personalise.ChangePin.CreateNewPin")
            } else {
                mViewModel.initNavigation("Settings.Personalise.ChangePin.ForceCreateNewPin")
            }
        } else if (intent.hasExtra(OPTIONAL_CHANGE_PIN_PARAM)) {
            // The campaign runs in a logged session: the old PIN is the session's, so the create
            // step takes the new one.
            mViewModel.setOldPin(GlobalCache.getInstance().pin.convertStringToIntList())
            mViewModel.initNavigation("Settings.Personalise.ChangePin.OptionalCreateNewPin")
        } else {
            // With neither extra, the wizard starts by validating the current PIN.
            mViewModel.initNavigation("Settings.Personalise.ChangePin.VerifyOldPin")
        }
    }

    private fun prepareNavigation() {
        mViewModel.navigateToFragment.observe(this, object : Observer<Event<String>> {
            override fun onChanged(event: Event<String>) {
                // If contentIfNotHandled gives null, the event is ignored. Otherwise its string
                // selects the step below.
                val navigateTo = event?.contentIfNotHandled ?: return

                when(navigateTo) {
                    "Settings.Personalise.ChangePin.VerifyOldPin" -> navigateToFragment(ChangePinStepFragment.newInstance("features.settings.personalize.changepin.fragments.ChangePinWizard.VALIDATE"), false)
                    "Settings.Personalise.ChangePin.ConfirmNewPin" -> navigateToFragment(ChangePinStepFragment.newInstance("features.settings.personalize.changepin.fragments.ChangePinWizard.CONFIRM"), false)
                    "Settings.Personalise.ChangePin.CreateNewPin" -> navigateToFragment(ChangePinStepFragment.newInstance("features.settings.personalize.changepin.fragments.ChangePinWizard.CREATE"), true)
                    "Settings.Personalise.ChangePin.UserCreateNewPin",
                    "Settings.Personalise.ChangePin.ForceCreateNewPin",
                    "Settings.Personalise.ChangePin.OptionalCreateNewPin" -> {
                        // The three info keys share one dialog, which receives the key that opened
                        // it.
                        val dialog = ChangePinInfoDialog(this@ChangePinActivity, navigateTo)
                        dialog.setOnCancelListener(object: DialogInterface.OnCancelListener {
                            override fun onCancel(dialog: DialogInterface?) {
                                finish()
                            }
                        })
                        dialog.setOnDismissListener(object: DialogInterface.OnDismissListener {
                            override fun onDismiss(dialog: DialogInterface?) {
                                // Android dismisses a dialog after cancelling it, so this check
                                // stops a cancel, which finishes the activity, from also opening
                                // the create step.
                                if (this@ChangePinActivity.isFinishing) return
                                mViewModel.initNavigation("Settings.Personalise.ChangePin.CreateNewPin")
                            }
                        })
                        dialog.show()
                    }
                    "Settings.Personalise.ChangePin.ChangePinSuccess" -> {
                        val fu = FingerprintUtils
                        // deleteKey runs only when isDeviceReadyForFingerprintAuth holds for this
                        // activity.
                        if(fu.isDeviceReadyForFingerprintAuth(this@ChangePinActivity)){
                            fu.deleteKey()
                        }
                        startSuccessActivity()
                    }
                    else -> finish()
                }
            }
        })
    }

    private fun observeErrors() {
        mViewModel.pinError.observe(this, Observer { error ->
            // the event carries which refusal it is: its message is shown
            error?.contentIfNotHandled?.let { refusal ->
                Toast.makeText(this, when (refusal) {
                    // These two refusals get their own messages. Any other refusal falls back to
                    // the generic invalid-PIN text.
                    ChangePinViewModel.ERROR_NEWPIN_EQUALS_OLDPIN -> R.string.change_pin_error_equals_old
                    ChangePinViewModel.ERROR_INVALID_PIN_CONFIRMATION -> R.string.change_pin_error_confirmation
                    else -> R.string.change_pin_error_invalid
                }, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun navigateToFragment(fragment: BaseFragment, addtoBackStack: Boolean) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()

        // currentFragment is lateinit, so the first call has nothing to remove. Later calls swap
        // out the previous step in one commit.
        if (::currentFragment.isInitialized) {
            ft.remove(currentFragment)
        }

        ft.add(R.id.flFragmentContainer, fragment)
        ft.commit()

        currentFragment = fragment
    }

    private fun startSuccessActivity() {
        val intent = Intent(this, ChangePinSuccessActivity::class.java)
        // The forced-change extra goes on to the success screen only in the forced flow, whose
        // success action opens the overview.
        if (getIntent().hasExtra(FORCED_CHANGE_PIN_PARAM)) {
            intent.putExtra(FORCED_CHANGE_PIN_PARAM, getIntent().getIntegerArrayListExtra(FORCED_CHANGE_PIN_PARAM))
        }
        startActivity(intent)
        // the success screen's button returns to where the wizard was opened from
        finish()
    }

    /**
     * Back ends the whole wizard instead of returning to an earlier step.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume, so it is applied again every time the activity returns to the
        // foreground.
        statusBarColor(Color.WHITE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    /**
     * In the forced flow this opens the overview; in any other flow it finishes the wizard.
     */
    fun finishWizard(view: View) {
        if (intent.hasExtra(FORCED_CHANGE_PIN_PARAM)) {
            startActivity(IntentHelper.overviewActivityIntent(this))
        } else {
            finish()
        }
    }

    companion object {
        /**
         * The forced extra carries the old PIN as an integer list. The optional extra only needs
         * to be present.
         */
        const val FORCED_CHANGE_PIN_PARAM = "ChangePinActivity.ForcedChangedParam"
        const val OPTIONAL_CHANGE_PIN_PARAM = "ChangePinActivity.OptionalChangedParam"
    }
}
