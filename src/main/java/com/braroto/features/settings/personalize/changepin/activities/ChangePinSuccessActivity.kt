/*
 * Shows the closing screen of a PIN change. It fills the success view with a header and two
 * informational items and sets the button label. When the button is pressed, the screen either
 * opens the overview or finishes itself.
 */
package com.braroto.features.settings.personalize.changepin.activities

import android.os.Bundle
import android.widget.TextView
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.elroro.screen.activity.base.BaseActivity
import com.teldelix.widgets.components.success.SuccessOption
import com.teldelix.widgets.components.success.SuccessView

class ChangePinSuccessActivity : BaseActivity() {
    /**
     * The view is looked up again on every access, so it may only be used after setContentView.
     */
    private val successView: SuccessView get() = findViewById(R.id.successView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pin_success)
        successView.setNotificationBarTransparent()
        successView.findViewById<TextView>(R.id.successButton).text = getString(R.string.action_end)
        successView.addAction {
            // If the intent carries this extra, the button opens the overview activity. Otherwise
            // it just closes this screen.
            if (intent.hasExtra("ChangePinActivity.ForcedChangedParam")) {
                startActivity(IntentHelper.overviewActivityIntent(this))
            } else {
                finish()
            }
        }
        successView.addItemsToShow(
            listOf(
                SuccessOption.AlternativeHeader(
                    getString(R.string.cambio_pin_ok_texto1),
                    getString(R.string.operation_finished_title)
                ),
                SuccessOption.Action(
                    R.drawable.ic_notification_on,
                    getString(R.string.cambio_pin_ok_titulo2),
                    getString(R.string.cambio_pin_ok_texto2),
                    false
                ),
                SuccessOption.Action(
                    R.drawable.ic_info_outlined,
                    getString(R.string.cambio_pin_ok_titulo3),
                    getString(R.string.cambio_pin_ok_texto3),
                    false
                )
            )
        )
    }
}
