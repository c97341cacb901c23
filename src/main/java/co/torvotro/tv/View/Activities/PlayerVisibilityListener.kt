/*
 * Closes the quality-button options and the signal-meter message when the player controller
 * becomes hidden, so these pop-ups inside the player view close together with the controls.
 */
package co.torvotro.tv.View.Activities

import android.view.View
import co.torvotro.tv.R
import co.torvotro.tv.customViews.QualityButtonView
import co.torvotro.tv.customViews.SignalMeterView
import co.torvotro.tv.databinding.ActivityLivePlayerBinding
import com.google.android.exoplayer2.ui.PlayerControlView

class PlayerVisibilityListener(private val binding: ActivityLivePlayerBinding) :
    PlayerControlView.VisibilityListener {
    override fun onVisibilityChange(visibility: Int) {
        // Only GONE triggers this; changes to VISIBLE or INVISIBLE leave the pop-ups as they are.
        if (visibility == View.GONE) {
            binding.playerView.findViewById<QualityButtonView>(R.id.qualityButton).hideOptions()
            binding.playerView.findViewById<SignalMeterView>(R.id.signalMeter).hideMessage()
        }
    }
}
