/*
 * Shows a check image beside a title from an inflated layout. Setting title or image updates the
 * child views. XML attributes supply both once at construction, after inflation, so the lazy
 * lookups find the children.
 */
package com.teldelix.widgets.components.customizeAccountMessage.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class ItemCheckWithTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleText: TextView by lazy { findViewById(R.id.itemCheckWithTextText) }
    private val checkImage: ImageView by lazy { findViewById(R.id.itemCheckWithTextImage) }

    var image: Drawable? = null
        set(value) {
            field = value
            // Only non-null drawables are applied, so setting null keeps the previous image on
            // screen while the field reads null.
            value?.let {
                checkImage.setImageDrawable(it)
            }
        }

    var title: String = ""
        set(value) {
            field = value
            titleText.text = value
        }

    init {
        inflate(context, R.layout.item_check_with_text_view, this)
        if (attrs != null) {
            context.styledAttrs(attrs, R.styleable.ItemCheckWithTextView) {
                // A missing title attribute becomes an empty string.
                title = getString(R.styleable.ItemCheckWithTextView_ItemCheckWithTextView_title).orEmpty()
                image = getDrawable(R.styleable.ItemCheckWithTextView_ItemCheckWithTextView_image)
            }
        }
    }
}
