/*
 * Holds league details parsed by Gson and parcelled by hand. Each nullable Int and the rank list
 * get a 1/0 presence flag before their data. CREATOR reads the same sequence in the same order, so
 * a change to one side needs the matching change to the other.
 */
package co.torvotro.tv.Model.DataModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class League(
	@SerializedName("country")
	val country: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("important")
	val important: Int? = null,

	@SerializedName("logo")
	val logo: String? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("title_en")
	val titleEn: String? = null,

	@SerializedName("year")
	val year: String? = null,

	@SerializedName("year2")
	val year2: String? = null,

	@SerializedName("league_flag")
	val leagueFlag: String? = null,
	@SerializedName("ranks")
	val ranks:ArrayList<Rank?>?=null

) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(country)
		// A null id writes only 0, while an id of 7 writes 1 and then 7, which keeps the reader
		// aligned with the stream.
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
		if (important != null) {
			parcel.writeInt(1)
			parcel.writeInt(important)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(logo)
		parcel.writeString(title)
		parcel.writeString(titleEn)
		parcel.writeString(year)
		parcel.writeString(year2)
		parcel.writeString(leagueFlag)
		// The list is written as flag 1, then its size, then a flag and the Rank's own data for
		// each entry; two ranks with the second one null give 1, 2, 1, rank data, 0.
		if (ranks != null) {
			parcel.writeInt(1)
			parcel.writeInt(ranks.size)
			ranks.forEach {
				if (it != null) {
					parcel.writeInt(1)
					it.writeToParcel(parcel,0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
	}

	companion object CREATOR : Parcelable.Creator<League> {
		override fun createFromParcel(parcel: Parcel): League {
			return League(
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0)  {
					val size=parcel.readInt()
					ArrayList<Rank?>(size).apply {
							for (i in 0 until size) {
									// Each element's flag decides whether Rank's creator reads the
									// next bytes or a null is added, so list positions stay as
									// they were written.
									add(if (parcel.readInt() != 0) Rank.createFromParcel(parcel) else null)
								}
							}
				} else null
			)
		}

		override fun newArray(size: Int): Array<League?> {
			return arrayOfNulls(size)
		}
	}


}
