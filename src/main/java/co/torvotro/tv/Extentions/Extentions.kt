/*
 * Extension helpers shared across the app for toasts and snackbars, launching activities and
 * fragments, screen orientation and size, LiveData observation, date and colour parsing, delayed
 * work, Hawk reads and mapping error codes to string resources. Most helpers swallow failures
 * through tryCatch and fall back to a default value instead of throwing. The network flow runs
 * from listener through nonNullObserver, and an Error with no code reaches onError as 0, which
 * getErrorByCode maps to the no-internet message.
 */
package co.torvotro.tv.Extentions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import co.torvotro.tv.Model.Networking.NetworkStatus
import co.torvotro.tv.R
import co.torvotro.tv.View.Fragments.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.orhanobut.hawk.Hawk
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Context.toast(message: String, duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, message, duration).show()
}

/**
 * Being inline and reified lets T::class.java resolve at each call site, and block can add extras
 * before the intent is started.
 */
inline fun <reified T : Activity> Context.launchActivity(block: Intent.() -> Unit = {}) {
    val intent = Intent(this, T::class.java)
    block(intent)
    startActivity(intent)
}

/**
 * Arguments are attached before pushFragment, so the new fragment can read them as soon as it is
 * created; fragmentNavigation comes from BaseFragment.
 */
fun BaseFragment.launchFragment(fragment: Fragment, block: Bundle.() -> Unit = {}) {
    val bundle = Bundle()
    block(bundle)
    fragment.arguments = bundle
    fragmentNavigation.pushFragment(fragment)
}


fun Activity.getOrientation(landscape: () -> Unit = {}, portrait: () -> Unit = {}) {
    if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        landscape()
    else
        portrait()
}

fun Activity.requestLandscape(){
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
}

fun Activity.requestPortrait(){
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
}

fun Activity.requestUserOrientation(){
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
}


/**
 * Null emissions are dropped, so block only ever sees non-null values.
 */
fun <T : Any> LiveData<T>.nonNullObserver(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    observe(lifecycleOwner, Observer { if (it != null) block(it) })
}


fun LiveData<NetworkStatus>.listener(
    lifecycleOwner: LifecycleOwner,
    onLoading: () -> Unit = {},
    onSuccess: () -> Unit = {},
    onError: (Int) -> Unit = {}
) {
    this.nonNullObserver(lifecycleOwner) {
        when (it) {
            is NetworkStatus.Loading -> onLoading()
            is NetworkStatus.Success -> onSuccess()
            is NetworkStatus.Error -> onError(it.errorCode ?: 0)
        }
    }
}

/**
 * Only Exception is caught, so an Error still propagates; the receiver plays no part in the call.
 */
fun <T> T.tryCatch(tryBlock: () -> Unit, catchBlock: (Exception) -> Unit = {}) {
    try {
        tryBlock()
    } catch (e: Exception) {
        catchBlock(e)
    }
}

/**
 * Returns an empty string when parsing or formatting throws, for example when inDate is null or
 * does not match inFormat.
 */
fun Context.formatDate(inDate: String?,
                       inFormat: String,
                       outFormat: String) : String
{
   var outDate: String = ""

    tryCatch({
        val outFormatter = SimpleDateFormat(outFormat)
        val inFormatter = SimpleDateFormat(inFormat)

        val date: Date? = inFormatter.parse(inDate)
        outDate = outFormatter.format(date)
    })

    return outDate
}

/**
 * Matches the receiver, which must be in yyyy-MM-dd form, against today, tomorrow and yesterday,
 * and returns null for any other date.
 */
fun String.compareDays(resources : Resources?): String? {

    var yesterdayAsString: String = ""
    var tomorrowAsString: String = ""
    var todayAsString: String = ""

    val calendar: Calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_MONTH, 0)
    val today = calendar.time

    // The calendar is shared, so the steps accumulate: +1 from today gives tomorrow, then -2 gives
    // yesterday, e.g. 10th to 11th to 9th.
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    val tomorrow = calendar.time

    calendar.add(Calendar.DAY_OF_MONTH, -2)
    val yesterday = calendar.time

    try {
        todayAsString = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today)

        yesterdayAsString = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(yesterday)

        tomorrowAsString = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow)
    } catch (e: Exception) {
    }

    // A null resources falls back to the fixed English words.
    return when { this == todayAsString -> resources?.getString(R.string.today) ?: "Today"
        this == yesterdayAsString -> resources?.getString(R.string.yesterday) ?: "Yesterday"
        this == tomorrowAsString -> resources?.getString(R.string.tomorrow) ?: "Tomorrow"
        else -> null
    }
}

fun Context.wait(duration : Long = 300, block: () -> Unit) {
    val handler = Handler()
    handler.removeCallbacks(block)
    handler.postDelayed({ block() }, duration)
}

/**
 * Any default display language other than English selects the arabic value.
 */
fun Any.language(english: String?, arabic: String?): String? {
    return if (Locale.getDefault().displayLanguage != "English") {
        arabic
    } else english
}

fun tag(value: String) {
    println("TV_BOX_TAG  $value")
}

/**
 * Returns the default colour when color is null or cannot be parsed.
 */
fun Any.color(color: String?, defaultColor : String = "#AC181F"): Int {
    var parsedColor : Int = Color.parseColor(defaultColor)
    tryCatch({
        parsedColor = Color.parseColor(color)
    })

    return parsedColor
}

fun Context.color(color: Int): Int {
    return ContextCompat.getColor(this, color)
}

/**
 * With anchor set, the snackbar is shown above this view.
 */
fun View.snack(text:String, @ColorRes color : Int = R.color.colorPrimaryDark, anchor: Boolean = false) {
    val snack = Snackbar.make(this, text, Snackbar.LENGTH_LONG)
    snack.setBackgroundTint(context.color(color))
    snack.setTextColor(context.color(R.color.whiteText))
    snack.animationMode = Snackbar.ANIMATION_MODE_SLIDE
    if (anchor) {
        snack.anchorView = this
    }
    snack.show()
}

fun Context.screenWidth(): Int = resources.displayMetrics.widthPixels
fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels

/**
 * The result is truncated: 3 dp at density 1.5 gives 4.5, then 4.
 */
fun Context.dpToPx(size: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.toFloat(), resources.displayMetrics).toInt()

fun Context.dpToPx(size: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, resources.displayMetrics)


/**
 * block runs only when the key exists and the stored value is not null; the value is read as T.
 */
fun <T : Any> Any.hawk(key: String, block: T.() -> Unit = {}) {
    if (Hawk.contains(key)) {
        (Hawk.get<T>(key))?.let { block(it) }
    }
}

/**
 * 0 is checked first, then server errors, then 400 to 417, so 404 maps to not_found and 418 falls
 * through to unknown_error.
 */
fun Int.getErrorByCode(): Int {
    return when (this) {
        0 -> R.string.no_internet_connection
        in 500..599 -> R.string.error_from_server
        in 400..417 -> R.string.not_found
        else -> R.string.unknown_error
    }
}
