/*
 * Settings screen for personalising the app. It binds a view model to a data-binding layout, shows
 * the current language name, and offers callbacks that open a language picker or the change-PIN
 * wizard. Picking a language stores the new locale through the locale provider and restarts from
 * IntentHelper.startActivityIntent. When the tab-configuration dialog closes, the overview
 * restarts the same way. Both restarts clear the task and finish this activity.
 */
package com.braroto.features.settings.personalize

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.databinding.ActivityPersonalizeMenuBinding
import com.braroto.features.settings.personalize.interfaces.ConfigureTabsDialogInterface
import com.braroto.features.settings.personalize.viewmodels.PersonaliseMenuViewModel
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseViewModelActivity

class PersonalizeMenuActivity : BaseViewModelActivity<PersonaliseMenuViewModel>(), ConfigureTabsDialogInterface {
    override var TAG: String? = "CustomizeApp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityPersonalizeMenuBinding = DataBindingUtil.setContentView(this, R.layout.activity_personalize_menu)
        // The view model is scoped to this activity by ViewModelProviders and must exist before it
        // is handed to the binding.
        mViewModel = ViewModelProviders.of(this).get(PersonaliseMenuViewModel::class.java)
        binding.viewModel = mViewModel

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = resources.getText(R.string.navigation_nav_customize_app)
        // Runs after the content view is set, because it looks up a TextView in the inflated
        // layout.
        showLanguage()

    }

    /**
     * The base handler runs first, only the home item finishes the activity, and false is returned
     * for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        if (item.itemId == android.R.id.home) finish()
        return false
    }

    private fun showLanguage() {
        val tv = findViewById<TextView>(R.id.tvPersonalizeLanguageSelected)
        tv.text = CoreIntegrator.getLocaleProvider().currentLanguageName
    }

    //##############################################################################################
    // <editor-fold description="Callbacks">
    //##############################################################################################
    fun loadLanguageDialog(v: View) {
        // The labels are languageMap values and the checked row is selectedLanguagePosition, so
        // the index which maps back to the same map by iteration order. For example, which = 1
        // toasts the second value and passes the second key to setNewLocale.
        val builder = AlertDialog.Builder(this, R.style.Braroto_Dialogs)
            .setTitle(R.string.language_dialog_title)
            .setSingleChoiceItems(
                CoreIntegrator.getLocaleProvider().languageMap.values.toTypedArray(),
                CoreIntegrator.getLocaleProvider().selectedLanguagePosition,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        Toast.makeText(this@PersonalizeMenuActivity, CoreIntegrator.getLocaleProvider().languageMap.values.elementAt(which), Toast.LENGTH_SHORT).show()
                        val lang = CoreIntegrator.getLocaleProvider().languageMap.keys.elementAt(which)
                        CoreIntegrator.getLocaleProvider().setNewLocale(
                            this@PersonalizeMenuActivity, lang)
                        dialog.dismiss()
                        // Restart the app from a clean task so the new locale applies everywhere
                        startActivity(
                            IntentHelper.startActivityIntent(this@PersonalizeMenuActivity)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        finish()
                    }
                })
            .setPositiveButton(R.string.action_close, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })

        builder.show()
    }

    /**
     * The single View parameter matches the signature Android requires for a layout onClick
     * handler.
     */
    fun loadChangePinWizard(view: View) {
        startActivity(IntentHelper.changePinActivityIntent(this))
    }

    /**
     * Called through ConfigureTabsDialogInterface. CLEAR_TASK with NEW_TASK makes the overview the
     * only activity in a fresh task.
     */
    override fun onConfigureTabsDialogDismiss(dialog: DialogInterface?) {
        startActivity(
            IntentHelper.overviewActivityIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }

    // </editor-fold>
}
