package co.torvotro.tv

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.startup.InitializationProvider
import co.torvotro.tv.View.Activities.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start: launches the app as Android would (TVBox, then the manifest's launcher activity SplashActivity),
 * follows the activities it starts, then prints the current activity and the texts on screen and saves
 * target/start.png. Run by ./start (which starts the stand-in server first).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // the manifest's startup provider (process lifecycle), which Robolectric does not run by itself
        Robolectric.setupContentProvider(InitializationProvider::class.java, "co.torvotro.tv.androidx-startup")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        println("started ${activity.javaClass.simpleName}")
        // Follows activity starts for 15 seconds of wall-clock time in 1-second steps, so that
        // screens waiting on timers or replies can still hand over.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            runFor(1000)
            // A start can be made from the activity or from the application context, so both are
            // checked.
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                println("started ${activity.javaClass.simpleName}")
            }
        }
        // One more second lets the last activity settle before its texts and screenshot are read.
        runFor(1000)
        println("current activity: ${activity.javaClass.name}")
        println("texts on screen:")
        texts(activity.window.decorView).forEach { println("  $it") }
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from rejecting a zero size when the decor view was
        // never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must exist for
        // the stream to open.
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
