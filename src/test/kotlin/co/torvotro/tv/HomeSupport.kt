package co.torvotro.tv

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.View.Activities.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Idles the main looper until [cond] holds (answers of the stand-in arrive on IO threads). */
internal fun until(what: String, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(50)
    }
    assertTrue("timed out waiting for $what", cond())
}

internal fun startMain(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

/** The view of the screen on top (the visible fragment in the main container). */
internal fun MainActivity.screen(): View = supportFragmentManager.fragments.last { it.isVisible && it.id == R.id.fragmentContainer }.requireView()

internal fun MainActivity.header(): View = findViewById(R.id.headerView)

internal fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** The nested lists of the section rows, in order. */
internal fun View.rows(): List<RecyclerView> = all(this).filterIsInstance<RecyclerView>().filter { it.id == R.id.rvSection }

internal fun View.texts(): List<String> = all(this).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

internal fun RecyclerView.clickItem(position: Int) {
    findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.container).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

private fun all(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
