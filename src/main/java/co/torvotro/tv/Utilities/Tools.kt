/*
 * Holds app-wide flags plus helpers that format a match result and open an update page.
 */
package co.torvotro.tv.Utilities

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.torvotro.tv.Extentions.tryCatch
import co.torvotro.tv.Model.DataModels.Notification
import java.text.SimpleDateFormat
import java.util.Date

object Tools {

    var notificationInfo: Notification? = null
    var isMainActivityAlive = false
    var isUserJoined = false

    /**
     * If both scores are given, for example 2 and 1, it returns "2 : 1" with true. Otherwise the
     * kick-off is parsed as day-month-year 24-hour time and reformatted as 12-hour time with an
     * AM/PM marker. A null or unparsable kickOff throws inside the try and gives an empty string,
     * and every non-score result is paired with false.
     */
    fun getResult(score1: Int? = -1, score2: Int? = -1, kickOff: String? = ""): Pair<String, Boolean> {
        return if (score1 == -1 || score2 == -1) {
            try {
                val sdf = SimpleDateFormat("hh:mm a")
                val fullDate: Date? = kickOff?.let {
                    SimpleDateFormat("dd-MM-yyyy HH:mm").parse(
                        it
                    )
                }
                Pair(sdf.format(fullDate), false)
            } catch (e: Exception) {
                Pair("", false)
            }
        } else Pair("$score1 : $score2", true)
    }

    /**
     * A null url does nothing. The intent is first pinned to the store app package, and if no
     * activity resolves for it, the same URL is opened with any viewer.
     */
    fun checkForUpdate(context : Context, url: String? = "https://play.google.com/store/apps/") {

        url?.let { updateAddress ->

            tryCatch({
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateAddress))
                intent.setPackage("com.android.vending")
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateAddress)))
                }
            })
        }
    }


}
