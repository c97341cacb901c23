/*
 * Tests the live player's chat over the socket.io connection held by the application's
 * socketIoFactory. Each test builds LivePlayerActivity for one channel. Joining means typing a
 * name, sending it, confirming the dialog and waiting for Tools.isUserJoined to turn true. A
 * second, separate socket plays another user, producing join and leave rows and catching this
 * user's leave event. Before each test the joined flag is reset. After each test the second
 * socket, the activity and the factory's connection are closed, so no state carries into the next
 * test.
 */
package co.torvotro.tv

import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.Extentions.dpToPx
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.DataModels.Streams
import co.torvotro.tv.Utilities.Consts
import co.torvotro.tv.Utilities.Tools
import co.torvotro.tv.View.Activities.LivePlayerActivity
import com.github.nkzawa.socketio.client.IO
import com.github.nkzawa.socketio.client.Socket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Collections

/** The live player's chat against the stand-in chat server (socket.io on the stand-in's port). */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TVBox
    /**
     * Kept so close() can take the activity through pause, stop and destroy. It stays null in a
     * test that opens none.
     */
    private var controller: ActivityController<LivePlayerActivity>? = null
    private var other: Socket? = null

    @Before
    fun reset() {
        Tools.isUserJoined = false
    }

    @After
    fun close() {
        other?.disconnect()
        controller?.pause()?.stop()?.destroy()
        app.socketIoFactory.disConnect()
    }

    @Test
    fun joinThenSendShowsOwnMessage() {
        val a = open()
        join(a, "Alice")
        assertEquals("Message..", a.input().hint.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.logout).visibility)
        // The join row has three spaces between the name and the text.
        waitFor { "Alice   joined the room" in rows(a) }

        a.input().setText("hello there")
        a.findViewById<View>(R.id.send).performClick()
        waitFor { "hello there" in rows(a) }
        // The sender's name and the message appear as separate texts, and sending clears the
        // input.
        assertTrue(rows(a).toString(), rows(a).containsAll(listOf("Alice", "hello there")))
        assertEquals("", a.input().text.toString())
    }

    @Test
    fun othersJoinAndLeaveShowAsRowsAndLogoutLeavesRoom() {
        val a = open()
        join(a, "Alice")
        // socket.io callbacks run on the client's own thread while waitFor reads this list, so the
        // list is synchronized.
        val left = Collections.synchronizedList(ArrayList<String>())
        // The same payload, key 1 plus a user with id and username, is used to join and to leave.
        val bob = JSONObject().put("key", 1).put("user", JSONObject().put("id", "bob-id").put("username", "Bob"))
        // forceNew gives this socket its own connection instead of sharing the one the app opened
        // to the same host.
        other = IO.socket(Consts.STUB_HOST, IO.Options().apply { forceNew = true }).apply {
            on("userLeft") { left.add((it[0] as JSONObject).getJSONObject("user").getString("username")) }
            connect()
        }
        waitFor { other!!.connected() }
        other!!.emit("joinRoom", bob)
        waitFor { "Bob   joined the room" in rows(a) }
        other!!.emit("leaveRoom", bob)
        waitFor { "Bob left the room" in rows(a) }
        assertTrue(Tools.isUserJoined)

        // Bob comes back to watch this user leave through the logout dialog.
        other!!.emit("joinRoom", bob)
        // The first join row is still listed, so the rejoin is detected by a second matching row.
        waitFor { rows(a).count { it == "Bob   joined the room" } >= 2 }
        a.findViewById<View>(R.id.logout).performClick()
        // Confirming logout makes the server send userLeft with this user's name, clears
        // isUserJoined and puts the name back into the input.
        a.findViewById<View>(R.id.messageDialog).findViewById<View>(R.id.positive).performClick()
        waitFor { "Alice" in left }
        assertFalse(Tools.isUserJoined)
        assertEquals("Alice", a.input().text.toString())
    }

    @Test
    fun disconnectedSocketShowsChatNotAvailable() {
        // The app connects on its own. Moving to background must then drop the connection before
        // the activity opens.
        waitFor { app.socketIoFactory.isConnected() }
        app.onMoveToBackground()
        waitFor { !app.socketIoFactory.isConnected() }
        val a = open()
        a.input().setText("Alice")
        a.findViewById<View>(R.id.send).performClick()
        val dialog = a.findViewById<View>(R.id.messageDialog)
        // With no connection, sending a name shows chat_not_available instead of the join
        // confirmation, and the user stays not joined.
        assertEquals(a.getString(R.string.chat_not_available), dialog.findViewById<TextView>(R.id.dialogMessage).text.toString())
        assertFalse(Tools.isUserJoined)
    }

    @Test
    fun keyboardShrinksPlayerWhileOpenInPortrait() {
        val a = open()
        val player = a.findViewById<View>(R.id.playerView)
        // A 600 px keyboard in portrait shrinks the player to 200 dp, and a height of 0 restores
        // 250 dp. Each change is checked only after idling the main looper for 500 ms.
        a.onKeyboardHeightChanged(600, Configuration.ORIENTATION_PORTRAIT)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(a.dpToPx(200), player.layoutParams.height)
        a.onKeyboardHeightChanged(0, Configuration.ORIENTATION_PORTRAIT)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(a.dpToPx(250), player.layoutParams.height)
    }

    private fun open(): LivePlayerActivity {
        // The channel has only an HD stream, hosted on the same host as the chat.
        val channel = Channel(id = 1, title = "Sport One HD", streams = Streams(hd = "${Consts.STUB_HOST}/streams/1/hd.m3u8"))
        val intent = Intent(app, LivePlayerActivity::class.java).putExtra("CHANNEL", channel)
        controller = Robolectric.buildActivity(LivePlayerActivity::class.java, intent).setup()
        return controller!!.get()
    }

    /** Types the name, confirms the join dialog and waits for the server's echo. */
    private fun join(a: LivePlayerActivity, name: String) {
        waitFor { app.socketIoFactory.isConnected() }
        a.input().setText(name)
        a.findViewById<View>(R.id.send).performClick()
        val dialog = a.findViewById<View>(R.id.messageDialog)
        assertEquals("Are you sure you want to join the chat as $name", dialog.findViewById<TextView>(R.id.dialogMessage).text.toString())
        dialog.findViewById<View>(R.id.positive).performClick()
        waitFor { Tools.isUserJoined }
    }

    private fun LivePlayerActivity.input() = findViewById<TextView>(R.id.inputChatText)

    private fun rows(a: LivePlayerActivity): List<String> = texts(a.findViewById<RecyclerView>(R.id.rvChat))

}
