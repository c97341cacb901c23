/*
 * Gson maps one match from capitalised JSON keys such as "Team1" and "Score1" into this type,
 * which bundles league, stadium, referee, lineups, stats and game events for each side.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a default, so a key missing from the JSON leaves null; only week
 * defaults to 0, and an explicit JSON null still sets it to null.
 */
data class Match(
    @SerializedName("CurrentMinute")
    val currentMinute: Int? = null,
    @SerializedName("GameEvents")
    val gameEvents: ArrayList<GameEvent>? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Kickoff")
    val kickoff: String? = null,
    @SerializedName("League")
    val league: League? = null,
    @SerializedName("PeriodScores")
    val periodScores: PeriodScores? = null,
    @SerializedName("Referee")
    val referee: Referee? = null,
    @SerializedName("Score1")
    val score1: Int? = null,
    @SerializedName("Score2")
    val score2: Int? = null,
    @SerializedName("Stadium")
    val stadium: Stadium? = null,
    @SerializedName("Team1")
    val team1: Team1? = null,
    @SerializedName("Team1Lineup")
    val team1Lineup: ArrayList<Team1Lineup>? = null,
    @SerializedName("Team1Stats")
    val team1Stats: Team1Stats? = null,
    @SerializedName("Team2")
    val team2: Team2? = null,
    @SerializedName("Team2Lineup")
    val team2Lineup: ArrayList<Team2Lineup>? = null,
    @SerializedName("Team2Stats")
    val team2Stats: Team2Stats? = null,
    @SerializedName("Week")
    val week: Int? = 0
)
