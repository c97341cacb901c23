/*
 * Gson wrapper whose "team" key holds a single Team, null when absent.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class TeamById(
    @SerializedName("team")
    val team: Team? = null
)
