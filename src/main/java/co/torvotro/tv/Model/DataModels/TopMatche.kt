package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

/**
 * One day of matches with its count and date.
 */
data class TopMatche(
    @SerializedName("matches_count")
    val matchesCount: Int? = null,
    @SerializedName("matches")
    val matches: ArrayList<MatcheX>? = null,
    @SerializedName("date")
    val date: String? = null
)
