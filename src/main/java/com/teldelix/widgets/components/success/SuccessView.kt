/*
 * A full-screen overlay that inflates a themed layout into itself and lists SuccessOption rows in
 * a RecyclerView. addItemsToShow hides the host's action bar and shows the overlay. The button
 * hides the overlay again and restores the bar, unless addAction has replaced that listener.
 * Status bar styling is a separate call.
 */
package com.teldelix.widgets.components.success

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldelix.widgets.components.success.adapter.SuccessAdapter
import com.teldelix.widgets.utils.AccessibilityUtils
import com.teldelix.widgetsdemo.R
import com.google.android.material.button.MaterialButton

class SuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.style.Theme
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Null when the context is not an AppCompatActivity, which makes the toolbar calls do nothing.
     */
    private val activityContext = context as? AppCompatActivity

    init {
        // Picks the contrast theme when AccessibilityUtils reports contrast mode, and wraps the
        // context so the inflated views take that theme.
        val styleContext = if (AccessibilityUtils.checkIfContrast(context)) R.style.BrarotoContrast_NoActionBar else R.style.Braroto_NoActionBar
        inflate(
			ContextThemeWrapper(context, styleContext),
			R.layout.success_view,
			this
		)

        findViewById<MaterialButton>(R.id.successButton).setOnClickListener {
            this.visibility = View.GONE
            enableToolbar(true)
        }
    }

    private fun enableToolbar(enable: Boolean) {
        activityContext?.let {
            if (enable) activityContext.supportActionBar?.show()
            else activityContext.supportActionBar?.hide()
        }
    }

    fun addItemsToShow(list: List<SuccessOption>) {
        enableToolbar(false)
        this.visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.successRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // Each call installs a new layout manager and adapter, replacing any rows shown
            // before.
            adapter = SuccessAdapter(list)
        }
    }

    fun addAction(action: () -> Unit = {}) {
        // Replaces the default listener set in init, so the overlay stays visible and the action
        // bar stays hidden unless the action changes them.
        findViewById<MaterialButton>(R.id.successButton).setOnClickListener {
            action.invoke()
        }
    }

    private fun setWindowFlag(activity: Activity) {
        val win: Window = activity.window
        val winParams = win.attributes
        // Clears only the translucent-status flag and keeps every other window flag.
        winParams.flags = winParams.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        win.attributes = winParams
    }
    fun setNotificationBarTransparent() {
        activityContext?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        val activity = activityContext as Activity
        setWindowFlag(activity)

        // On API 23 and up, the visibility is set again with the light status bar flag added, and
        // the status bar color becomes transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window: Window? = activity.window
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window?.statusBarColor = Color.TRANSPARENT
        }
    }

}
