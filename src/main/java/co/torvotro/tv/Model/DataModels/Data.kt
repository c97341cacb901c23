/*
 * Describes one JSON object that Gson fills through the @SerializedName keys, so some Kotlin names
 * differ from their keys, as kick_off becomes kickOff and leagueById becomes league. Nested
 * objects are read into Images, Streams, League, Team1, Team2 and Stadium instances.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so Kotlin also emits a no-argument constructor
 * that Gson can call, and keys absent from the JSON stay null. As a data class, equals and
 * hashCode compare all 27 fields.
 */
data class Data (
    @SerializedName("app") val app: String? = null,
    @SerializedName("cat") val cat: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("enable") val enable: Int? = null,
    @SerializedName("epg") val epg: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("images") val images: Images? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("streamname") val streamname: String? = null,
    @SerializedName("streams") val streams: Streams? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("vorder") val vorder: Int? = null,
    @SerializedName("kick_off") val kickOff : String? = null,
    @SerializedName("leagueById") val league : League? = null,
    @SerializedName("score1") val score1: Int? = null,
    @SerializedName("score2") val score2: Int? = null,
    @SerializedName("team1") val team1 : Team1? = null,
    @SerializedName("team2") val team2 : Team2? = null,
    @SerializedName("first_team") val first_team : String? = null,
    @SerializedName("second_team") val second_team : String? = null,
    @SerializedName("date_from") val date_from : String? = null,
    @SerializedName("date_to") val date_to : String? = null,
    @SerializedName("color1") val color1 : String? = null,
    @SerializedName("color2") val color2 : String? = null,
    @SerializedName("stadium") val stadium : Stadium? = null
)
