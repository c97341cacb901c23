/*
 * Asks for confirmation before leaving a chat room. The dialog's positive button is wired to
 * JoinLeaveChatAction and the leave texts are shown.
 */
package co.torvotro.tv.View.Activities

import android.view.View
import co.torvotro.tv.R
import co.torvotro.tv.databinding.ActivityLivePlayerBinding

class LeaveRoomClickListener(
    private val binding: ActivityLivePlayerBinding,
    private val activity: LivePlayerActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The listener must be set before dialogSetup, because it replaces whatever action the
        // dialog held before.
        binding.messageDialog.onPositiveClickListener(JoinLeaveChatAction(binding, activity))
        binding.messageDialog.dialogSetup(
            activity.getString(R.string.leave),
            activity.getString(R.string.are_you_sure_you_want_to_leave_room),
            activity.getString(R.string.leave)
        )
    }
}
