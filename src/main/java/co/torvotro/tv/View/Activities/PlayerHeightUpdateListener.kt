/*
 * Applies each animated value as the player view's height in pixels. The animator must produce Int
 * values, or the cast fails.
 */
package co.torvotro.tv.View.Activities

import android.animation.ValueAnimator
import com.google.android.exoplayer2.ui.PlayerView

class PlayerHeightUpdateListener (
    private val playerView: PlayerView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        playerView.layoutParams.height = animation.animatedValue as Int
        // Reassigning the params requests a relayout, which changing height alone would not do.
        playerView.layoutParams = playerView.layoutParams
    }
}
