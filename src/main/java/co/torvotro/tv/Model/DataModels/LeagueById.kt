/*
 * Gson maps the JSON "league" object into this nullable single-league holder.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class LeagueById(
    @SerializedName("league")
    val league: League? = null
)
