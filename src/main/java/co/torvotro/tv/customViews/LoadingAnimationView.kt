/*
 * Shows either a Lottie loading animation or an error state with a message, avatar and retry
 * button. A retry tap narrows the button from 128dp to 42dp and then shows the progress bar inside
 * it. The next setError waits 800 ms, then widens the button back and makes it tappable again.
 * isClicked and isRetryClickable carry this state between the tap and setError.
 */
package co.torvotro.tv.customViews

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import co.torvotro.tv.Extentions.dpToPx
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.R

import com.airbnb.lottie.LottieAnimationView

class LoadingAnimationView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val retryButton: TextView
    private val progressbar: ProgressBar
    private val container: ConstraintLayout
    private val errorMessage: TextView
    private val errorAvatar: ImageView
    private val lottieAnimation: LottieAnimationView

    private var isClicked = false
    private var isRetryClickable = true
    init {
        inflate(context, R.layout.custom_loading_animation, this)
        retryButton = this.findViewById(R.id.customView_retryBut)
        progressbar = this.findViewById(R.id.customView_progressBar)
        container = this.findViewById(R.id.customView_container)
        errorMessage = this.findViewById(R.id.customView_text)
        errorAvatar = this.findViewById(R.id.errorAvatar)
        lottieAnimation = this.findViewById(R.id.lottieAnimation)
        lottieAnimation.enableMergePathsForKitKatAndAbove(true)
        // These sizes match the animation endpoints, so the first width animation starts from the
        // width actually laid out.
        retryButton.layoutParams.width = context.dpToPx(128)
        retryButton.layoutParams.height = context.dpToPx(42)
        progressbar.layoutParams.width = context.dpToPx(36)
        progressbar.layoutParams.height = context.dpToPx(36)
    }

    // visibility codes: 2 shows the view, 1 hides it
    fun hide() {
        container.visibility(1)
    }

    fun show() {
        // Only the views are reset here; the two flags keep their values, so after a tap retry
        // stays disabled until setError restores the button.
        hideErrorViews()
        lottieAnimation.visibility(2)
        container.visibility(2)
    }

    fun setError(error: Int) {
        lottieAnimation.visibility(1)
        errorMessage.set(context.resources.getString(error))
        errorMessage.visibility(2)
        retryButton.visibility(2)
        errorAvatar.visibility(2)
        lottieAnimation.cancelAnimation()
        // isClicked is true only after a retry tap, so a first error just shows the button; after
        // a tap the button is restored 800 ms later, once the 300 ms shrink has had time to
        // finish.
        if (isClicked) Handler().postDelayed({ unClickedAnimation() }, 800)

    }

    private fun hideErrorViews() {
        progressbar.visibility(1)
        retryButton.visibility(1)
        errorMessage.visibility(1)
        errorAvatar.visibility(1)
    }

    fun onRetryClick(block: () -> Unit) {
        retryButton.setOnClickListener {
            // Taps are ignored while a retry is pending; the flag returns to true only when the
            // widening animation ends.
            if (isRetryClickable) {
                isRetryClickable = false
                isClicked = true
                clickedAnimation()
                block()
            }
        }

    }

    //animation functions
    private fun clickedAnimation() {
        animation(context.dpToPx(128), context.dpToPx(42)).addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            // The spinner appears only after the button has finished narrowing, so it shows inside
            // the 42dp button.
            override fun onAnimationEnd(animator: Animator) {
                progressbar.visibility(2)
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

        })
    }

    private fun unClickedAnimation() {
        progressbar.visibility(1)

        animation(context.dpToPx(42), context.dpToPx(128)).addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                retryButton.setTextColor(ContextCompat.getColor(context, R.color.whiteText))
                // Resetting both flags here is what lets the next tap start a retry again.
                isRetryClickable = true
                isClicked = false
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

        })
    }

    private fun animation(old: Int, new: Int) :ValueAnimator{
        // The text takes colorPrimary during either direction; unClickedAnimation sets it back to
        // whiteText at the end.
        retryButton.setTextColor(ContextCompat.getColor(retryButton.context, R.color.colorPrimary))
        val animator = ValueAnimator.ofInt(old, new)
        animator.addUpdateListener { valueAnimator ->
            retryButton.layoutParams.width = valueAnimator.animatedValue as Int
            // Assigning the params back goes through setLayoutParams, which requests a new layout;
            // changing the width field alone would not resize the button on screen.
            retryButton.layoutParams = retryButton.layoutParams
        }
        animator.duration = 300
        // The animator is started before it is returned, so callers add their listener after
        // start; with a 300 ms duration the end callback still reaches them.
        animator.start()
        return animator
    }
}
