/*
 * Flips DLNA playback using the shared DlnaUtil.isPlaying flag as the current state. If it is
 * playing, pause is sent, otherwise play, and the button icon and flag follow.
 */
package co.torvotro.tv.View.Activities

import co.torvotro.tv.Utilities.DlnaUtil
import co.torvotro.tv.databinding.ActivityLivePlayerBinding

class DlnaPlayPauseToggle(
    private val binding: ActivityLivePlayerBinding,
    private val activity: LivePlayerActivity
) : () -> Unit {
    override fun invoke() {
        if (DlnaUtil.isPlaying) {
            activity.connectify.pause()
            binding.dlnaController.setPlayPause(false)
            DlnaUtil.isPlaying = false
        } else {
            activity.connectify.play()
            DlnaUtil.isPlaying = true
            binding.dlnaController.setPlayPause(true)
        }
    }
}
