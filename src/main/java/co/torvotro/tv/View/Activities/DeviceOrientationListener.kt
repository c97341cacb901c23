package co.torvotro.tv.View.Activities

import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import android.view.OrientationEventListener
import co.torvotro.tv.Extentions.requestUserOrientation
import co.torvotro.tv.databinding.ActivityLivePlayerBinding

class DeviceOrientationListener(
    private val binding: ActivityLivePlayerBinding,
    ctx: Context,
    private val activity: LivePlayerActivity
) : OrientationEventListener(ctx) {
    /**
     * Angles in the gaps such as 31..59 fall into ORIENTATION_UNDEFINED, so they never match a content
     * orientation and never trigger a request.
     */
    override fun onOrientationChanged(orientation: Int) {
        // Buckets the sensor angle: near upright -> portrait, near sideways -> landscape, otherwise undefined
        activity.devicePhysicalOrientation = when {
            (orientation in 330..360) or (orientation in 0..30) -> Configuration.ORIENTATION_PORTRAIT
            (orientation in 280..300) or (orientation in 60..80) -> Configuration.ORIENTATION_LANDSCAPE
            else -> Configuration.ORIENTATION_UNDEFINED
        }

        // A value of 1 means auto-rotate is enabled. When the setting is missing it defaults to 0,
        // which skips the request.
        val autoRotate = Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
        if (autoRotate == 1) {
            // The requested orientation is only released back to the user once the physical bucket
            // matches the content orientation, e.g. both landscape.
            if (activity.devicePhysicalOrientation == activity.deviceContentOrientation) {
                activity.requestUserOrientation()
            }
        }
    }
}
