/*
 * Socket.IO listener for chat messages: each call wraps its arguments in a ChatMessageAction and
 * runs it through the factory's tryCatch extension.
 */
package co.torvotro.tv.View.Activities

import co.torvotro.tv.Extentions.tryCatch
import co.torvotro.tv.Model.Networking.SocketIoFactory
import com.github.nkzawa.emitter.Emitter

class SocketMessageListener(
    private val factory: SocketIoFactory,
    val activity: LivePlayerActivity
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        factory.tryCatch(ChatMessageAction(this, args))
    }
}
