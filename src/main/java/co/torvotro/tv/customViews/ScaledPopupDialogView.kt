/*
 * A popup dialog drawn inside the layout, with a title, a message and a positive and a negative
 * button. dialogSetup fills the texts and calls show, which switches the container and card with
 * visibility(2) and sets the button states. hide reverses the container and card and clears
 * isVisible. Both click setters call hide before the caller's block.
 */
package co.torvotro.tv.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import co.torvotro.tv.Extentions.hideKeyboard
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.R

class ScaledPopupDialogView(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    var isVisible = false

    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.custom_popup_dialog, this)
    }

    private val title = findViewById<TextView>(R.id.dialogTitle)
    private val message = findViewById<TextView>(R.id.dialogMessage)
    private val mainContainer = findViewById<LinearLayout>(R.id.mainContainer)
    private val dialogCard = findViewById<LinearLayout>(R.id.dialogCard)
    private val positiveButton = findViewById<TextView>(R.id.positive)
    private val negativeButton = findViewById<TextView>(R.id.negative)

    /**
     * By default the negative button only closes the dialog. onNegativeClickListener replaces this
     * listener, but still closes the dialog first.
     */
    init {
        negativeButton.setOnClickListener { hide() }
    }

    /**
     * Every text is passed through set, and so is a null one. The negative label falls back to
     * "Cancel" unless the caller overrides it.
     */
    fun dialogSetup(
        title: String? = null,
        message: String? = null,
        positive: String? = null,
        negative: String? = "Cancel",
        buttonType: Int = 0
    ) {
        this.title.set(title)
        this.message.set(message)
        positiveButton.set(positive)
        negativeButton.set(negative)
        this.show(buttonType)
    }

    /**
     * The keyboard is dismissed before the dialog appears.
     */
    fun show(buttonType: Int = 0) {
        mainContainer.hideKeyboard()
        isVisible = true
        mainContainer.visibility(2)
        dialogCard.visibility(2)
        singleChoice(buttonType)
    }

    fun hide() {
        isVisible = false
        mainContainer.visibility(1)
        dialogCard.visibility(1)
    }

    /**
     * Because hide runs first, a block that calls dialogSetup or show leaves the new dialog open.
     */
    fun onPositiveClickListener(block: () -> Unit) {
        positiveButton.setOnClickListener {
            this.hide()
            block()
        }
    }

    fun onNegativeClickListener(block: () -> Unit) {
        negativeButton.setOnClickListener {
            this.hide()
            block()
        }
    }

    /**
     * Type 1 applies visibility(2) to the positive button and visibility(1) to the negative one,
     * and type 2 applies visibility(2) to the negative button. Type 0, or any other value, leaves
     * both buttons as an earlier call set them.
     */
    private fun singleChoice(button: Int) {
        when (button) {
            1 -> {
                positiveButton.visibility(2)
                negativeButton.visibility(1)
            }
            2 -> negativeButton.visibility(2)
        }
    }
}
