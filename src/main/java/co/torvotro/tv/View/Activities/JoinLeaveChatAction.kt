/*
 * Toggles the viewer between joining and leaving the channel's chat room, chosen by the shared
 * Tools.isUserJoined flag. It hides the message dialog first, then either asks the socket factory
 * to join or leaves the room and restores the join form.
 */
package co.torvotro.tv.View.Activities

import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Tools
import co.torvotro.tv.databinding.ActivityLivePlayerBinding

class JoinLeaveChatAction(
    private val binding: ActivityLivePlayerBinding,
    private val activity: LivePlayerActivity
) : () -> Unit {
    override fun invoke() {
        binding.messageDialog.hide()
        when (Tools.isUserJoined) {
            false -> {
                // Joining does not set isUserJoined; JoinedUserUiRunnable sets it once the server
                // echoes this user's own join event.
                activity.socketIoFactory?.joinRoom(activity.channel?.id, activity.userName)
                binding.inputChatText.text?.clear()
            }
            else -> {
                // The leave path clears the listed messages, leaves the room, puts the user name
                // back in the input and resets the flag, so the next invocation joins again.
                activity.liveChatAdapter?.clearItems()
                activity.socketIoFactory?.leaveRoom(activity.channel?.id, activity.userName)
                binding.inputChatText.hint = "User name"
                binding.inputChatText.set(activity.userName)
                binding.send.setImageResource(R.drawable.ic_join)
                binding.logout.visibility(1)
                binding.liveChatIcon.visibility(2)
                Tools.isUserJoined = false
            }
        }
    }
}
