/*
 * Gson pairs the JSON "counter" value with the "matches" list, each element a Matche.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class MatchByDate (
    @SerializedName("counter")
    val counter: Int? = null,
    @SerializedName("matches")
    val matches: ArrayList<Matche>? = null
)
