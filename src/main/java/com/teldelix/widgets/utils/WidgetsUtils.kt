package com.teldelix.widgets.utils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Spanned
import android.util.AttributeSet
import androidx.annotation.DimenRes
import androidx.core.text.HtmlCompat
import java.text.NumberFormat
import java.util.Locale

/**
 * Reads the styleable attributes of a view, hands the TypedArray to block (as receiver and as
 * argument) and recycles it.
 */
inline fun Context.styledAttrs(attrs: AttributeSet?, styleable: IntArray, block: TypedArray.(TypedArray) -> Unit) {
    val typedArray = obtainStyledAttributes(attrs, styleable)
    try {
        typedArray.block(typedArray)
    } finally {
        typedArray.recycle()
    }
}

/** Dimension attribute in pixels, or defaultValue when absent. */
fun TypedArray.dimen(index: Int, defaultValue: Float): Float = getDimension(index, defaultValue)

fun Context.getDimenInPixelSize(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

/** Whole amount with the grouping of the locale (Spanish when none is given): 12000 -> "12.000". */
fun formatAmount(amount: Int, locale: Locale? = null): String =
    NumberFormat.getIntegerInstance(locale ?: Locale("es", "ES")).format(amount)

fun Int.formatAmount(): String = formatAmount(this)

fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The contact photo behind uri, or null when it can't be read. */
fun getContactBitmapFromURI(context: Context, uri: Uri): Bitmap? =
    try {
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }
