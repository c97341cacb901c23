package co.torvotro.tv.Utilities.Keyboard

/** Told the soft keyboard's height in pixels (0 when closed) and the screen orientation. */
interface KeyboardHeightObserver {
    /**
     * orientation is a Configuration.ORIENTATION_ value from the activity's resources.
     */
    fun onKeyboardHeightChanged(height: Int, orientation: Int)
}
