/*
 * Describes one player's place in a team lineup, mapped by Gson from capitalised JSON keys. The
 * essential field stays false when its key is absent.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class Team2Lineup(
        @SerializedName("Essential") val essential: Boolean = false,
        @SerializedName("FormationLocation") val formationLocation: String? = null,
        @SerializedName("Player") val player: Player? = null,
        @SerializedName("Position") val position: Position? = null
)
