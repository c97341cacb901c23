package co.torvotro.tv

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.Networking.NetworkFactory
import co.torvotro.tv.View.Activities.MainActivity
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Helpers of all tests. The stand-in's answers arrive on other threads and the main looper runs their callbacks. */

/** Runs what is due on the main looper now. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper (its clock moving 100 ms a step) while the stand-in's answers arrive, until [done] holds. */
fun waitFor(what: String = "condition", seconds: Int = 10, done: () -> Boolean) {
    // The deadline is in real time, not looper time, because answers come over the network on
    // other threads.
    val end = System.currentTimeMillis() + seconds * 1000L
    // A condition already met once queued work has run passes without sleeping.
    idle()
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        step()
    }
}

/** Lets the app run for about [millis] of real time with nothing to wait for. */
fun runFor(millis: Long) = repeat((millis / 50).toInt()) { step() }

/**
 * Each step moves the looper clock 100 ms and sleeps 50 ms of real time, so runFor(3000) is 60
 * steps and 6 s of looper time.
 */
private fun step() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(50)
}

/** Sets a switch of the stand-in at stub.host, e.g. "status/false" (PUT /stub/status/false). */
fun stub(path: String) {
    // With stub.host unset, the URL begins with "null" and URL throws MalformedURLException.
    val c = URL(System.getProperty("stub.host") + "/stub/" + path).openConnection() as HttpURLConnection
    c.requestMethod = "PUT"
    // Reading the response code is what sends the request.
    check(c.responseCode == 200) { "stand-in has no /stub/$path" }
    c.disconnect()
}

/** The texts of the visible text views under [view], in order. */
fun texts(view: View): List<String> = when {
    // A hidden view hides its whole subtree, and blank texts are dropped.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of each row of the list (null for a row that is not laid out). */
fun rowTexts(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { i ->
    rv.findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it) } }

/**
 * An ISO yyyy-MM-dd string, as the tests compare it with the list's header dates.
 */
fun day(offset: Int) = LocalDate.now().plusDays(offset.toLong()).toString()

/** Fetches channel [id] from the stand-in as the app does, then opens [screen] with it. */
fun <T : Activity> openChannel(screen: Class<T>, id: Int): T {
    var channel: Channel? = null
    // Fetched through the app's own call, so the intent carries the Channel the app itself would
    // pass.
    NetworkFactory.getChannelById(id) { channel = it }
    waitFor("channel $id") { channel != null }
    val intent = Intent(RuntimeEnvironment.getApplication(), screen).putExtra("CHANNEL", channel)
    return Robolectric.buildActivity(screen, intent).setup().get()
}

fun startMain(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

/** Starts MainActivity and clicks the BottomBar tab [tabId]. */
fun mainOnTab(tabId: Int): MainActivity {
    val activity = startMain().get()
    activity.findViewById<View>(tabId).performClick()
    idle()
    return activity
}

/** The visible fragment of the activity (the one pushed last, or the shown tab). */
fun FragmentActivity.top(): Fragment = supportFragmentManager.fragments.last { it.isVisible }

inline fun <reified T : Fragment> FragmentActivity.waitTop(): T {
    // A fragment transaction lands later, so this waits until the visible top fragment is a T
    // before casting.
    waitFor(T::class.java.simpleName) { supportFragmentManager.fragments.lastOrNull { it.isVisible } is T }
    return top() as T
}

/** The view of the screen on top. */
fun MainActivity.screen(): View = top().requireView()

fun MainActivity.header(): View = findViewById(R.id.headerView)

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** The nested lists of the section rows, in order. */
fun View.rows(): List<RecyclerView> = all(this).filterIsInstance<RecyclerView>().filter { it.id == R.id.rvSection }

/**
 * Depth first, each parent before its children.
 */
private fun all(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

/** Clicks the container of the item at [position], as a user taps a card. */
fun RecyclerView.clickItem(position: Int) {
    findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.container).performClick()
    idle()
}

/** Scrolls to the row at [position], lays the list out and clicks the row. */
fun RecyclerView.clickRow(position: Int) {
    // A row off screen has no view holder: scrolling and laying out first creates one, otherwise
    // the !! below throws.
    scrollToPosition(position)
    idle()
    layOut()
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

/** Lays the list out on a 1080 x 1920 screen, as the next frame does. */
fun RecyclerView.layOut() {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

/** How many observers the data holds: a screen whose view is made again must not add one. */
fun LiveData<*>.observers() =
    (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(this) as SafeIterableMap<*, *>).size()

/** The user pulls the matches list (fragment_matches) at its top or bottom edge: the layout's refresh callback. */
fun pull(root: View, direction: SwipyRefreshLayoutDirection) {
    val layout = root.findViewById<SwipyRefreshLayout>(R.id.swipeToRefresh)
    // The listener is private; calling it directly takes the place of a drag gesture.
    val field = SwipyRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(layout) as SwipyRefreshLayout.OnRefreshListener).onRefresh(direction)
}

/** The retry button of a LoadingAnimationView, or null while it is not shown. */
fun retryShown(root: View): View? = root.findViewById<View>(R.id.customView_retryBut)?.takeIf { it.isShown }
