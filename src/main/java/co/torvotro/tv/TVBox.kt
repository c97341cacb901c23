/*
 * Application class that, at process start, sets up casting, push notifications, Hawk storage and
 * a socket connection. Opened push notifications are parsed into a Notification, kept in data,
 * passed to notificationListener and handed to an activity through Tools.notificationInfo. The
 * process lifecycle observer, registered last in onCreate, connects the socket when the app comes
 * to the foreground and disconnects it when it goes to the background, but only while
 * Tools.isUserJoined is false.
 */
package co.torvotro.tv

import android.app.Application
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import co.torvotro.tv.Extentions.tryCatch
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.DataModels.Notification
import co.torvotro.tv.Model.Networking.SocketIoFactory
import co.torvotro.tv.Utilities.Tools
import co.torvotro.tv.View.Activities.MainActivity
import co.torvotro.tv.View.Activities.SplashActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.orhanobut.hawk.Hawk
import java.util.UUID
import pl.droidsonroids.casty.Casty

@Suppress("DEPRECATION")
class TVBox : Application(), LifecycleObserver {

    val socketIoFactory: SocketIoFactory by lazy {
        SocketIoFactory.instance
    }

    /**
     * It is called only for notifications whose parsed id is not null, and it runs before the
     * activity is launched.
     */
    var notificationListener : ((Notification)->Unit)? = null
    /**
     * Holds the last opened notification; a notification without extra data resets it to the default.
     */
    var data : Notification = Notification()

    override fun onCreate() {
        super.onCreate()
        initCast()
        //OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true)
        OneSignal.setNotificationOpenedHandler(MyNotificationOpenedHandler())
        // Hawk.init must run before the favourites default and checkForUserId, because both of
        // them read and write Hawk.
        Hawk.init(this).build()
        // Seeds an empty favourites list once, so later reads find a list instead of a missing
        // key.
        if (!Hawk.contains("FAVOURITE_CHANNELS")){
            Hawk.put("FAVOURITE_CHANNELS", ArrayList<Channel>())
        }
        //check for user data
        checkForUserId()
        //Initialize Socket
        socketIoFactory.initialize();
        // The socket connects here regardless of isUserJoined; later lifecycle events only toggle
        // it while the user has not joined.
        socketIoFactory.connect()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    }

    private fun initCast(){
        val apiAvailability = GoogleApiAvailability.getInstance()
        val res = apiAvailability.isGooglePlayServicesAvailable(this)
        // Casting is configured only when Google Play services reports SUCCESS; otherwise Casty is
        // left unconfigured.
        if (res == ConnectionResult.SUCCESS) {
            // Play services is available.
            Casty.configure("5263E30D")
        }

    }
    /**
     * Keeps an existing device ID and generates a random UUID only when the key is missing or
     * stored as null, so the ID stays stable across launches.
     */
    private fun checkForUserId(){
        tryCatch({
            if (Hawk.contains("UNIQUE_DEVICE_ID"))
                if (Hawk.get<String>("UNIQUE_DEVICE_ID") != null)
                    return@tryCatch
            Hawk.put("UNIQUE_DEVICE_ID", UUID.randomUUID().toString())
        })
    }



    inner class MyNotificationOpenedHandler : OneSignal.OSNotificationOpenedHandler{
        override fun notificationOpened(result: OSNotificationOpenedResult) {
            val notification: OSNotification = result.notification
            val additionalData = notification.additionalData
            if(additionalData!=null){
                // The id string goes through toIntOrNull, so a non-numeric id such as "abc"
                // becomes null and the notification is not acted on below. A type that is missing
                // or JSON null becomes an empty string.
                this@TVBox.data = Notification().copy(
                    additionalData.optString("id", null)?.toIntOrNull(),
                    additionalData.optString("view", null),
                    if (!additionalData.isNull("type")) additionalData.optString("type", null) else ""
                )
            } else this@TVBox.data = Notification()
            if(this@TVBox.data.id!=null){
                notificationListener?.invoke(this@TVBox.data)
                launchNotificationActivity()
            }
        }

        private fun launchNotificationActivity(){
            Tools.notificationInfo = this@TVBox.data
            // notificationInfo is set first so the started activity can read it. The intent goes
            // to MainActivity if it is alive, otherwise to SplashActivity. NEW_TASK is required
            // because the start comes from the Application context.
            val intent = if(Tools.isMainActivityAlive){
                Intent(this@TVBox, MainActivity::class.java)
            }else Intent(this@TVBox, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(intent)
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // app moved to foreground
        if(!Tools.isUserJoined) {
            socketIoFactory.connect()
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // app moved to background
        if(!Tools.isUserJoined) {
            socketIoFactory.disConnect()
        }
    }
}
