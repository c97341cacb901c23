/*
 * Holds five nullable image strings that Gson fills and that pass between Android components as a
 * Parcelable; writeToParcel and the Parcel constructor must keep the same field order.
 */
package co.torvotro.tv.Model.DataModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Images(

	@SerializedName("circle")
	val circle: String? = null,

	@SerializedName("cover")
	val cover: String? = null,

	@SerializedName("custom")
	val custom: String? = null,

	@SerializedName("image")
	val image: String? = null,

	@SerializedName("featured")
	val featured: String? = null,
) : Parcelable {
	/**
	 * Reads the strings in the exact order writeToParcel writes them, because swapping either side
	 * would shift values into the wrong fields.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(circle)
		parcel.writeString(cover)
		parcel.writeString(custom)
		parcel.writeString(image)
		parcel.writeString(featured)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Images> {
		override fun createFromParcel(parcel: Parcel): Images {
			return Images(parcel)
		}

		override fun newArray(size: Int): Array<Images?> {
			return arrayOfNulls(size)
		}
	}
}
