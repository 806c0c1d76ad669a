/*
 * Compound view that inflates a title, subtitle and divider layout into itself and reads starting
 * values from XML attributes. Each property setter stores the value and pushes it straight into
 * the matching child view, which is found lazily by id.
 */
package com.teldelix.widgets.components.labels

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class Label  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    var title: String = ""
        set(value) {
            field = value
            titleText.text = value
        }

    var subtitle: String = ""
        set(value) {
            field = value
            subtitleText.text = value
        }

    /**
     * These lazy lookups resolve only after inflate in init has added the child views.
     */
    private val titleText: TextView by lazy { findViewById(R.id.labelTitleText) }
    private val subtitleText: TextView by lazy { findViewById(R.id.labelSubtitleText) }
    private val divider: View by lazy { findViewById(R.id.dividerView) }

    var showDivider = false
        set(value) {
            field = value
            divider.isVisible = value
        }

    init {
        // Inflation must come before the attribute block, because its setters touch the lazy child
        // views.
        inflate(context, R.layout.label_view, this)

        // With no attrs, no setter runs, so the children keep the text and visibility from the
        // layout.
        attrs?.run {
            context.styledAttrs(this, R.styleable.Label) {
                title = getString(R.styleable.Label_label_title) ?: ""
                subtitle = getString(R.styleable.Label_label_subtitle) ?: ""
                // The divider is hidden unless the attribute is set to true.
                showDivider = getBoolean(R.styleable.Label_label_showDivider, false)
            }
        }
    }

}
