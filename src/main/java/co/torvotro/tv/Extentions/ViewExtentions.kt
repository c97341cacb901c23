/*
 * Extension functions for Android views: integer visibility codes, data-binding inflation,
 * RecyclerView setup, Glide image loading, text listeners, keyboard hiding, scale animations and
 * icon tinting. RecyclerView.setup can attach a touch listener that calls hideKeyboard.
 * EditText.onChange reports each keystroke at once and also delivers the final text after a 500 ms
 * pause, on a Timer thread.
 */
package co.torvotro.tv.Extentions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.torvotro.tv.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.util.Timer
import kotlin.concurrent.timerTask

/**
 * Maps codes as follows: 0 gives INVISIBLE, 1 gives GONE, and any other value, such as 2 or -1,
 * gives VISIBLE.
 */
fun View.visibility(type: Int) {
    visibility = when (type) {
        0 -> View.INVISIBLE
        1 -> View.GONE
        else -> View.VISIBLE
    }
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isInvisible(): Boolean = visibility == View.INVISIBLE

fun View.isGone(): Boolean = visibility == View.GONE

fun <T : ViewDataBinding> ViewGroup.bindView(layout: Int): T =
    DataBindingUtil.bind(LayoutInflater.from(this.context).inflate(layout, this, false))!!

fun <T> RecyclerView.setup(
    context: Context,
    rvAdapter: T,
    orientation: Int = RecyclerView.VERTICAL,
    viewPool: RecyclerView.RecycledViewPool? = null,
    isGrid: Boolean = false,
    spanCount: Int = 1,
    isHasFixedSize: Boolean = true,
    isHideOnTouch: Boolean = false
) {

    // With isGrid and spanCount 3 in VERTICAL orientation this gives three columns; otherwise it
    // builds a linear list, and the layout is never reversed.
    layoutManager =
        if (isGrid) GridLayoutManager(context, spanCount, orientation, false) else LinearLayoutManager(context, orientation, false)
    setHasFixedSize(isHasFixedSize)
    // A null adapter leaves the current adapter in place; a value that is not an adapter throws
    // ClassCastException.
    rvAdapter?.let { adapter = it as RecyclerView.Adapter<*> }
    viewPool?.let(::setRecycledViewPool)
    if (isHideOnTouch)
        setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) view.hideKeyboard()

            // Returning false leaves the event unconsumed, so scrolling and child clicks still
            // work.
            false
        }
}

fun TextView.set(value: Any?) {
    // Null becomes an empty string rather than the text "null".
    text = value?.toString().orEmpty()
}

fun ImageView.loadFromUrl(context: Context?, url: String?, placeHolder: Int = 0) {
     // Nothing loads when context is null; thumbnail(0.4f) shows a 40%-size version first.
     context?.let {
        val glide = Glide.with(context)
        glide.asDrawable().load(url).thumbnail(0.4f)
            .apply(
                RequestOptions()
                .placeholder(placeHolder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(this)
    }
}

fun EditText.onChange(textChangeListener: (String) -> Unit = {}, onTextChanged: (String) -> Unit = {}) {

    addTextChangedListener(object : TextWatcher {
        var timer = Timer()

        // Debounce: report the text 500 ms after the last change
        override fun afterTextChanged(text: Editable?) {
            timer.cancel()
            // A cancelled Timer cannot take new tasks, so each change needs a fresh one.
            timer = Timer()
            // The text is copied here on the main thread; the live Editable may change meanwhile.
            val value = text.toString()
            timer.schedule(timerTask {
               // Runs on the Timer's background thread, not the UI thread.
               textChangeListener(value)
            }, 500)
        }

        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            // Fires on every keystroke, with no debounce.
            onTextChanged(text.toString())
        }

    })
}

fun View.hideKeyboard() {
    tryCatch({
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    })
}

fun View.scaleDown(x: Float = 0.0f, y: Float = 0.0f, duration: Long = 100) {
    // The view's animator starts on the next frame; with the defaults, scaleDown shrinks the view
    // to nothing and scaleUp restores full size, each over 100 ms.
    animate().apply {
        scaleX(x)
        scaleY(y)
        this.duration = duration
    }
}

fun View.scaleUp(x: Float = 1.0f, y: Float = 1.0f, duration: Long = 100) {
    animate().apply {
        scaleX(x)
        scaleY(y)
        this.duration = duration
    }
}

fun ImageView.changeIconColor(isConnected: Boolean) {
    // SRC_IN replaces the icon's colours with the chosen one while keeping its alpha.
    setColorFilter(ContextCompat.getColor(context, if (isConnected) R.color.colorPrimary else R.color.whiteText), android.graphics.PorterDuff.Mode.SRC_IN)
}
