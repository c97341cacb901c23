/*
 * Holds one team's identity and image fields as Gson parses them from the JSON keys named in each
 * annotation, and lets Android pass the object between components as a Parcelable.
 */
package co.torvotro.tv.Model.DataModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Team2(
        @SerializedName("group_image") val groupImage: String? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("logo") val logo: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("name_en") val nameEn: String? = null,
        @SerializedName("type") val type: Int? = null
) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    /**
     * The writes must follow the same order as the reads in the secondary constructor, because
     * swapping any two would shift every later read. For example, id = 7 writes 1 and then 7,
     * while id = null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupImage)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(logo)
        parcel.writeString(name)
        parcel.writeString(nameEn)
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Team2> {
        override fun createFromParcel(parcel: Parcel): Team2 {
            return Team2(parcel)
        }

        /**
         * Android uses this when unparcelling arrays, and every slot starts as null until it is
         * filled.
         */
        override fun newArray(size: Int): Array<Team2?> {
            return arrayOfNulls(size)
        }
    }
}
