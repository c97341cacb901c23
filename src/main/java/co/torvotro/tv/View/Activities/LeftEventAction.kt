package co.torvotro.tv.View.Activities

import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.Model.DataModels.Message
import co.torvotro.tv.Utilities.Tools
import com.google.gson.Gson
import org.json.JSONObject

class LeftEventAction(
    val listener: SocketLeftListener,
    private val args: Array<out Any?>
) : () -> Unit {
    override fun invoke() {
        val data = args[0] as JSONObject
        val message = Gson().fromJson(data.toString(), Message::class.java)
            .copy(isAction = true, actionType = "left")
        listener.activity.runOnUiThread(AddLeftItemRunnable(message, this))
        // Only the current user's own leave resets the chat icon and the joined flag, as
        // JoinedUserUiRunnable does for the join.
        if (message.user?.id == listener.activity.userId) {
            // Called directly on the calling thread, not through runOnUiThread like the list update.
            listener.binding.liveChatIcon.visibility(2)
            Tools.isUserJoined = false
        }
    }
}
