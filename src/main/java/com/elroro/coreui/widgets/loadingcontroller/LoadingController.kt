/*
 * A Dialog that shows a loading screen whose look depends on the loadingType in LoadingParams. The
 * field initializers turn that type into an animation asset name, a background resource, view
 * visibilities and text colors, once, when the object is built. onCreate then applies them to
 * views it finds by id in the dialog's content. changeText and changeTitle swap the strings later.
 */
package com.elroro.coreui.widgets.loadingcontroller

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elroro.R
import com.elroro.coreutils.ColorUtils
import com.airbnb.lottie.LottieAnimationView

class LoadingController(
    internal val context: Context,
    style: Int,
    private var loadingParams: LoadingParams
) : Dialog(context, style) {

    /**
     * Any type other than the two listed, such as LOADING_TRANSLUCENT, gives null, and setLoading
     * then hides the Lottie view.
     */
    private var animation: String? = when (loadingParams.loadingType) {
        LoadingParams.LOADING_PROVISION -> "gauge_provision.json"
        LoadingParams.LOADING_DEFAULT -> "gauge-mobile-start.json"
        else -> null
    }

    /**
     * Holds a color resource id. setLoading resolves it with ContextCompat.getDrawable, so it
     * becomes the background drawable.
     */
    private var backgroundColor: Int = when (loadingParams.loadingType) {
        LoadingParams.LOADING_TRANSLUCENT -> android.R.color.transparent
        else -> android.R.color.white
    }

    private var showTitle: Int = when (loadingParams.loadingType) {
        LoadingParams.LOADING_DEFAULT -> View.VISIBLE
        else -> View.GONE
    }

    /**
     * The when has only an else branch, so the text view is visible for every type.
     */
    private var showText: Int = when (loadingParams.loadingType) {
        else -> View.VISIBLE
    }

    /**
     * Only LOADING_TRANSLUCENT shows the progress bar, and that type also has no animation.
     */
    private var showProgressBar: Int = when (loadingParams.loadingType) {
        LoadingParams.LOADING_TRANSLUCENT -> View.VISIBLE
        else -> View.GONE
    }

    /**
     * getBrarotoBlueRes must give a color resource id, because it is resolved with
     * ContextCompat.getColor.
     */
    private var titleTextColor: Int = when (loadingParams.loadingType) {
        LoadingParams.LOADING_TRANSLUCENT -> android.R.color.white
        else -> ColorUtils.getBrarotoBlueRes(context)
    }

    private var textTextColor: Int = when (loadingParams.loadingType) {
        LoadingParams.LOADING_TRANSLUCENT -> android.R.color.white
        else -> ColorUtils.getBrarotoBlueRes(context)
    }

    /**
     * setLoading runs after super.onCreate, so the dialog's views can be looked up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLoading()
    }

    private fun setLoading() {
        val vBackground = findViewById<ConstraintLayout>(R.id.vBackground)
        vBackground.background = ContextCompat.getDrawable(context, backgroundColor)

        // A null title or text leaves the layout's own string in place. Non-null values are string
        // resource ids.
        loadingParams.title?.let {
            findViewById<TextView>(R.id.tvLoadingTitle).text = context.resources.getText(it)
        }
        loadingParams.text?.let {
            findViewById<TextView>(R.id.tvLoadingText).text = context.resources.getText(it)
        }

        // setAnimation with a String loads that asset file name.
        animation?.let {
            val lavLoading = findViewById<LottieAnimationView>(R.id.lavLoading)
            lavLoading.clearAnimation()
            lavLoading.setAnimation(it)
            lavLoading.playAnimation()
            lavLoading.visibility = View.VISIBLE
        } ?: run { findViewById<LottieAnimationView>(R.id.lavLoading).visibility = View.GONE }

        val tvLoadingTitle = findViewById<TextView>(R.id.tvLoadingTitle)
        // Both colors are resource ids, resolved here, not ARGB values.
        tvLoadingTitle.setTextColor(ContextCompat.getColor(context, titleTextColor))
        tvLoadingTitle.visibility = showTitle
        val tvLoadingText = findViewById<TextView>(R.id.tvLoadingText)
        tvLoadingText.setTextColor(ContextCompat.getColor(context, textTextColor))
        tvLoadingText.visibility = showText
        // The progress bar may be absent from the layout
        findViewById<ProgressBar?>(R.id.pbLoading)?.let {
            // SRC_IN tints the spinner white while keeping its shape.
            it.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(
                    it.context,
                    android.R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            it.visibility = showProgressBar
        }
    }

    /**
     * Visibility is left unchanged. The text view is always visible.
     */
    fun changeText(newText: Int) {
        findViewById<TextView>(R.id.tvLoadingText).text = context.resources.getText(newText)
    }

    /**
     * The title is GONE for every type but LOADING_DEFAULT, so a new title only shows there.
     */
    fun changeTitle(newTitle: Int) {
        findViewById<TextView>(R.id.tvLoadingTitle).text = context.resources.getText(newTitle)
    }
}
