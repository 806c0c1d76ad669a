/*
 * Holds one entry of a searchable list (identifier, optional icon resource or icon URL, display
 * name and value) and lets it pass through a Parcel. Two entries count as equal when their name
 * and value match.
 */
package com.teldelix.widgets.components.dialog.searchablelist.model

import android.os.Parcel
import android.os.Parcelable

open class SearchableVO(
    val id: String?,
    val iconResource: Int?,
    val name: String,
    val value: String,
    val iconUrl: String? = null
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them; a missing name or value
     * becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString()
    )

    /**
     * Ignores id and both icons, so hashCode below uses only name and value to stay consistent
     * with this.
     */
    override fun equals(other: Any?): Boolean {
        return name == (other as? SearchableVO)?.name && value == other.value
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(iconResource)
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchableVO> {
        override fun createFromParcel(parcel: Parcel): SearchableVO {
            return SearchableVO(parcel)
        }

        override fun newArray(size: Int): Array<SearchableVO?> {
            return arrayOfNulls(size)
        }
    }
}
