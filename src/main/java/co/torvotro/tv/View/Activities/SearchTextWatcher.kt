/*
 * Watches the search field. Every text change drives the activity's text bar animation at once,
 * and each edit restarts a 500 ms delayed task.
 */
package co.torvotro.tv.View.Activities

import android.text.Editable
import android.text.TextWatcher
import java.util.Timer
import java.util.TimerTask

class SearchTextWatcher(private val activity: LivePlayerActivity) : TextWatcher {

    private var timer: Timer = Timer()

    override fun afterTextChanged(s: Editable?) {
        // A cancelled java.util.Timer cannot schedule again, so a new Timer replaces it. Only the
        // last edit's task survives the delay.
        timer.cancel()
        timer = Timer()
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    s.toString()
                }
            },
            500L
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Update the animation based on the new text
        activity.textBarAnimation(s.toString())
    }
}
