/*
 * Inflates a single player layout into itself and exposes the image, name and number views for
 * callers to fill directly; the card around the image is only looked up.
 */
package co.torvotro.tv.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import co.torvotro.tv.R

class PlayerView(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    val image: ImageView
    val name: TextView
    val number: TextView
    private val imageContainer: CardView

    init {
        // The lookups below find these children only after this inflation.
        inflate(context, R.layout.custom_player, this)
        imageContainer = this.findViewById(R.id.imageContainer)
        image = this.findViewById(R.id.image)
        name = this.findViewById(R.id.playerName)
        number = this.findViewById(R.id.playerNumber)
    }

}
