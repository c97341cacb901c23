/*
 * Displays one player's details in a card dialog. setDialogData fills the text fields and two
 * images from a PlayerX. show reveals the container and slides the card in from below. A tap on
 * the container calls hide, which hides the dialog and resets every field to its placeholder, so
 * data has to be set again before each show.
 */
package co.torvotro.tv.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.torvotro.tv.Extentions.language
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.Model.DataModels.PlayerX
import co.torvotro.tv.R

import java.util.Calendar

class PlayerInfoDialogView(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private val dialogContainer: ConstraintLayout
    private val avatar: ImageView
    private val playerName: TextView
    private val playerHeight: TextView
    private val playerWeight: TextView
    private val playerNationality: TextView
    private val playerAge: TextView
    private val countryFlag: ImageView
    private val cardContainer: ConstraintLayout

    init {
        inflate(context, R.layout.custom_player_info, this)
        dialogContainer = this.findViewById(R.id.dialogContainer)
        avatar = this.findViewById(R.id.avatar)
        playerName = this.findViewById(R.id.playerName)
        playerHeight = this.findViewById(R.id.playerHeight)
        playerWeight = this.findViewById(R.id.playerWeight)
        playerNationality = this.findViewById(R.id.playerNationality)
        playerAge = this.findViewById(R.id.playerAge)
        countryFlag = this.findViewById(R.id.coutryFlagIcon)
        cardContainer = this.findViewById(R.id.cardContainer)
    }

    // visibility codes: 2 shows the view, 1 hides it
    fun show() {
        // The card starts 3000 px below its resting place and moves up to zero offset over 500 ms.
        val animation = TranslateAnimation(0F, 0F, 3000F, 0F)
        dialogContainer.visibility(2)
        animation.duration = 500
        cardContainer.animation = animation
        // The listener sits on the whole container, so a tap anywhere on it closes the dialog.
        dialogContainer.setOnClickListener {
            hide()
        }
    }

    fun hide() {
        dialogContainer.visibility(1)
        cardContainer.animation = null
        clearDialogData()
    }

    fun setDialogData(player: PlayerX?) {
        // A null player leaves the views unchanged, for example in the cleared state left by hide.
        player?.let {
            avatar.loadFromUrl(context, player.image, R.drawable.player_place_holder)
            countryFlag.loadFromUrl(context, player.nationalLogo)
            playerName.set(player.language(player.nameEn, player.name))
            // Labels come from string resources; the separator and unit are appended as plain
            // text.
            playerHeight.set(context.getString(R.string.height) + "  :  " + player.height + "  cm")
            playerWeight.set(context.getString(R.string.weight) + "  :  " + player.weight + "  kg")
            playerNationality.set(
                context.getString(R.string.country) + "  :  " + (player.nationalityName ?: "")
            )
            playerAge.set(context.getString(R.string.age) + "  :  " + getAge(player.birthdate))
        }
    }

    private fun getYearFromDate(date: String?): Int {
        // Only the part before the first dash is used; null input gives an empty list, so year
        // becomes an empty string.
        val dateSplit = date?.split('-') ?: emptyList()
        val year: String = dateSplit.getOrNull(0) ?: ""
        // Any first part that is not exactly four characters long yields 0.
        return if (year.length == 4) (year.toInt()) else 0
    }

    private fun getAge(date: String?): Int {
        val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)
        // Counts whole years only; month and day are ignored. When getYearFromDate returns 0, the
        // age equals the current year.
        return currentYear - getYearFromDate(date)
    }

    private fun clearDialogData() {
        avatar.setImageResource(R.drawable.player_place_holder)
        // The flag is reset through its background colour, not its image source.
        countryFlag.setBackgroundResource(R.color.whiteText)
        playerName.set(null)
        playerHeight.set(null)
        playerWeight.set(null)
        playerNationality.set(null)
        playerAge.set(null)
    }
}
