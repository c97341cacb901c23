/*
 * Turns an incoming chat socket event into a Message and posts it to the UI thread for the live
 * chat list.
 */
package co.torvotro.tv.View.Activities

import co.torvotro.tv.Model.DataModels.Message
import com.google.gson.Gson
import org.json.JSONObject

class ChatMessageAction(
    val listener: SocketMessageListener,
    private val args: Array<out Any?>
) : () -> Unit {
    override fun invoke() {
        // Expects the JSON payload as the first argument; an empty array or another type throws
        // here.
        val data = args[0] as JSONObject
        val message = Gson().fromJson(data.toString(), Message::class.java)
            .copy(isAction = false)
        listener.activity.runOnUiThread(AddChatItemRunnable(message, this))
    }
}
