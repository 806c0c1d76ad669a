/*
 * Describes how a card is drawn, filled by Gson from JSON whose hyphenated keys are mapped through
 * the annotations: image references at three sizes for each side, text and background colours, and
 * a chip flag. debugString writes every field into one line.
 */
package com.braroto.features.cards.models

import com.google.gson.annotations.SerializedName

class CardRepresentationVO {
    @SerializedName("prefix")
    var prefix: String? = null

    @SerializedName("brand")
    var brand: String? = null

    @SerializedName("front-image-small")
    var frontImageSmall: String? = null

    @SerializedName("front-image")
    var frontImage: String? = null

    @SerializedName("front-image-big")
    var frontImageBig: String? = null

    @SerializedName("back-image-small")
    var backImageSmall: String? = null

    @SerializedName("back-image")
    var backImage: String? = null

    @SerializedName("back-image-big")
    var backImageBig: String? = null


    @SerializedName("front-text-color")
    var frontTextColor: String? = null

    @SerializedName("back-text-color")
    var backTextColor: String? = null

    @SerializedName("background-color")
    var backgroundColor: String? = null

    /**
     * Gson builds this class through its no-argument constructor, so when the JSON has no chip key
     * the value stays false.
     */
    @SerializedName("chip")
    var chip: Boolean = false

    /**
     * Each field becomes " name [ value ] " in declaration order, and a null shows as the text
     * null, so prefix "4" with brand unset gives " prefix [ 4 ]  brand [ null ] ".
     */
    fun debugString(): String {
        return StringBuilder()
            .append(" prefix [ ").append(prefix)
            .append(" ] ")
            .append(" brand [ ").append(brand)
            .append(" ] ")
            .append(" frontImageSmall [ ").append(frontImageSmall)
            .append(" ] ")
            .append(" frontImage [ ").append(frontImage)
            .append(" ] ")
            .append(" frontImageBig [ ").append(frontImageBig)
            .append(" ] ")
            .append(" backImageSmall [ ").append(backImageSmall)
            .append(" ] ")
            .append(" backImage [ ").append(backImage)
            .append(" ] ")
            .append(" backImageBig [ ").append(backImageBig)
            .append(" ] ")
            .append(" frontTextColor [ ").append(frontTextColor)
            .append(" ] ")
            .append(" backTextColor [ ").append(backTextColor)
            .append(" ] ")
            .append(" backgroundColor [ ").append(backgroundColor)
            .append(" ] ")
            .append(" chip [ ").append(chip)
            .append(" ] ")
            .toString()
    }
}
