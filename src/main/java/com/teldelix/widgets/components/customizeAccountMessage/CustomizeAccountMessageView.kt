/*
 * A card view that inflates a fixed layout into itself and exposes text, icon and callback
 * properties whose setters push values into the child views. The init block inflates first,
 * captures the benefits container, wires the switch listener and then applies any XML attributes
 * through those same setters. Benefit rows come from addBenefits or, after inflation, from child
 * views redirected into the benefits container by the addView override.
 */
package com.teldelix.widgets.components.customizeAccountMessage

import android.graphics.drawable.Drawable
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldelix.widgets.components.customizeAccountMessage.components.ItemCheckWithTextView
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.google.android.material.switchmaterial.SwitchMaterial

class CustomizeAccountMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access, so the property setters work only after init has inflated
     * the layout.
     */
    private val titleText by lazy {
        findViewById<TextView>(R.id.customizeAccMessHeaderText)
    }
    private val descriptionText by lazy {
        findViewById<TextView>(R.id.customizeAccDescText)
    }
    private val statusText by lazy {
        findViewById<TextView>(R.id.customizeAccStatusText)
    }
    private val benefitsText by lazy {
        findViewById<TextView>(R.id.customizeAccMessBenefitsText)
    }
    private val switch by lazy {
        findViewById<SwitchMaterial>(R.id.customizeAccMessSwitch)
    }
    private val configureText by lazy {
        findViewById<TextView>(R.id.customizeAccMessConfigureText)
    }
    private val iconImage by lazy {
        findViewById<ImageView>(R.id.customizeAccMessStatusImage)
    }

    /**
     * Stays unset while the layout inflates, which is how addView tells the layout's own views
     * from later children.
     */
    private lateinit var benefitsContainer: LinearLayout

    var title: String = ""
        set(value) {
            field = value
            titleText.text = title
        }

    var description: String = ""
        set(value) {
            field = value
            descriptionText.text = description
        }

    var status: String = ""
        set(value) {
            field = value
            statusText.text = status
        }
    var benefits: String = ""
        set(value) {
            field = value
            benefitsText.text = benefits
        }

    /**
     * The listener reads the property when clicked, so setting null turns the click into a no-op
     * without removing the listener.
     */
    var onConfigureClickedAction: (() -> Unit)? = null
        set(value) {
            field = value
            configureText.setOnClickListener {
                onConfigureClickedAction?.invoke()
            }
        }

    var onSwitchChangeAction: ((isChecked: Boolean) -> Unit)? = null
        set(value) {
            field = value
            // Re-registering replaces the earlier switch listener, which also reads the property
            // when it fires.
            initListenerSwitch()
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            // A null value leaves the previously shown drawable in place.
            value?.let {
                iconImage.setImageDrawable(it)
            }
        }

    init {
        // Inflation calls addView while benefitsContainer is unset, so the layout's views attach
        // to this view itself.
        inflate(context, R.layout.customize_account_message_view, this)
        // Must follow inflate, because findViewById needs the inflated views; from here on every
        // addView goes to the container.
        initBenefitsContainer()
        initListenerSwitch()
        attrs?.let {
            // An attribute missing from XML yields null and is skipped, so its property keeps the
            // "" default.
            context.styledAttrs(attrs, R.styleable.CustomizeAccountMessageView) {
                getString(R.styleable.CustomizeAccountMessageView_CustomizeAccountMessageView_title)?.let { title = it }
                getString(R.styleable.CustomizeAccountMessageView_CustomizeAccountMessageView_description)?.let { description = it }
                getString(R.styleable.CustomizeAccountMessageView_CustomizeAccountMessageView_status)?.let { status = it }
                getString(R.styleable.CustomizeAccountMessageView_CustomizeAccountMessageView_benefits)?.let { benefits = it }
                getDrawable(R.styleable.CustomizeAccountMessageView_CustomizeAccountMessageView_icon)?.let { icon = it }
            }
        }
    }

    private fun initBenefitsContainer() {
        benefitsContainer = findViewById(R.id.customizeAccMessBenefitsContainer)
    }

    private fun initListenerSwitch() {
        // The switch text changes only on a toggle, so until then it shows whatever the layout
        // sets.
        switch.setOnCheckedChangeListener { _, isChecked ->
            switch.text = context.getString(
                if (isChecked) R.string.customizeAccMess_visibility_on
                else R.string.customizeAccMess_visibility_off
            )
            onSwitchChangeAction?.invoke(isChecked)
        }
    }

    /**
     * Adds one row per string in the order given; repeated strings give repeated rows, and no
     * arguments add nothing.
     */
    fun addBenefits(vararg benefits: String) {
        benefits.forEach {
            ItemCheckWithTextView(context).apply {
                title = it
                benefitsContainer.addView(this)
            }
        }
    }

    // Once inflated, children declared in XML go into the benefits container.
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (!this::benefitsContainer.isInitialized) {
            super.addView(child, index, params)
        } else {
            benefitsContainer.addView(child, index, params)
        }
    }

    fun cleanBenefits() {
        // Clears only the container, so XML children redirected there go too, but the fixed layout
        // views stay.
        benefitsContainer.removeAllViews()
    }
}
