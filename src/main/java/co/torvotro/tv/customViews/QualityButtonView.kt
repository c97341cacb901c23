/*
 * A two-option picker for the "HD" and "SD" quality labels: the first tap on resolution1 switches
 * resolution2 with visibility(2), and the next tap on either label reports a choice. The chosen
 * label is kept in lastPickedQuality, and hideOptions redraws both labels from it. Taps do nothing
 * while isSdEnabled is false.
 */
package co.torvotro.tv.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.R

class QualityButtonView(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    private var isMultiChoice = true
    private var lastPickedQuality = "HD"

    var isSdEnabled = true

    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.custom_quality_button, this)
    }

    private val resolution1 = findViewById<TextView>(R.id.resolution1)
    private val resolution2 = findViewById<TextView>(R.id.resolution2)


    /**
     * Must be called before taps do anything. Calling it again replaces both listeners.
     */
    fun onClickListener(block: (String) -> Unit) {
        resolution1.setOnClickListener {
            if (isSdEnabled) {
                if (isMultiChoice) {
                    resolution2.visibility(2)
                    isMultiChoice = false
                } else {
                    // Picking the label that is already current closes the options without calling
                    // block.
                    if (lastPickedQuality != resolution1.text) {
                        lastPickedQuality = resolution1.text.toString()
                        block(lastPickedQuality)
                    }
                    hideOptions()
                }
            }
        }
        resolution2.setOnClickListener {
            if (isSdEnabled) {
                lastPickedQuality = resolution2.text.toString()
                block(lastPickedQuality)
                hideOptions()
            }
        }
    }

    fun hideOptions() {
        isMultiChoice = true
        resolution2.visibility(1)
        resolution1.set(lastPickedQuality)
        // For example, after picking "SD", resolution1 shows "SD" and resolution2 shows "HD". Any
        // value other than "HD" puts "HD" in the second slot.
        resolution2.set(if (lastPickedQuality == "HD") "SD" else "HD")
    }

    /**
     * Only the stored value changes. The labels keep their old text until hideOptions runs.
     */
    fun setLastQuality(quality: String) {
        lastPickedQuality = quality
    }
}
