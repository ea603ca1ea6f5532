/*
 * Holds the CVV digit count from the "digits_count" JSON field and passes it between Android
 * components as a Parcelable, using a presence flag written before the value.
 */
package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CvvConfig(
    @SerialName("digits_count")
    val digitsCount: Int? = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CvvConfig> = Creator()
    }

    class Creator : Parcelable.Creator<CvvConfig> {
        override fun createFromParcel(parcel: Parcel) = CvvConfig(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
        )

        override fun newArray(size: Int) = arrayOfNulls<CvvConfig>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The argument is evaluated before the outer write, so 3 gives 1 then 3 and null gives a
        // single 0; createFromParcel reads the second int only after a non-zero flag.
        parcel.writeInt(digitsCount?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
    }

    override fun describeContents() = 0
}
