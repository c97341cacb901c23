/*
 * Carries a stadium's id, image and names from JSON and across Parcels. The Parcel constructor
 * must read in the same order writeToParcel writes, or fields shift into one another.
 */
package co.torvotro.tv.Model.DataModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Stadium(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("name_en") val nameEn: String? = null
) : Parcelable {

    /**
     * The id flag comes first, then the id only when the flag is nonzero, then image, name and
     * nameEn; swapping two string reads would silently exchange their values.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (id != null) {
            writeInt(1)
            writeInt(id)
        } else {
            writeInt(0)
        }
        writeString(image)
        writeString(name)
        writeString(nameEn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Stadium> {
        override fun createFromParcel(parcel: Parcel): Stadium {
            return Stadium(parcel)
        }

        override fun newArray(size: Int): Array<Stadium?> {
            return arrayOfNulls(size)
        }
    }
}
