package co.torvotro.tv

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.View.Activities.MainActivity
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Helpers shared by MatchesTest, LeaguesTest and PublicMatchesTest. */
object MatchesSupport {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper while the stand-in's answers arrive, until [done] holds (fails after 10 s). */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    fun settle() = repeat(6) { idle(); Thread.sleep(50) }

    /** Starts MainActivity and clicks the BottomBar tab [tabId]. */
    fun mainOnTab(tabId: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(tabId).performClick()
        idle()
        return activity
    }

    /** The visible fragment in the container (the one pushed last, or the shown tab). */
    fun FragmentActivity.top(): Fragment =
        supportFragmentManager.fragments.last { it.isVisible }

    inline fun <reified T : Fragment> FragmentActivity.waitTop(): T {
        waitFor(T::class.java.simpleName) { supportFragmentManager.fragments.lastOrNull { it.isVisible } is T }
        return top() as T
    }

    fun RecyclerView.clickRow(position: Int) {
        scrollToPosition(position)
        idle()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun day(offset: Int) = java.time.LocalDate.now().plusDays(offset.toLong()).toString()

    fun rowTexts(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { i ->
        rv.findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it) } }

    /** The user pulls the matches list (fragment_matches) at its top or bottom edge: the layout's refresh callback. */
    fun pull(root: View, direction: SwipyRefreshLayoutDirection) {
        val layout = root.findViewById<SwipyRefreshLayout>(R.id.swipeToRefresh)
        val field = SwipyRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipyRefreshLayout.OnRefreshListener).onRefresh(direction)
    }

    /** The retry button of a LoadingAnimationView, or null while it is not shown. */
    fun retryShown(root: View): View? =
        root.findViewById<View>(R.id.customView_retryBut)?.takeIf { it.isShown }
}
