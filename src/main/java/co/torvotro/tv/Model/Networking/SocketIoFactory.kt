/*
 * Wraps a Socket.IO client for chat rooms. initialize creates the socket, connect and disConnect
 * open and close it, and the room and message methods emit JSON payloads built by the private
 * coders. Every operation goes through the nullable socket and does nothing while it is null, so
 * initialize must run first. listener parses the first argument of the userJoined, userLeft and
 * getMessage events into Message with Gson, and destroyListener removes handlers for those same
 * three events. Each payload carries a user object holding the device id and a trimmed username.
 */
package co.torvotro.tv.Model.Networking

import co.torvotro.tv.Extentions.tryCatch
import co.torvotro.tv.Model.DataModels.Message
import co.torvotro.tv.Utilities.Consts
import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.socketio.client.IO
import com.github.nkzawa.socketio.client.Socket
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar

class SocketIoFactory {

    /**
     * The fixed host is used only when Consts.STUB_HOST is null.
     */
    private val url = Consts.STUB_HOST ?: "https://chat-socket.example"
    /**
     * Read from Hawk once, the first time a user object is built; later changes to the stored
     * value are not seen.
     */
    private val userId: String by lazy{
        Hawk.get("UNIQUE_DEVICE_ID")
    }
    var socket: Socket? = null

    companion object {
        /**
         * A getter, so each access builds a new object with a null socket; keep the returned
         * object to reuse the socket set by initialize.
         */
        val instance get() = SocketIoFactory()
    }

    fun initialize() {
        // If IO.socket throws, the assignment never happens and socket stays null.
        tryCatch({
            socket = IO.socket(url)
        })
    }

    fun connect() {
        socket?.connect()
    }

    fun disConnect() {
        socket?.disconnect()
    }

    fun isConnected(): Boolean = socket?.connected() ?: false

    fun joinRoom(channelId: Int?, userName: String?) {
        if (channelId == null || userName.isNullOrBlank()) return
        // Example: channelId 7 and name " Ann " give {"key":7,"user":{"id":<device
        // id>,"username":"Ann"}}.
        socket?.emit("joinRoom", userJsonCoder(channelId, userName))
    }

    fun leaveRoom(channelId: Int?, userName: String?) {
        if (channelId == null || userName.isNullOrBlank()) return
        socket?.emit("leaveRoom", userJsonCoder(channelId, userName))
    }

    /**
     * Sent as given; an empty object from messageJsonCoder is still emitted.
     */
    fun sendMessage(messageJson: JSONObject) {
        socket?.emit("sendMessage", messageJson)
    }

    /**
     * Emitter.on adds handlers rather than replacing them, so calling this twice without
     * destroyListener runs every callback twice per event.
     */
    fun listener(
        block: (Message) -> Unit = {},
        onUserLeft: (Message) -> Unit = {},
        onUserJoin: (Message) -> Unit = {}
    ) {
        socket?.on("userJoined", Emitter.Listener {
            tryCatch({
                // The first event argument must be a JSONObject; otherwise the cast throws before
                // any callback runs.
                val message = Gson().fromJson(
                    (it[0] as JSONObject).toString(),
                    Message::class.java
                )

                // block gets a copy tagged isAction = true with actionType "join", while onUserJoin
                // gets the message exactly as parsed.
                block.invoke(
                    message.copy(isAction = true, actionType = "join")
                )

                onUserJoin.invoke(
                    message
                )
            })
        })
        socket?.on("userLeft", Emitter.Listener {
            tryCatch({
                val message = Gson().fromJson(
                    (it[0] as JSONObject).toString(),
                    Message::class.java
                )

                // Both join and leave notices reach block with isAction = true; only actionType
                // ("left" here) tells them apart.
                block.invoke(message.copy(isAction = true, actionType = "left"))
                onUserLeft.invoke(
                    message
                )
            })
        })

        socket?.on("getMessage", Emitter.Listener {
            tryCatch({
                val message = Gson().fromJson(
                    (it[0] as JSONObject).toString(),
                    Message::class.java
                )
                // Chat messages reach only block, with isAction false.
                block.invoke(message.copy(isAction = false))
            })
        })
    }

    /**
     * off(event) removes every handler for that event on this socket, not just those added by
     * listener.
     */
    fun destroyListener() {
        socket?.off("userJoined")
        socket?.off("userLeft")
        socket?.off("getMessage")
    }

    private fun userJsonCoder(channelId: Int, userName: String): JSONObject {
        val roomJsonObject = JSONObject()
        tryCatch({
            roomJsonObject.put("key", channelId)
            roomJsonObject.put("user", userJsonObject(userName))
        })
        return roomJsonObject
    }

    private fun userJsonObject(userName: String): JSONObject {
        val username: String = userName.trim()
        val userJsonObject = JSONObject()
        tryCatch({
            userJsonObject.put("id", userId)
            userJsonObject.put("username", username)
        })
        return userJsonObject
    }

    fun messageJsonCoder(message: String?, channelId: Int?, userName: String?): JSONObject {
        val messageJsonObject = JSONObject()
        // Missing text, channel or name yields an empty object.
        if (message.isNullOrBlank() || channelId == null || userName.isNullOrBlank()) return messageJsonObject
        tryCatch({
            messageJsonObject.put("key", channelId)
            messageJsonObject.put("user", userJsonObject(userName))
            // Local time in the device's default time zone, formatted as yyyy-MM-dd HH:mm:ss.
            messageJsonObject.put("date", getDateFormatted())
            messageJsonObject.put("text", message)
        })

        return messageJsonObject
    }

    private fun getDateFormatted(): String {
        // Stays empty if formatting fails.
        var formattedDate = ""
        tryCatch({
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            formattedDate = df.format(Calendar.getInstance().time)
        })
        return formattedDate
    }
}
