/*
 * Holds a team's id, two names and logo, read from JSON by Gson and passed between Android
 * components as a hand-written Parcelable.
 */
package co.torvotro.tv.Model.DataModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeamX(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("name_en")
    val nameEn: String? = null,
    @SerializedName("logo")
    val logo: String? = null
) : Parcelable {
    // id is preceded by a presence flag (1 = present, 0 = null); strings carry null themselves.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Write order must match the Parcel constructor exactly: presence flag, optional id, name,
     * nameEn, logo. For example, id 7 writes 1 then 7, while a null id writes only 0 and the
     * strings follow straight after.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (id != null) 1 else 0)
        id?.let { parcel.writeInt(it) }
        parcel.writeString(name)
        parcel.writeString(nameEn)
        parcel.writeString(logo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, so Android finds the static CREATOR field it uses to rebuild
     * TeamX from a parcel or make arrays of it.
     */
    companion object CREATOR : Parcelable.Creator<TeamX> {
        override fun createFromParcel(parcel: Parcel): TeamX { return TeamX(parcel) }
        override fun newArray(size: Int): Array<TeamX?> { return arrayOfNulls(size) }
    }
}
