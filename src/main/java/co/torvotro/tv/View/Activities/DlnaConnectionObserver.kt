package co.torvotro.tv.View.Activities

import androidx.lifecycle.Observer
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.databinding.ActivityLivePlayerBinding

class DlnaConnectionObserver(
    private val binding: ActivityLivePlayerBinding,
    private val activity: LivePlayerActivity
) : Observer<Int> {
    override fun onChanged(connectionStatus: Int?) {
        // Any status other than 4 hands playback back to the local player and sets the DLNA
        // controller to code 1.
        if (connectionStatus != 4) {
            activity.playerManager?.player?.playWhenReady = true
            binding.showDlnaController.visibility(1)
        } else {
            // Status 4 drops any earlier DLNA session first, then pauses locally before sending
            // the current URL and title to the renderer.
            activity.connectify.dlnaConnectionTermination()
            activity.playerManager?.player?.playWhenReady = false
            binding.showDlnaController.visibility(2)
            activity.connectify.beginPlayingMedia(activity.url, activity.channel?.title)
        }
    }
}
