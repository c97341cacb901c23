/*
 * Socket.IO listener for join events: each call wraps its arguments in a JoinEventAction and runs
 * it through the factory's tryCatch extension.
 */
package co.torvotro.tv.View.Activities

import co.torvotro.tv.Extentions.tryCatch
import co.torvotro.tv.Model.Networking.SocketIoFactory
import co.torvotro.tv.databinding.ActivityLivePlayerBinding
import com.github.nkzawa.emitter.Emitter

class SocketJoinListener(
    private val factory: SocketIoFactory,
    val binding: ActivityLivePlayerBinding,
    val activity: LivePlayerActivity
) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        factory.tryCatch(JoinEventAction(this, args))
    }
}
