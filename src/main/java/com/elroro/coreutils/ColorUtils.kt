/*
 * Picks the colour for each named shade, swapping in a darker, black or white resource when
 * checkIfContrast reports contrast mode for the given context. Every getter calls checkIfContrast
 * each time it runs, so results follow the current setting and are never cached. The functions
 * ending in Res return a resource id, and the rest return a resolved colour int from
 * ContextCompat.getColor.
 */
package com.elroro.coreutils

import android.content.Context
import androidx.core.content.ContextCompat
import com.elroro.R
import com.teldelix.widgets.utils.AccessibilityUtils.checkIfContrast

object ColorUtils {


    /**
     * Returns a colour int, not an id. getBrarotoBlueRes makes the same choice between
     * braroto_blue and braroto_blue_xdark for callers that need the id.
     */
    @JvmStatic
    fun getBrarotoBlue(context: Context) =
        if (!checkIfContrast(context)) ContextCompat.getColor(context,
                            R.color.braroto_blue
                    )
                else ContextCompat.getColor(context,
                            R.color.braroto_blue_xdark
                    )

    /**
     * With contrast on, this getter and getBrarotoBlue both resolve to braroto_blue_xdark, so the
     * two shades can no longer be told apart.
     */
    @JvmStatic
    fun getBrarotoBlueDark(context: Context) =
        if (!checkIfContrast(context)) ContextCompat.getColor(context,
                            R.color.braroto_blue_dark
                    )
                else ContextCompat.getColor(context,
                            R.color.braroto_blue_xdark
                    )

    /**
     * Unlike the darker shades, this one moves lighter under contrast, to braroto_blue_xlight.
     */
    @JvmStatic
    fun getBrarotoBlueLight(context: Context) =
        if (!checkIfContrast(context)) ContextCompat.getColor(context,
                            R.color.braroto_blue_light
                    )
                else ContextCompat.getColor(context,
                            R.color.braroto_blue_xlight
                    )

    /**
     * Mirrors getBrarotoBlue but returns the id, so it still needs a resource lookup before it can
     * be used as a colour.
     */
    @JvmStatic
    fun getBrarotoBlueRes(context: Context) =
            if (!checkIfContrast(context))
                R.color.braroto_blue
            else R.color.braroto_blue_xdark

    /**
     * Contrast mode gives braroto_gray_xdark here, while the gray9 and text variants switch to
     * braroto_black instead.
     */
    @JvmStatic
    fun getBrarotoGray(context: Context) =
        if (!checkIfContrast(context)) ContextCompat.getColor(context,
                            R.color.braroto_gray
                    )
                else ContextCompat.getColor(context,
                            R.color.braroto_gray_xdark
                    )

    /**
     * This resolves through getBrarotoGray9Res so the id and the colour versions always pick the
     * same resource.
     */
    @JvmStatic
    fun getBrarotoGray9(context: Context) = ContextCompat.getColor(context,
            getBrarotoGray9Res(context)
    )

    /**
     * Returns only the id. getBrarotoGray9 depends on it, so changing the choice here changes
     * both.
     */
    @JvmStatic
    fun getBrarotoGray9Res(context: Context): Int =
        if (!checkIfContrast(context)) R.color.braroto_gray_9
                else R.color.braroto_black


    /**
     * This resolves through getBrarotoGrayTextRes, so with contrast on the text becomes
     * braroto_black.
     */
    @JvmStatic
    fun getBrarotoGrayText(context: Context) = ContextCompat.getColor(context,
        getBrarotoGrayTextRes(context)
    )

    /**
     * getBrarotoGrayText reads its choice from here, so layouts that take the id and code that
     * takes the colour stay in step.
     */
    @JvmStatic
    fun getBrarotoGrayTextRes(context: Context): Int =
        if (!checkIfContrast(context)) R.color.grayText
                else R.color.braroto_black


    /**
     * The light gray backgrounds become plain white with contrast on, both here and in
     * getBrarotoGrayXXLight.
     */
    @JvmStatic
    fun getBrarotoGrayXLight(context: Context) =
        if (!checkIfContrast(context)) ContextCompat.getColor(context,
                            R.color.braroto_gray_xlight
                    )
                else ContextCompat.getColor(context,
                            R.color.white
                    )


    @JvmStatic
    fun getBrarotoGrayXXLight(context: Context) =
        if (!checkIfContrast(context)) ContextCompat.getColor(context,
                            R.color.braroto_gray_xxlight
                    )
                else ContextCompat.getColor(context,
                            R.color.white
                    )

    /**
     * Under contrast, green and its dark variant both resolve to braroto_green_xdark.
     */
    @JvmStatic
    fun getBrarotoGreen(context: Context) =
        if (!checkIfContrast(context)) ContextCompat.getColor(context,
                            R.color.braroto_green
                    )
                else ContextCompat.getColor(context,
                            R.color.braroto_green_xdark
                    )

    @JvmStatic
    fun getBrarotoGreenDark(context: Context) =
        if (!checkIfContrast(context)) ContextCompat.getColor(context,
                            R.color.braroto_green_dark
                    )
                else ContextCompat.getColor(context,
                            R.color.braroto_green_xdark
                    )

    /**
     * Red works like green: both red getters resolve to braroto_red_xdark under contrast.
     */
    @JvmStatic
    fun getBrarotoRed(context: Context) =
        if (!checkIfContrast(context)) ContextCompat.getColor(context,
                            R.color.braroto_red
                    )
                else ContextCompat.getColor(context,
                            R.color.braroto_red_xdark
                    )

    @JvmStatic
    fun getBrarotoRedDark(context: Context) =
        if (!checkIfContrast(context)) ContextCompat.getColor(context,
                            R.color.braroto_red_dark
                    )
                else ContextCompat.getColor(context,
                            R.color.braroto_red_xdark
                    )

}
