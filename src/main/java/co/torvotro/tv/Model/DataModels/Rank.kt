/*
 * Holds one ranking group parsed by Gson and lets it pass through Android Parcels. The private
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so the two must
 * change together.
 */
package co.torvotro.tv.Model.DataModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Rank(
    @SerializedName("group_name") val groupName: String? = null,
    @SerializedName("teams") val teams: ArrayList<Team>? = null
) : Parcelable {

    // Teams are stored as a presence flag, then the count, then each team
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val count = parcel.readInt()
            ArrayList<Team>(count).apply {
                // Each team is rebuilt by Team's own creator, so Team's parcel format must stay
                // consistent too.
                repeat(count) { add(Team.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(groupName)
        if (teams != null) {
            writeInt(1)
            // The count goes before the teams because the reader uses it to know how many to read;
            // an empty list writes 1 then 0 and comes back empty, not null.
            writeInt(teams.size)
            for (team in teams) {
                team.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rank> {
        override fun createFromParcel(parcel: Parcel): Rank {
            return Rank(parcel)
        }

        override fun newArray(size: Int): Array<Rank?> {
            return arrayOfNulls(size)
        }
    }
}
