/*
 * Parses a join socket event and posts two UI-thread tasks in order: first the join line for the
 * chat list, then an input-mode switch that applies only when the join is the current user's own.
 */
package co.torvotro.tv.View.Activities

import co.torvotro.tv.Model.DataModels.Message
import com.google.gson.Gson
import org.json.JSONObject

class JoinEventAction(
    val listener: SocketJoinListener,
    private val args: Array<out Any?>
) : () -> Unit {
    override fun invoke() {
        val data = args[0] as JSONObject
        val message = Gson().fromJson(data.toString(), Message::class.java)
        val joinMessage = message.copy(isAction = true, actionType = "join")
        listener.activity.runOnUiThread(AddJoinItemRunnable(joinMessage, this))
        // Gets the uncopied message, because JoinedUserUiRunnable only compares its user id with
        // the activity's userId.
        listener.activity.runOnUiThread(JoinedUserUiRunnable(message, this))
    }
}
