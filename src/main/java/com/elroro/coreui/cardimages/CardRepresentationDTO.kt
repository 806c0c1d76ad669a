/*
 * Holds one card's look as Gson reads it from JSON: image references at three sizes for each face,
 * text and background colours, a card-number prefix, a brand, and whether a chip is shown.
 * ImageHelper asks the cache for this type only to find out whether a card entry is stored.
 */
package com.elroro.coreui.cardimages

import com.google.gson.annotations.SerializedName

class CardRepresentationDTO {

    @SerializedName("prefix")
    var prefix: String? = null

    @SerializedName("brand")
    var brand: String? = null

    /**
     * Hyphenated JSON names are mapped to camelCase properties through SerializedName.
     */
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
     * Stays false when the JSON has no chip entry.
     */
    @SerializedName("chip")
    var chip: Boolean = false

    /**
     * Builds one line listing every field; null fields print as "null".
     */
    fun debugString(): String =
            " prefix [ ${this.prefix} ]  brand [ ${this.brand} ]  frontImageSmall [ ${this.frontImageSmall} ]" +
                    "  frontImage [ ${this.frontImage} ]  frontImageBig [ ${this.frontImageBig} ]  backImageSmall [ ${this.backImageSmall} ]" +
                    "  backImage [ ${this.backImage} ]  backImageBig [ ${this.backImageBig} ]  frontTextColor [ ${this.frontTextColor} ]" +
                    "  backTextColor [ ${this.backTextColor} ]  backgroundColor [ ${this.backgroundColor} ] " +
                    " chip [ ${this.chip} ] "
}
