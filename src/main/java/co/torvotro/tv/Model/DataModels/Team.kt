/*
 * Holds one team record parsed from JSON through Gson's SerializedName keys: standings numbers,
 * players, a nested TeamX and a list of Rank entries, plus fields with no key that Gson matches by
 * property name. As a Parcelable it can also pass between Android components. writeToParcel
 * flattens the fields in a fixed sequence, and the Parcel constructor, reached through CREATOR,
 * reads them back in exactly that sequence. Adding, removing or reordering a field on one side
 * only misaligns every later read.
 */
package co.torvotro.tv.Model.DataModels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Team(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("name_en")
    val nameEn: String? = null,
    @SerializedName("players")
    val players: ArrayList<Player>? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("group_image")
    val groupImage: String? = null,
    @SerializedName("goals_at")
    val goalsAt: Int? = null,
    @SerializedName("goals_for")
    val goalsFor: Int? = null,
    @SerializedName("group")
    val group: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("lost")
    val lost: Int? = null,
    @SerializedName("played")
    val played: Int? = null,
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("rank")
    val rank: Int? = null,
    @SerializedName("remaining")
    val remaining: Int? = null,
    @SerializedName("team")
    val team: TeamX? = null,
    @SerializedName("tied")
    val tied: Int? = null,
    @SerializedName("won")
    val won: Int? = null,
    val isSubHeader: Boolean=false,
    val country:String? =null,
    val important:Int? =null,
    val leagueFlag:String? =null,
    val ranks: ArrayList<Rank?>? = null,
    val title:String? =null,
    val titleEn:String? =null,
    val year:String? =null,
    val year2:String? =null,
    var counter:Int? =null

    ): Parcelable{
    // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            arrayListOf<Player>().apply {
                val size = parcel.readInt()
                // Players are read with readParcelable because writeToParcel stores them with
                // writeParcelable, which also records each element's class name; the Player class
                // loader lets that name be resolved.
                for (i in 0 until size) { add(parcel.readParcelable(Player::class.java.classLoader)!!) }
            }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) {
            // TeamX is read directly through its CREATOR to match writeToParcel, which writes its
            // fields inline with no class name.
            TeamX.CREATOR.createFromParcel(parcel)
        } else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            arrayListOf<Rank?>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Each rank carries its own flag so null entries keep their positions; for
                    // example [r, null] is stored as 1, 2, 1, r's fields, 0.
                    val flag = parcel.readInt()
                    if(flag != 0) add(Rank.CREATOR.createFromParcel(parcel))
                    else add(null)
                }
            }
        } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null

    )

    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(nameEn)
        // A null list writes only 0; a present list writes 1, then its size, then its elements.
        parcel.writeInt(if (players != null) 1 else 0)
        players?.let {
            parcel.writeInt(it.size)
            it.forEach { t -> parcel.writeParcelable(t, 0) }
        }
        parcel.writeInt(if (type != null) 1 else 0)
        type?.let { parcel.writeInt(it) }
        // Strings go out without a flag because writeString stores null itself and readString
        // returns it.
        parcel.writeString(logo)
        parcel.writeString(groupImage)
        // The same rule holds for every Int?: a goalsAt of 3 writes 1 then 3, a null writes just
        // 0, and the reader sees 0 and skips the value read.
        parcel.writeInt(if (goalsAt != null) 1 else 0)
        goalsAt ?.let { parcel.writeInt(it) }
        parcel.writeInt(if (goalsFor != null) 1 else 0)
        goalsFor?.let { parcel.writeInt(it) }
        parcel.writeString(group)
        parcel.writeInt(if (id != null) 1 else 0)
        id?.let { parcel.writeInt(it) }
        parcel.writeInt(if (lost != null) 1 else 0)
        lost?.let { parcel.writeInt(it) }
        parcel.writeInt(if (played != null) 1 else 0)
        played?.let { parcel.writeInt(it) }
        parcel.writeInt(if (points != null) 1 else 0)
        points?.let { parcel.writeInt(it) }
        parcel.writeInt(if (rank != null) 1 else 0)
        rank?.let { parcel.writeInt(it) }
        parcel.writeInt(if (remaining != null) 1 else 0)
        remaining?.let { parcel.writeInt(it) }
        parcel.writeInt(if (team != null) 1 else 0)
        // TeamX is written inline, so the reader must use TeamX.CREATOR rather than
        // readParcelable.
        team?.let { it1 -> it1.writeToParcel(parcel, 0) }
        parcel.writeInt(if (tied != null) 1 else 0)
        tied?.let { parcel.writeInt(it) }
        parcel.writeInt(if (won != null) 1 else 0)
        won?.let { parcel.writeInt(it) }
        // The non-null Boolean is stored as 1 or 0 and read back as != 0.
        parcel.writeInt(if (isSubHeader) 1 else 0)
        parcel.writeString(country)
        parcel.writeInt(if (important != null) 1 else 0)
        important?.let { parcel.writeInt(it) }
        parcel.writeString(leagueFlag)
        parcel.writeInt(if (ranks != null) 1 else 0)
        ranks?.let {
            parcel.writeInt(it.size)
            it.forEach { t ->
                parcel.writeInt(if (t != null) 1 else 0)
                t?.writeToParcel(parcel, 0)
            }
        }
        parcel.writeString(title)
        parcel.writeString(titleEn)
        parcel.writeString(year)
        parcel.writeString(year2)
        // counter, the only var, is written last, so it must stay the last value the constructor
        // reads.
        parcel.writeInt(if (counter != null) 1 else 0)
        counter?.let { parcel.writeInt(it) }
    }
    /**
     * Naming the companion CREATOR makes it compile to the static CREATOR field that Android looks
     * up when unparcelling a Team.
     */
    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team { return Team(parcel) }
        /**
         * Returns an array of nulls for Parcel to fill when it reads Team arrays.
         */
        override fun newArray(size: Int): Array<Team?> { return arrayOfNulls(size) }
    }
}
