/*
 * Ends the DLNA session and sets the shared DlnaUtil.isPlaying flag to false. It then sets the
 * controller to visibility code 1 and resumes local playback.
 */
package co.torvotro.tv.View.Activities

import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.Utilities.DlnaUtil
import co.torvotro.tv.databinding.ActivityLivePlayerBinding

class DlnaDisconnectAction(
    private val binding: ActivityLivePlayerBinding,
    private val activity: LivePlayerActivity
) : () -> Unit {
    override fun invoke() {
        activity.connectify.dlnaConnectionTermination()
        DlnaUtil.isPlaying = false
        binding.showDlnaController.visibility(1)
        // Local playback resumes only after the renderer session has been terminated.
        activity.playerManager?.player?.playWhenReady = true
    }
}
