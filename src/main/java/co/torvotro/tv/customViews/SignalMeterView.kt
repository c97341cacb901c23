package co.torvotro.tv.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import co.torvotro.tv.Extentions.isVisible
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.PingManager

class SignalMeterView(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {

    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.custom_signal_meter, this)
    }

    private val meterContainer = findViewById<LinearLayout>(R.id.signalMeterContainer)
    private val badConnection = findViewById<ImageView>(R.id.badConnection)
    private val goodConnection = findViewById<ImageView>(R.id.goodConnection)
    private val strongConnection = findViewById<ImageView>(R.id.strongConnection)
    private val signalMessage = findViewById<TextView>(R.id.signalMessage)


    init {
        meterContainer.setOnClickListener {
            if (signalMessage.isVisible()) this.hideMessage() else this.showMessage()
        }
        // The starting reading is 10, and which band it falls in depends on the PingManager
        // thresholds.
        changeMeterValue(10)
    }

    private fun showMessage() {
        signalMessage.visibility(2)
    }

    fun hideMessage() {
        signalMessage.visibility(1)
    }

    private fun setMessage(message: String) {
        signalMessage.set(message)
    }

    /**
     * The bands share their boundary values, so order decides. A value equal to PingManager.good counts
     * as Excellent, and a value equal to PingManager.bad counts as Good. A negative value matches no
     * branch and leaves the colours and message from the previous call. For example, if good were
     * 100 and bad were 300, then 100 would be Excellent, 300 Good and 301 Bad.
     */
    fun changeMeterValue(value: Int) {
        when {
            value in 0..PingManager.good -> {
                badConnection.setColorFilter(ContextCompat.getColor(context, R.color.green))
                goodConnection.setColorFilter(ContextCompat.getColor(context, R.color.green))
                strongConnection.setColorFilter(ContextCompat.getColor(context, R.color.green))
                setMessage("Excellent")
            }
            value >= PingManager.good && value <= PingManager.bad -> {
                badConnection.setColorFilter(ContextCompat.getColor(context, R.color.yellow))
                goodConnection.setColorFilter(ContextCompat.getColor(context, R.color.yellow))
                strongConnection.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.whiteText
                    )
                )
                setMessage("Good")
            }

            // The Int.MAX_VALUE bound is always true, so this branch takes every value from
            // PingManager.bad upwards that the branches above did not take.
            value >= PingManager.bad && value <= Int.MAX_VALUE -> {
                badConnection.setColorFilter(ContextCompat.getColor(context, R.color.red))
                goodConnection.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.whiteText
                    )
                )
                strongConnection.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.whiteText
                    )
                )
                setMessage("Bad")
            }
        }
    }
}
