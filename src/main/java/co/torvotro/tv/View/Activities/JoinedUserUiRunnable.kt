package co.torvotro.tv.View.Activities

import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.Model.DataModels.Message
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Tools

class JoinedUserUiRunnable(
    private val message: Message,
    private val parent: JoinEventAction
) : Runnable {
    /**
     * The server sends join events for every user in the room, so the id check keeps other users'
     * joins from changing this screen.
     */
    override fun run() {
        // Only switch the chat input to message mode when the join is the current user's own
        if (message.user?.id == parent.listener.activity.userId) {
            val binding = parent.listener.binding
            binding.liveChatIcon.visibility(1)
            // Only this join echo sets the flag to true, after which the send button posts
            // messages instead of joining.
            Tools.isUserJoined = true
            binding.inputChatText.hint = "Message.."
            binding.send.setImageResource(R.drawable.ic_send)
            binding.logout.visibility(2)
        }
    }
}
