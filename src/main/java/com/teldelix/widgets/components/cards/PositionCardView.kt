/*
 * Builds a card whose public properties push their values straight into child views, and lets
 * callers append option rows below it. Construction inflates the card layout, then setupViews
 * caches the child views, then any XML attributes are applied through the same setters. The
 * setters depend on those cached views, so that order must hold. Each addItemsToShow call inflates
 * a row layout chosen by the CardItemType subtype and adds it as the inner container's last child.
 * The matching bind method then fills in that last child.
 */
package com.teldelix.widgets.components.cards

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.text.HtmlCompat
import com.teldelix.widgets.utils.formatAmount
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.squareup.picasso.Picasso

class PositionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private lateinit var cardRootLayout: View
    private lateinit var cardFrameLayout: FrameLayout

    private lateinit var cardIconImageView: ImageView
    private lateinit var cardClickImageView: ImageView

    private lateinit var cardTitleTextView: TextView
    private lateinit var cardSubtitleTextView: TextView

    private lateinit var cardTagTextView: TextView

    /**
     * Each assignment starts a new Picasso load into the icon. The default card drawable shows
     * while the image loads and stays if the load fails.
     */
    var cardUrlImage: String = DEFAULT_STRING
        set(value) {
            field = value
            Picasso.get()
                .load(Uri.parse(value))
                .placeholder(R.drawable.ic_card_default)
                .error(R.drawable.ic_card_default)
                .into(cardIconImageView)
        }

    private var cardUrlImageView: String = DEFAULT_STRING

    var titlePosition: String = DEFAULT_STRING
        set(value) {
            field = value
            cardTitleTextView.text = value
        }

    var subtitlePosition: String = DEFAULT_STRING
        set(value) {
            field = value
            cardSubtitleTextView.text = value
        }

    /**
     * An empty tag hides the tag view, so the "" fallback used for a missing attribute keeps it
     * GONE.
     */
    var tagPosition: String = DEFAULT_STRING
        set(value) {
            field = value
            cardTagTextView.text = value
            if (value.isEmpty()) {
                cardTagTextView.visibility = View.GONE
            } else {
                cardTagTextView.visibility = View.VISIBLE
            }
        }

    /**
     * Hides the trailing click icon when false. addAction reads this flag only when it is called,
     * so turning it off later does not remove a click listener that is already installed.
     */
    var activePosition: Boolean = true
        set(value) {
            field = value
            if (value) {
                cardClickImageView.visibility = View.VISIBLE
            } else {
                cardClickImageView.visibility = View.GONE
            }
        }

    /**
     * Property initializers write the backing fields without running the setters. When attrs is
     * null, no setter runs at all, and every child view keeps whatever its layout XML defines.
     */
    init {
        inflate(context, R.layout.card_view, this)

        // Must run before the attribute block. The setters touch lateinit views, and using one
        // before setupViews throws UninitializedPropertyAccessException.
        setupViews()

        attrs?.let { attributeSet ->
            context.styledAttrs(attributeSet, R.styleable.PositionCardView) {
                activePosition =
                    getBoolean(R.styleable.PositionCardView_activePosition, true)

                // A missing attribute becomes "". Its setter still runs, so Picasso is asked to
                // load an empty Uri and the placeholder or error drawable is shown.
                cardUrlImage =
                    getString(R.styleable.PositionCardView_urlImagePosition) ?: DEFAULT_STRING

                titlePosition =
                    getString(R.styleable.PositionCardView_titlePosition) ?: DEFAULT_STRING

                subtitlePosition =
                    getString(R.styleable.PositionCardView_subtitlePosition) ?: DEFAULT_STRING

                tagPosition =
                    getString(R.styleable.PositionCardView_tagPosition) ?: DEFAULT_STRING
            }
        }
    }

    /**
     * Binds into the container's last child, so it is only correct when called right after that
     * row has been added. The click listener passes the item itself back to its own onClick.
     */
    private fun bindAdviseButtonAction(cardItemType: CardItemType.AdviseButton) {
        cardFrameLayout.getChildAt(cardFrameLayout.childCount - 1).apply {
            findViewById<Button>(R.id.cardRoundedButtonAction).setOnClickListener {
                cardItemType.onClick(cardItemType)
            }

            // A null iconRes becomes 0, which leaves the ImageView with no drawable.
            findViewById<ImageView>(R.id.cardRoundedButtonIconImageView).setImageResource(
                cardItemType.iconRes ?: 0
            )

            findViewById<TextView>(R.id.cardRoundedButtonTitleTextView).text = cardItemType.title

            findViewById<TextView>(R.id.cardRoundedButtonSubtitleTextView).text =
                cardItemType.subtitle

            findViewById<TextView>(R.id.cardRoundedButtonAction).text = cardItemType.textButton
        }
    }

    private fun bindAdviseSwitchAction(cardItemType: CardItemType.AdviseSwitch) {
        cardFrameLayout.getChildAt(cardFrameLayout.childCount - 1).apply {
            // The listener forwards only later changes of the checked state. The switch's initial
            // state is never reported.
            findViewById<SwitchCompat>(R.id.cardSwitchButtonAction).setOnCheckedChangeListener { _, isChecked ->
                cardItemType.onClick(isChecked)
            }

            findViewById<ImageView>(R.id.cardSwitchButtonIconImageView).setImageResource(
                cardItemType.iconRes ?: 0
            )

            findViewById<TextView>(R.id.cardSwitchButtonTitleTextView).text = cardItemType.title

            findViewById<TextView>(R.id.cardSwitchButtonSubtitleTextView).text =
                cardItemType.subtitle
        }
    }

    private fun bindInfo(itemInfo: CardItemType.Info) {
        cardFrameLayout.getChildAt(cardFrameLayout.childCount - 1).apply {
            findViewById<ImageView>(R.id.cardInfoOptionIcon).setImageResource(
                itemInfo.iconRes ?: 0
            )

            findViewById<TextView>(R.id.cardInfoOptionTitleTextView).text = itemInfo.info
        }
    }

    /**
     * A null progress hides the bar. Otherwise toInt drops any fraction before the value is set.
     */
    private fun bindProgress(itemInfo: CardItemType.Progress) {
        cardFrameLayout.getChildAt(cardFrameLayout.childCount - 1).apply {
            findViewById<ProgressBar>(R.id.cardProgressProgressBar).apply {
                if (itemInfo.progress != null) {
                    progress = itemInfo.progress.toInt()
                } else {
                    visibility = View.GONE
                }
            }

            // A null amount leaves both the amount and its label as the layout defines them. When
            // the amount is present, the text is the formatted whole amount followed directly by
            // the currency string, with no separator added.
            itemInfo.availableAmount?.let { available ->
                findViewById<TextView>(R.id.cardProgressAmountAvailable).text = buildString {
                    append(formatAmount(available.toInt(), itemInfo.localeFormat))
                    append(itemInfo.currency)
                }

                findViewById<TextView>(R.id.cardProgressTitleAvailable).text = itemInfo.labelAvailable
            }

            itemInfo.consumedAmount?.let { consumed ->
                findViewById<TextView>(R.id.cardProgressAmountConsumed).text = buildString {
                    append(formatAmount(consumed.toInt(), itemInfo.localeFormat))
                    append(itemInfo.currency)
                }

                findViewById<TextView>(R.id.cardProgressTitleConsumed).text = itemInfo.labelConsumed
            }
        }
    }

    private fun bindSuggestion(itemInfo: CardItemType.Suggestion) {
        cardFrameLayout.getChildAt(cardFrameLayout.childCount - 1).apply {

            // A null info renders as empty text. Otherwise the string is parsed as HTML in legacy
            // mode, so markup such as <b> shows as styled text.
            findViewById<TextView>(R.id.cardSuggestionOptionTitleTextView).text = HtmlCompat.fromHtml(itemInfo.info ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun setupViews() {
        cardRootLayout = findViewById(R.id.cardRootLayout)

        cardIconImageView = findViewById(R.id.cardIconImageView)
        cardClickImageView = findViewById(R.id.cardClickImageView)

        cardTitleTextView = findViewById(R.id.cardTitleTextView)
        cardSubtitleTextView = findViewById(R.id.cardSubtitleTextView)

        cardTagTextView = findViewById(R.id.cardTagTextView)

        cardFrameLayout = findViewById(R.id.cardCustomViewContainer)
        // The container stays hidden until addItemsToShow adds the first row.
        cardFrameLayout.visibility = View.GONE
    }

    /**
     * Installs the listener only if the card is active at call time. A later call replaces the
     * earlier listener. The default no-op still makes the root clickable.
     */
    fun addAction(action: () -> Unit = {}) {
        if (activePosition) {
            cardRootLayout.setOnClickListener { action() }
        }
    }

    /**
     * Rows are only ever appended, never cleared. Calling this twice with the same item adds two
     * rows.
     */
    fun addItemsToShow(itemType: CardItemType) {
        cardFrameLayout.visibility = View.VISIBLE
        cardFrameLayout.apply {
            when (itemType) {
                is CardItemType.Suggestion -> {
                    // Inflating with a null parent means the row's root layout_ attributes from
                    // XML are not applied. The container gives the row its default layout params
                    // when it is added.
                    addView(inflate(context, R.layout.card_suggestion_option, null))
                    bindSuggestion(itemType)
                }

                is CardItemType.Info -> {
                    addView(inflate(context, R.layout.card_info_option, null))
                    bindInfo(itemType)
                }

                is CardItemType.AdviseButton -> {
                    addView(inflate(context, R.layout.card_rounded_button_option, null))
                    bindAdviseButtonAction(itemType)
                }

                is CardItemType.AdviseSwitch -> {
                    addView(inflate(context, R.layout.card_switch_button_option, null))
                    bindAdviseSwitchAction(itemType)
                }

                is CardItemType.Progress -> {
                    addView(inflate(context, R.layout.card_progress_option, null))
                    bindProgress(itemType)
                }
            }
        }
    }

    /**
     * DEFAULT_STRING is the empty value every string property starts from and falls back to.
     */
    companion object {
        private const val DEFAULT_STRING = ""
    }
}
