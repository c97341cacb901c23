/*
 * Handles the chat send button, and ignores input that is null, empty or only whitespace. With no
 * socket factory nothing happens. With a connected socket, a user who has not joined has the typed
 * text taken as their name and is asked to join through the shared message dialog. A joined user's
 * text is sent as a message. With no connection, an information dialog is shown instead.
 */
package co.torvotro.tv.View.Activities

import android.view.View
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Tools
import co.torvotro.tv.databinding.ActivityLivePlayerBinding

class ChatSendClickListener(
    private val binding: ActivityLivePlayerBinding,
    private val activity: LivePlayerActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (binding.inputChatText.text.isNullOrBlank()) {
            return
        }

        // A null socketIoFactory makes the whole tap a no-op, with no dialog and no send.
        activity.socketIoFactory?.let { factory ->
            if (factory.isConnected()) {
                if (!Tools.isUserJoined) {
                    // The name is trimmed, so typing "  Sam " stores "Sam", and the join prompt
                    // ends with that name.
                    activity.userName = binding.inputChatText.text.toString().trim()
                    // The positive listener is set before dialogSetup so that the join button runs
                    // JoinLeaveChatAction. LeaveRoomClickListener uses the same action.
                    binding.messageDialog.onPositiveClickListener(JoinLeaveChatAction(binding, activity))
                    binding.messageDialog.dialogSetup(
                        activity.getString(R.string.join),
                        activity.getString(R.string.are_you_sure_you_want_to_join) + activity.userName,
                        activity.getString(R.string.join)
                    )
                } else {
                    // The message text is sent untrimmed, together with the channel id (which may
                    // be null) and the stored userName.
                    factory.sendMessage(
                        factory.messageJsonCoder(
                            binding.inputChatText.text.toString(),
                            activity.channel?.id,
                            activity.userName
                        )
                    )
                    // The input is cleared only after sendMessage, and only in the joined branch.
                    binding.inputChatText.text?.clear()
                }
            } else {
                // This dialog's only button just closes it; it must not join or leave.
                binding.messageDialog.onPositiveClickListener {}
                binding.messageDialog.dialogSetup(
                    activity.getString(R.string.join_room),
                    activity.getString(R.string.chat_not_available),
                    activity.getString(R.string.cancel),
                    buttonType = 1
                )
            }
        }
    }
}
