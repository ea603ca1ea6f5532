/*
 * Describes one express payment option parsed from JSON, with every field nullable, and passes it
 * between Android components as a Parcelable. Creator.createFromParcel must read fields in exactly
 * the order writeToParcel writes them, so any added or reordered field changes both.
 */
package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpressMethod(
    val id: String? = null,
    val title: String? = null,
    val isSelected: Boolean? = null,
    @SerialName("confirmation_required")
    val confirmationRequired: Boolean? = null,
    val icons: List<String>? = null,
    val type: MethodType? = MethodType.EXPRESS_METHOD
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpressMethod> = Creator()
    }

    class Creator : Parcelable.Creator<ExpressMethod> {
        /**
         * Each nullable Boolean and the type begin with a presence int; a zero flag skips the next
         * read and leaves the field null.
         */
        override fun createFromParcel(parcel: Parcel) = ExpressMethod(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.createStringArrayList(),
            parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<MethodType>().createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<ExpressMethod>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // For non-null values, flag 1 is written inside let before the outer write, so true
        // becomes 1,1, false 1,0 and null a single 0.
        parcel.writeInt(isSelected?.let {
            parcel.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
        parcel.writeInt(confirmationRequired?.let {
            parcel.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
        parcel.writeStringList(icons)
        // A null type writes only 0, so after unparcelling it stays null instead of taking the
        // EXPRESS_METHOD default.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            type.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
