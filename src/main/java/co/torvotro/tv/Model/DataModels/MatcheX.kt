/*
 * Holds one match row that Gson fills from JSON and that Android passes between components as a
 * Parcelable. writeToParcel writes every field in a fixed order, putting a 1/0 presence flag
 * before each nullable number or nested object. Creator.createFromParcel reads that same sequence
 * back, position by position, into the constructor. Any field that is added, removed or reordered
 * must change in both methods together.
 */
package co.torvotro.tv.Model.DataModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The fields type, league, limit, isSeparator, isHeader, counter and date have no SerializedName.
 * type defaults to "ITEM", and both booleans default to false.
 */
data class MatcheX(
    @SerializedName("id")
    var id: Int?=null,
    @SerializedName("important")
    val important: Int?=null,
    @SerializedName("kick_off")
    val kickOff: String?=null,
    @SerializedName("score1")
    val score1: Int?=null,
    @SerializedName("score2")
    val score2: Int?=null,
    @SerializedName("stadium")
    val stadium: Stadium?=null,
    @SerializedName("status")
    val status: String?=null,
    @SerializedName("team1")
    val team1: Team1?=null,
    @SerializedName("team2")
    val team2: Team2?=null,
    @SerializedName("Referee")
    val referee: Referee?=null,
    @SerializedName("Week")
    val week: Int?=0,
    @SerializedName("title")
    val title: String? = null,
    val type : String="ITEM",
    val league : League? = null,
    var limit : String?=null,
    val isSeparator : Boolean = false,
    val isHeader : Boolean= false,
    val counter : Int?=0,
    val date : String? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MatcheX> = Creator()
    }

    /**
     * Returns 0, so the parcel reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable value is written as a flag and then the value: id = 7 writes 1 then 7, while
        // a null id writes only 0, so the reader knows whether a second int follows.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } else {
            parcel.writeInt(0)
        }
        if (important != null) {
            parcel.writeInt(1)
            parcel.writeInt(important)
        } else {
            parcel.writeInt(0)
        }
        // Strings need no flag, because writeString records null itself and readString gives it
        // back.
        parcel.writeString(kickOff)
        if (score1 != null) {
            parcel.writeInt(1)
            parcel.writeInt(score1)
        } else {
            parcel.writeInt(0)
        }
        if (score2 != null) {
            parcel.writeInt(1)
            parcel.writeInt(score2)
        } else {
            parcel.writeInt(0)
        }
        if (stadium != null) {
            parcel.writeInt(1)
            // Nested objects are written inline into this parcel, and Stadium.CREATOR must read
            // exactly what this writes before the next field starts.
            stadium.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
        if (team1 != null) {
            parcel.writeInt(1)
            team1.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (team2 != null) {
            parcel.writeInt(1)
            team2.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (referee != null) {
            parcel.writeInt(1)
            referee.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (week != null) {
            parcel.writeInt(1)
            parcel.writeInt(week)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        // type is non-null, so it is always written, and on read a null string falls back to
        // "ITEM".
        parcel.writeString(type)
        if (league != null) {
            parcel.writeInt(1)
            league.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(limit)
        // Each boolean is stored as an int, 1 for true and 0 for false, and read back with != 0.
        parcel.writeInt(if (isSeparator) 1 else 0)
        parcel.writeInt(if (isHeader) 1 else 0)
        if (counter != null) {
            parcel.writeInt(1)
            parcel.writeInt(counter)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(date)
    }

    class Creator : Parcelable.Creator<MatcheX> {
        /**
         * The arguments are evaluated in order, so each flag is read just before its value. This
         * order must match writeToParcel exactly, or every later field shifts.
         */
        override fun createFromParcel(parcel: Parcel): MatcheX = MatcheX(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) Stadium.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            if (parcel.readInt() != 0) Team1.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) Team2.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) Referee.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString() ?: "ITEM", // type
            if (parcel.readInt() != 0) League.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(), // limit
            parcel.readInt() != 0, // isSeparator
            parcel.readInt() != 0, // isHeader
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString() // date
        )
        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<MatcheX?> = arrayOfNulls(size)
    }
}
