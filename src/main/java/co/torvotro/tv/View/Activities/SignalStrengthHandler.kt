/*
 * Handles signal meter readings on the UI thread. Int.MAX_VALUE marks a lost connection.
 */
package co.torvotro.tv.View.Activities

import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.R
import co.torvotro.tv.customViews.SignalMeterView
import co.torvotro.tv.databinding.ActivityLivePlayerBinding

class SignalStrengthHandler(
    private val binding: ActivityLivePlayerBinding,
    private val activity: LivePlayerActivity
) : (Int) -> Unit {
    override fun invoke(meterValue: Int) {
        activity.runOnUiThread {
            if (meterValue == Int.MAX_VALUE) {
                activity.isNoConnection = true
                binding.loadingProgress.visibility(2)
            }
            // The media source is re-initialised once per outage. For example, readings MAX, MAX,
            // 3 set the flag twice, then the 3 clears it and reloads activity.url.
            if (meterValue != Int.MAX_VALUE && activity.isNoConnection) {
                activity.isNoConnection = false
                activity.playerManager?.initializeMediaSource(activity.url)
            }
            // Every reading reaches the meter, including the MAX_VALUE marker.
            activity.findViewById<SignalMeterView>(R.id.signalMeter).changeMeterValue(meterValue)
        }
    }
}
