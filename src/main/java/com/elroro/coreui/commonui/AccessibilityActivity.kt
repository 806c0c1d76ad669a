/*
 * Lets the user switch high contrast on or off. onCreate reads the current setting through
 * AccessibilityUtils and shows it on the switch and in a preview image. Each toggle then updates
 * the preview, stores the new value in preferences and recreates the activity. The switch listener
 * is attached only after the initial state is set.
 */
package com.elroro.coreui.commonui

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Switch
import com.elroro.R
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreutils.CoreUtils
import com.teldelix.widgets.utils.AccessibilityUtils

/**
 * AccessibilityActivity to change the Accessibility of the app
 */
class AccessibilityActivity : BaseActivity() {
    override var TAG: String? = "Accesibility"
    private val selectContrastIndicator: Switch by lazy { findViewById<Switch>(R.id.select_contrast_switch) }
    private val previewContrastImage: ImageView by lazy { findViewById<ImageView>(R.id.image_contrast) }

    private fun changeContrast(isChecked: Boolean){
        changeImageResource(isChecked)
        CoreUtils.preferences().saveBoolean("AccessibilityUtils.CONTRAST_PREFERENCE", isChecked)
        // Recreating runs onCreate again, so the preview and the switch are rebuilt from the
        // stored setting.
        recreate()
    }

    private fun changeImageResource(isChecked: Boolean) {
        previewContrastImage.setImageResource(if (isChecked) R.drawable.img_contrast_on_example else R.drawable.img_contrast_off_example)
    }

    private fun loadToolbar() {
        supportActionBar?.let {
            supportActionBar!!.title = getString(R.string.accessibility)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accessibility)
        loadToolbar()
        changeImageResource(AccessibilityUtils.checkIfContrast(this))
        // This is set before the listener is registered, so restoring the state does not save it
        // again and recreate the activity in a loop.
        selectContrastIndicator.isChecked = AccessibilityUtils.checkIfContrast(this)
        selectContrastIndicator.setOnCheckedChangeListener { buttonView, isChecked ->
            changeContrast(isChecked)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        // Every menu item is consumed, not only Home.
        return true
    }
}
