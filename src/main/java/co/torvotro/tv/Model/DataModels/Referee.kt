/*
 * Carries a referee's id and name from JSON and across Parcels; the nullable id is written as a
 * flag then the value, since a Parcel int cannot hold null.
 */
package co.torvotro.tv.Model.DataModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Referee(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Name") val name: String? = null
) : Parcelable {

    /**
     * For id 7 the parcel holds 1, 7, then the name; for a null id it holds 0, then the name.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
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

        writeString(name)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Referee> {
        override fun createFromParcel(parcel: Parcel): Referee {
            return Referee(parcel)
        }

        override fun newArray(size: Int): Array<Referee?> {
            return arrayOfNulls(size)
        }
    }
}
