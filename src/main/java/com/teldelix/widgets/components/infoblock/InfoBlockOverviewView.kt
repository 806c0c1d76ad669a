/*
 * Shows a spent amount, an available amount and a circular progress chart inflated from one
 * layout, and each value can be set from XML attributes or in code. Every property setter stores
 * the value and pushes it straight to its child view, so the children must be inflated before any
 * setter runs. The init block inflates first, then reads the attributes through the setters, then
 * calls configureChart to apply the chart values once more.
 */
package com.teldelix.widgets.components.infoblock

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teldelix.widgets.components.charts.ProgressCircleChartView
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class InfoBlockOverviewView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first use, which must come after inflate in init; before that, findViewById
     * finds nothing and the non-null cast throws.
     */
    private val spentText: TextView by lazy { findViewById<TextView>(R.id.infoBlockOverviewSpentText) }
    private val availableText: TextView by lazy { findViewById<TextView>(R.id.infoBlockOverviewAvailableText) }
    private val chart: ProgressCircleChartView by lazy { findViewById<ProgressCircleChartView>(R.id.infoBlockOverviewChart) }

    var spent: String = ""
        set(value) {
            field = value
            spentText.text = value
        }

    var available: String = ""
        set(value) {
            field = value
            availableText.text = value
        }

    var graphPercentage = 0f
        set(value) {
            field = value
            chart.progress = value
        }

    /**
     * Null means the chart keeps its own colour; assigning null later leaves the last colour on
     * the chart.
     */
    var fgChartColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                chart.fgColor = value
            }
        }

    var bgChartColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                chart.bgColor = value
            }
        }

    init {
        inflate(context, R.layout.info_block_overview_view, this)
        // A view built in code has no attrs, so nothing is read here and both chart colours stay
        // null.
        applyChanges(context, attrs)
        configureChart()
    }

    private fun applyChanges(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            context.styledAttrs(it, R.styleable.InfoBlockOverviewView) {
                spent = getString(R.styleable.InfoBlockOverviewView_InfoBlockOverviewView_spent) ?: ""
                available = getString(R.styleable.InfoBlockOverviewView_InfoBlockOverviewView_available) ?: ""
                graphPercentage = getFloat(R.styleable.InfoBlockOverviewView_InfoBlockOverviewView_graphPercentage, 0f)
                // When attrs are present, a missing colour falls back to a resource colour, so
                // both chart colours end up non-null.
                fgChartColor = getColor(R.styleable.InfoBlockOverviewView_InfoBlockOverviewView_chart_fgColor, ContextCompat.getColor(context, R.color.braroto_green))
                bgChartColor = getColor(R.styleable.InfoBlockOverviewView_InfoBlockOverviewView_chart_bgColor, ContextCompat.getColor(context, R.color.bg_chart))
            }
        }
    }

    private fun configureChart(){
        chart.progress = graphPercentage
        bgChartColor?.let {
            chart.bgColor = it
        }
        fgChartColor?.let {
            chart.fgColor = it
        }
    }
}
