/*
 * Extension functions that convert between the app's data models by copying fields into the
 * target's constructor, one direction per call. Channel and Data convert both ways. Data also
 * yields a MatcheX, and MatcheX yields a Match, so a Data record reaches Match in two steps.
 * League becomes Team, and the three player shapes each become PlayerX with isPlayer set to true.
 */
package co.torvotro.tv.Extentions

import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.DataModels.Data
import co.torvotro.tv.Model.DataModels.League
import co.torvotro.tv.Model.DataModels.Match
import co.torvotro.tv.Model.DataModels.MatcheX
import co.torvotro.tv.Model.DataModels.Player
import co.torvotro.tv.Model.DataModels.PlayerIn
import co.torvotro.tv.Model.DataModels.PlayerOut
import co.torvotro.tv.Model.DataModels.PlayerX
import co.torvotro.tv.Model.DataModels.Team

/**
 * Copies every field; image and imageTmp are taken from images, and a null images leaves them null.
 */
fun Data.toChannel(): Channel {
    return Channel(
        app = this.app,
        cat = this.cat,
        color = this.color,
        enable = this.enable,
        image = this.images?.image,
        imageTmp = this.images?.image,
        images = this.images,
        epg = this.epg,
        id = this.id,
        link = this.link,
        streamname = this.streamname,
        streams = this.streams,
        title = this.title,
        type = this.type,
        vorder = this.vorder
    )
}

/**
 * Unlike toChannel, image here comes from Channel's own image field rather than from images, so a
 * changed image survives the round trip.
 */
fun Channel.toData(): Data {
    return Data(
        app = this.app,
        cat = this.cat,
        color = this.color,
        enable = this.enable,
        images = this.images,
        image = this.image,
        epg = this.epg,
        id = this.id,
        link = this.link,
        streamname = this.streamname,
        streams = this.streams,
        title = this.title,
        type = this.type,
        vorder = this.vorder
    )
}

/**
 * League ranks map to Team's ranks field.
 */
fun League.toTeam(): Team {
    return Team(
        country = this.country,
        important = this.important,
        logo = this.logo,
        leagueFlag = this.leagueFlag,
        ranks = this.ranks,
        title = this.title,
        titleEn = this.titleEn,
        year = this.year,
        year2 = this.year2,
    )
}

/**
 * Only this player mapping passes titleAr and titleEn; the PlayerIn and PlayerOut versions leave
 * them out of the constructor call.
 */
fun Player.toPlayerX(): PlayerX {
    return PlayerX(
        isPlayer = true,
        birthdate = this.birthdate,
        height = this.height,
        image = this.image,
        name = this.name,
        nameEn = this.nameEn,
        nationalNumber = this.nationalNumber,
        nationalityName = this.nationalityName,
        number = this.number,
        titleAr = this.titleAr,
        titleEn = this.titleEn,
        weight = this.weight
    )
}

fun PlayerIn.toPlayerX(): PlayerX {
    return PlayerX(
        isPlayer = true,
        birthdate = this.birthdate,
        height = this.height,
        image = this.image,
        name = this.name,
        nameEn = this.nameEn,
        nationalNumber = this.nationalNumber,
        nationalityName = this.nationalityName,
        number = this.number,
        weight = this.weight
    )
}

fun PlayerOut.toPlayerX(): PlayerX {
    return PlayerX(
        isPlayer = true,
        birthdate = this.birthdate,
        height = this.height,
        image = this.image,
        name = this.name,
        nameEn = this.nameEn,
        nationalNumber = this.nationalNumber,
        nationalityName = this.nationalityName,
        number = this.number,
        weight = this.weight
    )
}

/**
 * Carries only id, teams, scores, kickOff and league; week, referee and stadium exist on MatcheX
 * but are not set here.
 */
fun Data.toMatchX(): MatcheX {
    return MatcheX(
        id = this.id,
        team1 = this.team1,
        team2 = this.team2,
        score1 = this.score1,
        score2 = this.score2,
        kickOff = this.kickOff,
        league = this.league
    )
}

fun MatcheX.toMatch(): Match {
    // The kickoff string is reordered from day-month-year to year-month-day, with seconds written
    // as :00. A null kickOff, or any parse failure caught by runCatching, gives a null kickoff
    // instead of throwing. Both formatters use the default time zone, so the clock time is
    // unchanged. Parsing is lenient, so out-of-range fields roll over rather than fail.
    return Match(
        id = this.id,
        team1 = this.team1,
        team2 = this.team2,
        score1 = this.score1,
        score2 = this.score2,
        // Match's kickoff is "yyyy-MM-dd HH:mm:ss"; MatcheX's kickOff is "dd-MM-yyyy HH:mm"
        kickoff = this.kickOff?.let { runCatching { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.text.SimpleDateFormat("dd-MM-yyyy HH:mm").parse(it)) }.getOrNull() },
        league = this.league,
        week = this.week,
        referee = this.referee,
        stadium = this.stadium
    )
}
