/*
 * A card widget that inflates its own layout, then pushes values set through its string and
 * drawable properties into child views and shows or hides each child based on those values. Every
 * setter stores the value in its field before it touches any view, so the visibility helpers can
 * read the other properties and get their current values. The init block inflates the layout
 * before it applies XML attributes, because the setters reach the children through cached
 * findViewById lookups. Breadcrumb chips are rebuilt from scratch on each setBreadcrumbs call.
 */
package com.teldelix.widgets.components.accountCard

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldelix.widgets.components.labels.AmountLabel
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class AccountCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var available: String = ""
        set(value) {
            field = value
            // The label's separator and its two text sizes are set again on every assignment,
            // before formatText runs. The sizes are given as dimen resource ids, not as pixel
            // values.
            applyAvailableStyle()
            availableText.formatText(available)
        }

    var blocked: String = ""
        set(value) {
            field = value
            // The blocked amount and its caption share one visibility. An empty string hides both
            // with GONE.
            blockedText.text = blocked
            setBlockedAmountVisibility()
        }

    var title: String = ""
        set(value) {
            field = value
            titleText.text = value
        }

    var account: String = ""
        set(value) {
            field = value
            accountText.text = value
        }

    var leftBadge: String = ""
        set(value) {
            field = value
            leftBadgeText.text = value
            // An empty badge is first set to GONE here. The checkBottomPadding call after it may
            // change that to INVISIBLE when all five bottom strings are empty.
            setViewVisibility(leftBadgeText, value.isNotEmpty())
            checkBottomPadding()
        }

    var leftText: String = ""
        set(value) {
            field = value
            leftLabelText.text = value
            setViewVisibility(leftLabelText, value.isNotEmpty())
            checkBottomPadding()
        }

    var rightBadge: String = ""
        set(value) {
            field = value
            rightBadgeText.text = value
            setViewVisibility(rightBadgeText, value.isNotEmpty())
            // The right image follows the right badge's visibility. checkBottomPadding never
            // changes it, so it stays GONE when the badge is empty.
            setViewVisibility(rightImage, value.isNotEmpty())
            checkBottomPadding()
        }

    var footerTitle: String = ""
        set(value) {
            field = value
            footerTitleText.text = value
            setFooterVisibility()
            checkBottomPadding()
        }

    var footerSubtitle: String = ""
        set(value) {
            field = value
            footerSubtitleText.text = value
            setFooterVisibility()
            checkBottomPadding()
        }

    var image: Drawable? = null
        set(value) {
            field = value
            // A non-null drawable is shown. Null hides the header image with GONE, and the old
            // drawable is left on the view.
            value?.let {
                headerImageView.setImageDrawable(it)
                setViewVisibility(headerImageView, true)
            } ?: setViewVisibility(headerImageView, false)
        }

    var footerAction: (() -> Unit)? = null
        set(value) {
            field = value
            // The listener reads footerAction when the click happens, not when it is attached. If
            // null is assigned later, clicks do nothing, but the layout keeps its click listener.
            footerLayout.setOnClickListener { footerAction?.invoke() }
        }

    var footerImage: Drawable? = null
        set(value) {
            field = value
            // Null leaves whatever drawable the footer image already had. The same is true for
            // footerLayoutBackground below.
            value?.let {
                footerImageView.setImageDrawable(it)
            }
        }

    var footerLayoutBackground: Drawable? = null
        set(value) {
            field = value
            value?.let {
                footerLayout.background = it
            }
        }

    /**
     * Each lookup runs once, on first access, and its result is cached. The property type is
     * non-null, so the lookup needs the inflated layout, and init provides it before any setter
     * runs.
     */
    private val headerImageView: ImageView by lazy {
        findViewById(R.id.accountCardHeaderImage)
    }

    private val titleText: TextView by lazy {
        findViewById(R.id.accountCardTitleText)
    }

    private val accountText: TextView by lazy {
        findViewById(R.id.accountCardAccountText)
    }

    private val availableText: AmountLabel by lazy {
        findViewById(R.id.accountCardAvailableAmountLabel)
    }

    private val blockedText: TextView by lazy {
        findViewById(R.id.accountCardBlockedText)
    }

    private val blockedLabelText: TextView by lazy {
        findViewById(R.id.accountCardBlockedLabelText)
    }

    private val breadcrumbLayout: LinearLayout by lazy {
        findViewById(R.id.containerBreadcrumb)
    }

    private val leftLabelText: TextView by lazy {
        findViewById(R.id.accountCardLeftText)
    }

    private val leftBadgeText: TextView by lazy {
        findViewById(R.id.accountCardLeftBadgeText)
    }

    private val rightBadgeText: TextView by lazy {
        findViewById(R.id.accountCardRightBadgeText)
    }

    private val rightImage: ImageView by lazy {
        findViewById(R.id.accountCardRightImage)
    }

    private val footerLayout: View by lazy {
        findViewById(R.id.accountCardFooterLayout)
    }

    private val footerTitleText: TextView by lazy {
        findViewById(R.id.accountCardFooterTitleText)
    }

    private val footerSubtitleText: TextView by lazy {
        findViewById(R.id.accountCardFooterSubtitleText)
    }

    private val footerImageView: ImageView by lazy {
        findViewById(R.id.accountCardFooterImage)
    }

    init {
        // Passing this as the root attaches the inflated children directly into this
        // ConstraintLayout.
        inflate(context, R.layout.account_card_view, this)
        attrs?.let {
            // Setters run only when attrs is present. Without it, each child keeps the visibility
            // written in the layout file. A missing string attribute becomes "" and hides its
            // view; a missing drawable attribute becomes null.
            context.styledAttrs(it, R.styleable.AccountCardView) {
                available = getString(R.styleable.AccountCardView_accountCardAvailableAmount) ?: ""
                blocked = getString(R.styleable.AccountCardView_accountCardBlockedAmount) ?: ""
                title = getString(R.styleable.AccountCardView_accountCardTitle) ?: ""
                account = getString(R.styleable.AccountCardView_accountCardAccountNumber) ?: ""
                footerTitle = getString(R.styleable.AccountCardView_accountCardFooterTitle) ?: ""
                footerSubtitle = getString(R.styleable.AccountCardView_accountCardFooterSubtitle) ?: ""
                footerImage = getDrawable(R.styleable.AccountCardView_accountCardFooterImage)
                rightBadge = getString(R.styleable.AccountCardView_accountCardRightBadge) ?: ""
                leftBadge = getString(R.styleable.AccountCardView_accountCardLeftBadge) ?: ""
                leftText = getString(R.styleable.AccountCardView_accountCardLeftLabel) ?: ""
                footerLayoutBackground = getDrawable(R.styleable.AccountCardView_accountCardFooterBackground)
                image = getDrawable(R.styleable.AccountCardView_accountCardHeaderImage)
            }
        }
    }

    private fun applyAvailableStyle() {
        findViewById<AmountLabel>(R.id.accountCardAvailableAmountLabel).run {
            separator = ','
            textSizeInteger = R.dimen.text_size_28
            textSizeDecimal = R.dimen.text_size_16
        }
    }

    /**
     * This only acts when footerTitle, footerSubtitle, leftText, rightBadge and leftBadge are all
     * empty. Then both badges become INVISIBLE and still take up layout space. Example: with
     * everything empty, both badges are INVISIBLE; setting leftBadge to "X" makes the left badge
     * VISIBLE, and the right badge stays INVISIBLE until its own setter runs again.
     */
    private fun checkBottomPadding() {
        when {
            footerTitle.isEmpty() &&
                    footerSubtitle.isEmpty() &&
                    leftText.isEmpty() &&
                    rightBadge.isEmpty() &&
                    leftBadge.isEmpty() -> {
                setViewVisibility(leftBadgeText, false, View.INVISIBLE)
                setViewVisibility(rightBadgeText, false, View.INVISIBLE)
            }
        }
    }

    private fun setBlockedAmountVisibility() {
        setViewVisibility(blockedText, blocked.isNotEmpty())
        setViewVisibility(blockedLabelText, blocked.isNotEmpty())
    }

    private fun setFooterVisibility() {
        // The footer container is shown if either footer line is non-empty. Each line is then
        // shown or hidden on its own.
        setViewVisibility(footerLayout, footerTitle.isNotEmpty() || footerSubtitle.isNotEmpty())
        setViewVisibility(footerTitleText, footerTitle.isNotEmpty())
        setViewVisibility(footerSubtitleText, footerSubtitle.isNotEmpty())
        checkBottomPadding()
    }

    /**
     * A hidden view becomes GONE by default. Callers pass INVISIBLE when the view should keep its
     * space.
     */
    private fun setViewVisibility(view: View, isVisible: Boolean, visibility: Int = View.GONE) {
        view.visibility = if (isVisible) View.VISIBLE else visibility
    }

    fun setBreadcrumbs(vararg breadcrumbs: Breadcrumb) {
        // All old chips are removed first, so each call replaces the whole list. Calling it with
        // no arguments just clears it.
        breadcrumbLayout.removeAllViews()
        breadcrumbs.forEach { breadcrumb ->
            with(BreadcrumbView(context)) {
                text = breadcrumb.text
                // A null separatorType leaves the BreadcrumbView's own default separator in place.
                breadcrumb.separatorType?.let {
                    separatorType = it
                }
                breadcrumbLayout.addView(this)
            }
        }
    }

    /**
     * Holds the text for one breadcrumb chip. Its separator can be null, in which case the chip
     * keeps its default.
     */
    data class Breadcrumb(val text: String, val separatorType: BreadcrumbView.SeparatorType?)
}
