/*
 * Drives the loading indicator from player callbacks. It writes visibility codes 1 and 2 to the
 * same view, so whichever callback fires last decides the state.
 */
package co.torvotro.tv.View.Activities

import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.databinding.ActivityLivePlayerBinding
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

class PlayerStateListener(
    private val errorBinding: ActivityLivePlayerBinding,
    private val loadingBinding: ActivityLivePlayerBinding
) : Player.EventListener {

    override fun onPlayerError(error: ExoPlaybackException?) {
        super.onPlayerError(error)
        // A null error or a null message leaves the indicator unchanged. Any error with a message
        // sets code 1.
        error?.message?.let { message ->
            message.toLowerCase().contains("404".toLowerCase())
            errorBinding.loadingProgress.visibility(1)
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
        // Code 2 while loading, for example true gives 2 and false gives 1.
        loadingBinding.loadingProgress.visibility(if (isLoading) 2 else 1)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // Only playWhenReady is checked and playbackState is ignored, so a paused player gets code
        // 2 even when it is buffered.
        loadingBinding.loadingProgress.visibility(if (!playWhenReady) 2 else 1)
    }
}
