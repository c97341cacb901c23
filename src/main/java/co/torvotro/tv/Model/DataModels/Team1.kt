/*
 * Holds one team record that Gson fills from JSON keys such as "name_en", and lets it pass between
 * Android components as a Parcelable. writeToParcel and createFromParcel must handle the fields in
 * the same order (groupImage, id, logo, name, nameEn, type), with each nullable Int preceded by a
 * 1/0 presence flag.
 */
package co.torvotro.tv.Model.DataModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Team1(

	@SerializedName("group_image")
	val groupImage: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("logo")
	val logo: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("name_en")
	val nameEn: String? = null,

	@SerializedName("type")
	val type: Int? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(groupImage)
		// Nullable ints are written as a presence flag (1/0) followed by the value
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

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Team1> {
		override fun createFromParcel(parcel: Parcel): Team1 {
			// Reads each presence flag before its Int. For example, a 0 flag for id gives null and
			// the next read is logo, so reordering either side shifts every later field.
			return Team1(
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null
			)
		}

		override fun newArray(size: Int): Array<Team1?> {
			return arrayOfNulls(size)
		}
	}
}
