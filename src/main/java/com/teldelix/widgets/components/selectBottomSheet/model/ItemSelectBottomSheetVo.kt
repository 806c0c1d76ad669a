/*
 * Holds a list entry's title and an optional drawable resource id, and makes it Parcelable so it
 * can be written to a Parcel and rebuilt through CREATOR. The fields must be read back in the same
 * order they are written.
 */
package com.teldelix.widgets.components.selectBottomSheet.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

class ItemSelectBottomSheetVo(
    val title: String,
    @DrawableRes
    val image: Int? = null
) : Parcelable {
    /**
     * Reads title then image, matching writeToParcel; a null string comes back as "" and a value
     * that is not an Int as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Written as a value so that a missing image is read back as null
        parcel.writeValue(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemSelectBottomSheetVo> {
        override fun createFromParcel(parcel: Parcel): ItemSelectBottomSheetVo {
            return ItemSelectBottomSheetVo(parcel)
        }

        override fun newArray(size: Int): Array<ItemSelectBottomSheetVo?> {
            return arrayOfNulls(size)
        }
    }
}
