/*
 * Gson groups a league with its "matches" list of MatcheX entries and reads the "matches_count"
 * value beside them.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class Matche(
    @SerializedName("league")
    val league: League? = null,
    @SerializedName("matches")
    val matches: ArrayList<MatcheX>? = null,
    @SerializedName("matches_count")
    val matchesCount: Int? = null
)
