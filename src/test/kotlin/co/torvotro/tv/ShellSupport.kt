package co.torvotro.tv

import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (its clock moving 100 ms a step) while the stand-in's answers arrive, until [done] holds. */
fun shellWaitFor(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        check(System.currentTimeMillis() < end) { "not reached in $seconds s" }
        shellStep()
    }
}

/** Lets the app run for about [millis] of real time with nothing to wait for. */
fun shellRun(millis: Long) = repeat((millis / 50).toInt()) { shellStep() }

private fun shellStep() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(50)
}

/** Sets a switch of the stand-in at stub.host, e.g. "status/false" (PUT /stub/status/false). */
fun shellStub(path: String) {
    val c = URL(System.getProperty("stub.host") + "/stub/" + path).openConnection() as HttpURLConnection
    c.requestMethod = "PUT"
    check(c.responseCode == 200) { "stand-in has no /stub/$path" }
    c.disconnect()
}
