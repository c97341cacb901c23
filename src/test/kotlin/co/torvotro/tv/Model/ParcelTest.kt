/*
 * Tests write models into a Parcel, read them back and compare them with equals. A field that is
 * lost or mixed up therefore fails the assertion. The first test covers the hand-written
 * Parcelables, with nulls, nested lists and negative numbers. The second covers models using
 * @Parcelize.
 */
package co.torvotro.tv.Model

import android.os.Parcel
import android.os.Parcelable
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.DataModels.Images
import co.torvotro.tv.Model.DataModels.League
import co.torvotro.tv.Model.DataModels.MatcheX
import co.torvotro.tv.Model.DataModels.PlayerX
import co.torvotro.tv.Model.DataModels.Rank
import co.torvotro.tv.Model.DataModels.Streams
import co.torvotro.tv.Model.DataModels.Team
import co.torvotro.tv.Model.DataModels.TeamX
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The models travel in Intents and Bundles: what is written must be read back in the same order. */
@RunWith(RobolectricTestRunner::class)
class ParcelTest {

    /**
     * writeParcelable records the class, and the read uses the value's own class loader to find it
     * again. The data position is reset to 0 so reading starts at the beginning, and the parcel is
     * recycled only after the value is read.
     */
    private fun <T : Parcelable> roundTrip(value: T): T {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(value, 0)
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        val read = parcel.readParcelable<T>(value.javaClass.classLoader)!!
        parcel.recycle()
        return read
    }

    @Test
    fun handWrittenParcelablesKeepEveryField() {
        val team = Team(name = "Falcons", id = 7, points = 12, team = TeamX(7, "Falcons", "Falcons", "logo"))
        // important = null and a null entry in ranks check that nulls inside the league and its
        // ranks survive the trip.
        val league = League(country = "EG", id = 3, important = null, logo = "l", title = "Cup", titleEn = "Cup",
            ranks = arrayListOf(Rank("A", arrayListOf(team)), null))
        // score2 = -1 and the two true flags check that negative and boolean fields are written
        // and read back.
        val match = MatcheX(id = 11, important = null, kickOff = "05-03-2024 18:30", score1 = 2, score2 = -1,
            status = "live", week = 4, title = "Final", type = "SEPARATOR", league = league, limit = "x",
            isSeparator = true, isHeader = true, counter = 3, date = "2024-03-05")
        assertEquals(match, roundTrip(match))
        assertEquals(league, roundTrip(league))
        // cover = null among filled strings checks that a null in the middle does not shift the
        // fields after it.
        val images = Images(circle = "c", cover = null, custom = "u", image = "i", featured = "f")
        assertEquals(images, roundTrip(images))
    }

    @Test
    fun parcelizedModelsKeepEveryField() {
        val channel = Channel(cat = "Sports", id = 5, title = "One", images = Images(image = "i"),
            streams = Streams(hd = "http://h", sd = "http://s"), type = 1)
        assertEquals(channel, roundTrip(channel))
        val player = PlayerX(isPlayer = false, isHeader = true, id = 9, name = "Goalkeepers")
        assertEquals(player, roundTrip(player))
    }
}
