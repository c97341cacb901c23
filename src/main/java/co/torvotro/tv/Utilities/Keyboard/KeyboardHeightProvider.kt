package co.torvotro.tv.Utilities.Keyboard

import android.app.Activity
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Measures the soft keyboard with an invisible, full-height popup window that resizes with the
 * keyboard: the part of the screen below the popup's visible frame is the keyboard.
 */
class KeyboardHeightProvider(private val activity: Activity) {

    private val popupView = View(activity)
    /**
     * With width 0 the popup covers nothing. With full height, its frame follows the keyboard's
     * top edge.
     */
    private val popupWindow = PopupWindow(popupView, 0, ViewGroup.LayoutParams.MATCH_PARENT)
    private var observer: KeyboardHeightObserver? = null
    /**
     * -1 matches no real height or orientation, so the first measure always reports.
     */
    private var lastHeight = -1
    private var lastOrientation = -1

    init {
        // ADJUST_RESIZE makes the popup shrink when the keyboard opens, and measure reads that
        // shrinkage.
        popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        // The popup sits behind the keyboard, so the keyboard resizes it instead of covering it.
        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupView.viewTreeObserver.addOnGlobalLayoutListener { measure() }
    }

    /** Call once the activity's views are laid out (the popup needs the window token). */
    fun start() {
        val parent = activity.findViewById<View>(android.R.id.content)
        // showAtLocation needs the parent's window token, so start does nothing until then.
        // Repeated calls never show the popup twice.
        if (!popupWindow.isShowing && parent?.windowToken != null) {
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun close() {
        // The observer is cleared before dismissing, so a layout pass during dismissal reports
        // nothing.
        observer = null
        popupWindow.dismiss()
    }

    fun setKeyboardHeightObserver(observer: KeyboardHeightObserver?) {
        this.observer = observer
    }

    private fun measure() {
        val screenSize = Point()
        activity.windowManager.defaultDisplay.getSize(screenSize)
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)
        // For example, a screen height of 2000 with the frame bottom at 1200 gives 800. A frame
        // below the screen's height gives 0.
        val height = maxOf(screenSize.y - rect.bottom, 0)
        val orientation = activity.resources.configuration.orientation
        // Only changes are reported; the layout pass runs far more often than the keyboard moves.
        if (height == lastHeight && orientation == lastOrientation) return
        lastHeight = height
        lastOrientation = orientation
        observer?.onKeyboardHeightChanged(height, orientation)
    }
}
