/*
 * Holds one flat record that can carry either a single match event (its section, event type,
 * minute, team, text and the player or substituted players involved) or the match's overall
 * details: kickoff, league, field, referee, both teams, their stats and their lineups.
 */
package co.torvotro.tv.Model.DataModels

/**
 * Every property is nullable and defaults to null, so callers can set only the fields they need by
 * name. Being a data class, its equality, hash code and copy all use every property, including the
 * two lineup lists.
 */
data class CustomMatchDetails(
    val sectionType:String? = null,
    val eventTypeId:String? = null,
    val eventTypeDescription:String? = null,
    val minute:Int? = null,
    val player:PlayerX? = null,
    val playerIn:PlayerIn? = null,
    val playerOut:PlayerOut? = null,
    val sectionId:Int? = null,
    val teamId: Int? = null,
    val text: String? = null,
    val kickoff: String? = null,
    val leagueLogo: String? = null,
    val leagueName: String? = null,
    val leagueNameAr: String? = null,
    val leagueWeeks: Int? = null,
    val soccerFieldName: String? = null,
    val soccerFieldNameAr: String? = null,
    val refereeName: String? = null,
    val team1Stats: Team1Stats? = null,
    val team2Stats: Team2Stats? = null,
    val team1: Team1? = null,
    val team2: Team2? = null,
    val team1Lineup: ArrayList<Team1Lineup>? = null,
    val team2Lineup: ArrayList<Team2Lineup>? = null
)
