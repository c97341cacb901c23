/*
 * Routes a tap on the DLNA control. The keyboard is hidden first, then DlnaUtil.isConnected
 * decides between expanding the sliding panel and asking connectify to list devices.
 */
package co.torvotro.tv.View.Activities

import android.view.View
import co.torvotro.tv.Extentions.hideKeyboard
import co.torvotro.tv.Utilities.DlnaUtil
import co.torvotro.tv.databinding.ActivityLivePlayerBinding
import com.sothree.slidinguppanel.SlidingUpPanelLayout

class DlnaPanelClickListener(
    private val binding: ActivityLivePlayerBinding,
    private val activity: LivePlayerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.hideKeyboard()
        if (DlnaUtil.isConnected) {
            binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        } else {
            // When not connected, the panel state is left alone, so it only expands on a tap made
            // after connecting.
            activity.connectify.showDlnaDevices()
        }
    }
}
