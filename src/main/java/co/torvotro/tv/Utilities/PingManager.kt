/*
 * Runs the system ping binary once per tick against a configured host, reads the round-trip time
 * from its output and reports every fifth successful time to listener. pingSetup sets the host and
 * interval, and should come before start. start creates a HandlerThread and a self-reposting
 * runnable: its first run executes on the caller's thread and later runs are posted to the handler
 * thread. cancel stops the loop. All state lives in this singleton, so one loop runs per process.
 */
package co.torvotro.tv.Utilities

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import co.torvotro.tv.Model.DataModels.Ping
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object PingManager {

    /**
     * Counts replies that contained a time, and is reset to 0 after each fifth one is reported.
     */
    private var counter: Int = 0
    private var handler: Handler? = null
    private var output: StringBuffer? = null
    private var reader: BufferedReader? = null
    private var buffer: CharArray? = null
    private var process: Process? = null
    /**
     * Lazily matches from "time=" to the first "ms", for example "time=23.4 ms".
     */
    private val timeRegex = Regex("(time=)(.*?)(ms)")
    var listener : ((Int) -> Unit)? = null
    /**
     * Takes the first run of 1 to 5 digits, so "time=23.4 ms" yields 23 and the fraction is
     * dropped.
     */
    private val pingRegex = Regex("\\d{1,5}")
    private var runnable: Runnable? = null
    private var charsRead: Int? = 0
    private var handlerThread: HandlerThread? = null

    private var timerInterval =  1000L
    private var ip = "172.16.0.96"
    var bad =  70
    var good = 30

    internal fun initializePingRequest(ip: String?) {
        if (ip == null) return
        val host = ip.trim()
        // Empty hosts are refused, and so are hosts starting with "-", which ping could read as an
        // option.
        if (host.isEmpty() || host.startsWith("-")) return
        try {
            // Passing an argument array runs ping without a shell, and "-c 1" sends a single echo
            // request.
            process = Runtime.getRuntime().exec(arrayOf("/system/bin/ping", "-c", "1", host))

            reader = BufferedReader(InputStreamReader(process?.inputStream))
            buffer = CharArray(4096)

            output = StringBuffer()

            // The blocking read is skipped on the main thread, so there the previous value of charsRead is
            // reused.
            if(Looper.myLooper()!=Looper.getMainLooper()){
                // Reads one chunk of at most 4096 chars. A result of -1 at end of stream makes
                // append throw, and that lands in the catch below.
                charsRead = reader?.read(buffer)
            }
            charsRead?.let { count ->
                try {
                    output?.append(buffer, 0, count)
                    val isPingSuccess = timeRegex.containsMatchIn(output.toString())
                    if (isPingSuccess){
                        val timeMatch = timeRegex.find(output.toString())?.value
                        counter+=1
                        // Failed pings do not reset the counter; only the time from the fifth
                        // successful reply is passed on.
                        if (counter==5){
                            pingRegex.find(timeMatch.toString())?.value?.toInt()?.let {listener?.invoke(it) }
                            counter=0
                        }

                    }

                }catch (e: Exception){
                    // Int.MAX_VALUE tells the listener that the output could not be handled.
                    listener?.invoke(Int.MAX_VALUE)
                }

            }

        } catch (e: IOException) {
            // Exec or read failures are only logged, so the listener gets no callback for them.
            e.printStackTrace()
        } finally {
            //close reader and end the ping process
            reader?.close()
            process?.destroy()
        }
    }

    fun pingSetup(ping: Ping?){
        good = ping?.good?:30
        bad = ping?.bad?:70
        timerInterval = ping?.timerinterval?.toLong()?:1000
        ip = ping?.ip?:"172.16.0.96"
    }

    fun start() {
        handlerThread = HandlerThread("HandlerThread")
        handlerThread?.start()
        handler = handlerThread?.looper?.let { Handler(it) }
        runnable = Runnable {
            try {
                initializePingRequest(ip)
            } finally {
                // Reposting in finally keeps the loop going even when a run throws.
                runnable?.let { handler?.postDelayed(it, timerInterval) }
            }
        }
        runnable?.run()
    }

    fun cancel() {
        handler?.let { currentHandler ->
            runnable?.let { currentHandler.removeCallbacks(it) }
        }
        // With runnable null, a run already in progress finds nothing to repost in its finally
        // block.
        runnable = null
        handlerThread?.quit()
        handlerThread = null
        handler = null
    }


}
