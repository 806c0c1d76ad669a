/*
 * A card view that shows an account position: a title, account text, optional image, category,
 * consumed, available and blocked amounts, a progress bar, a danger banner and a button area. Each
 * public property's setter stores the value, copies it into its child view and recalculates which
 * views are visible, so an empty string or null hides the related views. The constructor inflates
 * the layout and then, when XML attributes are given, pushes each attribute through these setters.
 * The highlight colour also swaps the card background, and three callback properties attach click
 * listeners to the button, the card and the danger banner.
 */
package com.teldelix.widgets.components.accountPosition

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class AccountPositionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Every child lookup is lazy and reads the inflated layout, so none of these may be touched
     * before init has inflated it; setters called earlier would not find the child views.
     */
    private val accountImage: ImageView by lazy {
        findViewById(R.id.accountPositionImage)
    }
    private val titleText: TextView by lazy {
        findViewById(R.id.accountPositionTitleText)
    }
    private val accountText: TextView by lazy {
        findViewById(R.id.accountPositionAccountText)
    }
    private val categoryText: TextView by lazy {
        findViewById(R.id.accountPositionCategoryText)
    }
    private val consumedAmountText: TextView by lazy {
        findViewById(R.id.accountPositionConsumedValueText)
    }
    private val consumedLabelText: TextView by lazy {
        findViewById(R.id.accountPositionConsumedLabelText)
    }
    private val availableAmountText: TextView by lazy {
        findViewById(R.id.accountPositionAvailableValueText)
    }
    private val availableLabelText: TextView by lazy {
        findViewById(R.id.accountPositionAvailableLabelText)
    }
    private val blockedAmountText: TextView by lazy {
        findViewById(R.id.accountPositionBlockedValueText)
    }
    private val blockedLabelText: TextView by lazy {
        findViewById(R.id.accountPositionBlockedLabelText)
    }
    private val progress: ProgressBar by lazy {
        findViewById(R.id.accountPositionProgress)
    }
    private val mainLayout: View by lazy {
        findViewById(R.id.accountPositionLayout)
    }
    private val highlightColorLayout: View by lazy {
        findViewById(R.id.accountPositionHighlightColorLayout)
    }
    private val dangerLayout: View by lazy {
        findViewById(R.id.accountPositionDangerLayout)
    }
    private val dangerTitleText: TextView by lazy {
        findViewById(R.id.accountPositionDangerTitleText)
    }
    private val dangerSubtitleText: TextView by lazy {
        findViewById(R.id.accountPositionDangerSubtitleText)
    }
    private val buttonLayout: View by lazy {
        findViewById(R.id.accountPositionButtonLayout)
    }
    private val buttonTitleText: TextView by lazy {
        findViewById(R.id.accountPositionTitleButtonText)
    }
    private val buttonSubtitleText: TextView by lazy {
        findViewById(R.id.accountPositionSubtitleButtonText)
    }
    /**
     * Holds the card's background from before the first switch to the white card, so a later
     * non-white highlight can put it back. Stays null until a white highlight has been applied
     * once.
     */
    private var mainLayoutBackground: Drawable? = null

    /**
     * The defaults below are plain initialisers and do not run the setters, so visibility is only
     * recalculated once a setter is called, either from init or by the caller.
     */
    var title: String = "" 
        set(value) {
            field = value
            titleText.text = field
        }

    var account: String = ""
        set(value) {
            field = value
            accountText.text = field
        }

    /**
     * Setting null hides the image view but keeps the old drawable in it, so setting null and then
     * a new drawable shows only the new one.
     */
    var image: Drawable? = null
        set(value) {
            field = value

            if (value != null) {
                accountImage.setImageDrawable(value)
            }

            setImageVisibility()
        }

    var category: String = ""
        set(value) {
            field = value
            categoryText.text = field
            setCategoryVisibility()
        }

    var consumedAmount: String = ""
        set(value) {
            field = value
            consumedAmountText.text = field
            setConsumedAmountVisibility()
        }

    var availableAmount: String = ""
        set(value) {
            field = value
            availableAmountText.text = field
            setAvailableAmountVisibility()
        }

    var blockedAmount: String = ""
        set(value) {
            field = value
            blockedAmountText.text = field
            setBlockedAmountVisibility()
        }

    /**
     * Null or any negative value hides the bar; a non-null value is still written to the bar, so a
     * negative value only hides it.
     */
    var currentProgress: Int? = null
        set(value) {
            field = value

            if (value != null) {
                progress.progress = value
            }

            setProgressVisibility()
        }

    /**
     * The danger title and subtitle share one visibility check, so the banner stays shown while
     * either of them is non-empty.
     */
    var dangerTitle: String = ""
        set(value) {
            field = value
            dangerTitleText.text = field
            setDangerVisibility()
        }

    var dangerSubtitle: String = ""
        set(value) {
            field = value
            dangerSubtitleText.text = field
            setDangerVisibility()
        }

    var buttonTitle: String = ""
        set(value) {
            field = value
            buttonTitleText.text = field
            setButtonVisibility()
        }

    var buttonSubtitle: String = ""
        set(value) {
            field = value
            buttonSubtitleText.text = field
            setButtonVisibility()
        }

    /**
     * Only the exact value Color.WHITE counts as "no highlight"; any other colour, even a
     * near-white one, shows the highlight strip.
     */
    var hightlightColor: Int = Color.WHITE
        set(value) {
            field = value
            setHighLightLayoutVisibility()
        }

    var buttonTitleColor: Int? = null
        set(value) {
            field = value
            if (value != null) buttonTitleText.setTextColor(value)
        }

    var buttonSubitleColor: Int? = null
        set(value) {
            field = value
            if (value != null) buttonSubtitleText.setTextColor(value)
        }

    init {
        // The layout must be inflated before the attribute block runs, because every setter writes
        // into child views found by the lazy lookups.
        inflate(context, R.layout.view_account_position, this)

        if (attrs != null) {
            context.styledAttrs(attrs, R.styleable.AccountPositionView) {
                title = getString(R.styleable.AccountPositionView_accountPositionTitle) ?: ""
                account = getString(R.styleable.AccountPositionView_accountPositionAccount) ?: ""
                image = getDrawable(R.styleable.AccountPositionView_accountPositionImage)
                category = getString(R.styleable.AccountPositionView_accountPositionCategory) ?: ""
                consumedAmount = getString(R.styleable.AccountPositionView_accountPositionConsumed) ?: ""
                availableAmount = getString(R.styleable.AccountPositionView_accountPositionAvailable) ?: ""
                blockedAmount = getString(R.styleable.AccountPositionView_accountPositionBlocked) ?: ""
                // The -1 default makes a missing progress attribute hide the bar, because
                // setProgressVisibility treats negative values as absent.
                currentProgress = getInt(R.styleable.AccountPositionView_accountPositionProgress, -1)
                dangerTitle = getString(R.styleable.AccountPositionView_accountPositionDangerTitle) ?: ""
                dangerSubtitle = getString(R.styleable.AccountPositionView_accountPositionDangerSubtitle) ?: ""
                buttonTitle = getString(R.styleable.AccountPositionView_accountPositionButtonTitle) ?: ""
                buttonSubtitle = getString(R.styleable.AccountPositionView_accountPositionButtonSubtitle) ?: ""
                // The highlight setter always runs when attributes are present, so the white-card
                // background is applied at once unless a colour is given. Without attributes it
                // never runs, and the card keeps the backgrounds from the layout.
                hightlightColor = getColor(R.styleable.AccountPositionView_accountPositionHighlightColor, Color.WHITE)
                // With attributes present, both button colours are set, to braroto_black by
                // default. They stay null only when the view is built without attributes.
                buttonTitleColor = getColor(R.styleable.AccountPositionView_accountPositionButtonTitleColor, ContextCompat.getColor(context,R.color.braroto_black))
                buttonSubitleColor = getColor(R.styleable.AccountPositionView_accountPositionButtonSubtitleColor, ContextCompat.getColor(context,R.color.braroto_black))

            }
        }
    }

    private fun setCategoryVisibility() {
        setViewVisibility(categoryText, category.isNotEmpty())
    }

    /**
     * An amount's label is shown or hidden together with its value, so a blank amount removes the
     * whole pair.
     */
    private fun setConsumedAmountVisibility() {
        setViewVisibility(consumedAmountText, consumedAmount.isNotEmpty())
        setViewVisibility(consumedLabelText, consumedAmount.isNotEmpty())
    }

    private fun setAvailableAmountVisibility() {
        setViewVisibility(availableAmountText, availableAmount.isNotEmpty())
        setViewVisibility(availableLabelText, availableAmount.isNotEmpty())
    }

    private fun setBlockedAmountVisibility() {
        setViewVisibility(blockedAmountText, blockedAmount.isNotEmpty())
        setViewVisibility(blockedLabelText, blockedAmount.isNotEmpty())
    }

    private fun setImageVisibility() {
        setViewVisibility(accountImage, image != null)
    }

    private fun setProgressVisibility() {
        setViewVisibility(progress, currentProgress != null && currentProgress!! >= 0)
    }

    /**
     * The banner container is shown if either text is non-empty, and each text view is toggled on
     * its own. Example: a title with an empty subtitle shows the banner with only the title line.
     */
    private fun setDangerVisibility() {
        setViewVisibility(
            dangerLayout,
            dangerTitle.isNotEmpty() || dangerSubtitle.isNotEmpty()
        )

        setViewVisibility(dangerTitleText, dangerTitle.isNotEmpty())
        setViewVisibility(dangerSubtitleText, dangerSubtitle.isNotEmpty())
    }

    /**
     * The same rule as the danger banner applies to the button area and its two text lines.
     */
    private fun setButtonVisibility() {
        setViewVisibility(
            buttonLayout,
            buttonTitle.isNotEmpty() || buttonSubtitle.isNotEmpty()
        )

        setViewVisibility(buttonTitleText, buttonTitle.isNotEmpty())
        setViewVisibility(buttonSubtitleText, buttonSubtitle.isNotEmpty())
    }

    /**
     * Example: the colour goes white, then red. The white step saves the current background and
     * sets bg_white_card, and the red step puts the saved background back. If red comes first,
     * nothing is saved yet and the background is left as it is.
     */
    private fun setHighLightLayoutVisibility() {
        if (hightlightColor != Color.WHITE) {
            // The cast requires the highlight layout's background to be a GradientDrawable; its
            // colour is changed on that drawable object.
            val shape = highlightColorLayout.background as GradientDrawable
            shape.setColor(hightlightColor)
            mainLayoutBackground?.let { mainLayout.background = it }
            highlightColorLayout.visibility = View.VISIBLE

        } else {
            // The background is saved only the first time, so later white settings do not replace
            // it with the white card itself.
            if (mainLayoutBackground == null) mainLayoutBackground = mainLayout.background
            mainLayout.setBackgroundResource(R.drawable.bg_white_card)
            highlightColorLayout.visibility = View.GONE
        }
    }

    /**
     * GONE, not INVISIBLE, so hidden views take no space in the constraint layout.
     */
    private fun setViewVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Writes styled text straight into the view without updating account, so the account property
     * still returns its last plain string.
     */
    fun setAccountTextFromSpanned(text: Spanned) {
        accountText.setText(text)
    }

    /**
     * The listener reads field when clicked, so setting null later makes clicks do nothing while
     * the listener remains attached.
     */
    var buttonAction: (() -> Unit)? = null
        set(value) {
            field = value
            buttonLayout.setOnClickListener {
                field?.invoke()
            }
        }

    var cardAction: (() -> Unit)? = null
        set(value) {
            field = value
            // Looks up the same id as mainLayout but through a new findViewById call each time;
            // the listener follows the same click-time read of field.
            findViewById<ConstraintLayout>(R.id.accountPositionLayout).setOnClickListener {
                field?.invoke()
            }
        }

    var dangerAction: (() -> Unit)? = null
        set(value) {
            field = value
            dangerLayout.setOnClickListener {
                field?.invoke()
            }
        }

}
