/*
 * Holds one response: a counter plus lists of regular and top matches.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Matches(
    @SerializedName("counter")
    val counter: Int?=null,
    @SerializedName("matches")
    val matches: ArrayList<Matche>?=null,
    @SerializedName("top_matches")
    val topMatches: ArrayList<TopMatche>?=null
)
