package co.torvotro.tv.View.Activities

import androidx.lifecycle.Observer
import com.google.android.gms.cast.framework.CastState
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.databinding.ActivityLivePlayerBinding

class ChromecastStateObserver(
    private val binding: ActivityLivePlayerBinding,
    private val activity: LivePlayerActivity
) : Observer<Int> {
    /**
     * A null state is not CONNECTED, so it takes the local-playback branch.
     */
    override fun onChanged(castState: Int?) {
        // Any state other than CONNECTED hands playback back to the local player and sets the DLNA
        // controller to code 1.
        if (castState != CastState.CONNECTED) {
            activity.playerManager?.player?.playWhenReady = true
            // Code 1 hides the controller as GONE.
            binding.showDlnaController.visibility(1)
        } else {
            // CONNECTED drops any earlier DLNA session first, then pauses locally before sending
            // the current URL and title to the renderer.
            activity.connectify.dlnaConnectionTermination()
            activity.playerManager?.player?.playWhenReady = false
            // 2 is neither 0 nor 1, so the controller becomes VISIBLE.
            binding.showDlnaController.visibility(2)
            activity.connectify.beginPlayingMedia(activity.url, activity.channel?.title)
        }
    }
}
