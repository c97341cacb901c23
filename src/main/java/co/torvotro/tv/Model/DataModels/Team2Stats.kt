/*
 * Carries one team's match statistics and kit colours as Gson parses them, with each JSON key
 * given in its annotation. Every field defaults to null, so a missing key leaves null rather than
 * zero.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from its exact annotated key, so editing a key such as "Possesion" changes
 * which JSON value reaches the field. Formation and the two colours are the only text fields here.
 */
data class Team2Stats(
    @SerializedName("Assists") val assists: Int? = null,
    @SerializedName("Blocks") val blocks: Int? = null,
    @SerializedName("Catches") val catches: Int? = null,
    @SerializedName("Corners") val corners: Int? = null,
    @SerializedName("Crosses") val crosses: Int? = null,
    @SerializedName("Formation") val formation: String? = null,
    @SerializedName("Fouls") val fouls: Int? = null,
    @SerializedName("Interceptions") val interceptions: Int? = null,
    @SerializedName("Offsides") val offsides: Int? = null,
    @SerializedName("Passes") val passes: Int? = null,
    @SerializedName("PenaltyKicks") val penaltyKicks: Int? = null,
    @SerializedName("PenaltySaves") val penaltySaves: Int? = null,
    @SerializedName("Possesion") val possesion: Int? = null,
    @SerializedName("RedCards") val redCards: Int? = null,
    @SerializedName("Saves") val saves: Int? = null,
    @SerializedName("ShirtColor") val shirtColor: String? = null,
    @SerializedName("ShortColor") val shortColor: String? = null,
    @SerializedName("Shots") val shots: Int? = null,
    @SerializedName("ShotsOnGoal") val shotsOnGoal: Int? = null,
    @SerializedName("Tackles") val tackles: Int? = null,
    @SerializedName("Touches") val touches: Int? = null,
    @SerializedName("YellowCards") val yellowCards: Int? = null
)
