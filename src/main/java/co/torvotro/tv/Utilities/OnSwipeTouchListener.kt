/*
 * Turns touch events on a view into four directional swipe callbacks that subclasses override.
 * Every touch goes to a GestureDetector, whose listener classifies flings by their dominant axis.
 * A fling must exceed both a distance and a speed threshold before the matching hook is called.
 */
package co.torvotro.tv.Utilities

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

open class OnSwipeTouchListener(val context: Context) : View.OnTouchListener {
    private val gestureDetector: GestureDetector
    /**
     * Distance is measured in pixels and velocity in pixels per second, as GestureDetector reports
     * them.
     */
    private val SWIPE_THRESHOLD = 100
    private val SWIPE_VELOCITY_THRESHOLD = 100

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(motionEvent)
    }

    private inner class GestureListener : GestureDetector.OnGestureListener {
        /**
         * Returning true makes onTouch consume ACTION_DOWN, so the view keeps receiving the rest
         * of the gesture and onFling can fire.
         */
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            try {
                val diffY = e2!!.y - e1!!.y
                val diffX = e2.x - e1.x
                // The larger axis wins. A move of 150 right and 40 down at 300 px/s horizontally
                // is a right swipe, while a 90-pixel horizontal move fails the distance check and
                // yields false.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        return true
                    }
                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeBottom()
                        } else {
                            onSwipeTop()
                        }
                        return true
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return false
        }

        override fun onLongPress(e: MotionEvent?) {
        }

        override fun onShowPress(e: MotionEvent?) {
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            return false
        }
    }

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    init {
        gestureDetector = GestureDetector(context, GestureListener())
    }
}
