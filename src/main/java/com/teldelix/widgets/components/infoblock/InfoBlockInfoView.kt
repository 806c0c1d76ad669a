/*
 * Compound view that inflates an info-block layout with a title, a subtitle, an image and a close
 * button. Setters write through to child views that are looked up lazily. Init inflates the layout
 * first and then applies the XML attributes.
 */
package com.teldelix.widgets.components.infoblock

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class InfoBlockInfoView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

  private val titleText: TextView by lazy { findViewById(R.id.infoBlockInfoTitleText) }
  private val subtitleText: TextView by lazy { findViewById(R.id.infoBlockInfoSubtitleText) }
  private val infoImage: ImageView by lazy { findViewById(R.id.infoBlockInfoImage) }
  private val closeImage: ImageView by lazy { findViewById(R.id.infoBlockInfoCloseImage) }

  // The listener reads closeAction when clicked, so it is installed on every assignment; after
  // assigning null, a click does nothing.
  var closeAction: (() -> Unit)? = null
    set(value) {
      field = value
      closeImage.setOnClickListener { closeAction?.invoke() }
    }

  // A null drawable is stored but leaves the image already shown unchanged.
  var image: Drawable? = null
    set(value) {
      field = value
      value?.let { infoImage.setImageDrawable(it) }
    }

  var title = ""
  set(value) {
    field = value
    titleText.text = value
  }

  var subtitle = ""
    set(value) {
      field = value
      subtitleText.text = value
    }

  init {
    ViewGroup.inflate(context, R.layout.info_block_info_view, this)

    attrs?.let { newAttrs ->
      context.styledAttrs(newAttrs, R.styleable.InfoBlockInfoView) {
        title = getString(R.styleable.InfoBlockInfoView_InfoBlockInfoView_title) ?: ""
        subtitle = getString(R.styleable.InfoBlockInfoView_InfoBlockInfoView_subtitle) ?: ""
        // A missing image attribute yields null, so the ImageView is left untouched.
        image = getDrawable(R.styleable.InfoBlockInfoView_InfoBlockInfoView_image)
      }
    }
  }
}
