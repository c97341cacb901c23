/*
 * A dialog offering two players, one PlayerIn and one PlayerOut. dialogSetup stores them, labels
 * the two rows through language and switches the container with visibility(2). A tap on a row
 * hands the stored player, converted by toPlayerX, to the caller's block. Every tap, including
 * cancel and the backdrop, applies visibility(1) to the container.
 */
package co.torvotro.tv.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import co.torvotro.tv.Extentions.language
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.toPlayerX
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.Model.DataModels.PlayerIn
import co.torvotro.tv.Model.DataModels.PlayerOut
import co.torvotro.tv.Model.DataModels.PlayerX
import co.torvotro.tv.R

class SelectDialog(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.custom_select_player_dialog, this)
    }

    private val mainContainer = findViewById<LinearLayout>(R.id.mainContainer)
    private val title = findViewById<TextView>(R.id.dialogTitle)
    private val player1 = findViewById<TextView>(R.id.player1)
    private val player2 = findViewById<TextView>(R.id.player2)
    private val cancel = findViewById<TextView>(R.id.cancel)

    /**
     * These are kept so that the click listeners can use whatever the last dialogSetup call passed
     * in.
     */
    private var playerIn: PlayerIn? = null
    private var playerOut: PlayerOut? = null

    init {
        cancel.setOnClickListener {
            mainContainer.visibility(1)
        }
        mainContainer.setOnClickListener {
            mainContainer.visibility(1)
        }
    }

    fun dialogSetup(
        player1: PlayerIn? = null,
        player2: PlayerOut? = null
    ) {
        playerIn = player1
        playerOut = player2
        // language chooses between the English name and the other name. A null player gives null
        // to both arguments.
        this.player1.set(language(player1?.nameEn, player1?.name))
        this.player2.set(language(player2?.nameEn, player2?.name))
        mainContainer.visibility(2)
    }

    /**
     * If no player was stored for a row, block is not called, but the dialog still closes.
     */
    fun playersClickListener(block: (PlayerX?) -> Unit) {
        player1.setOnClickListener {
            playerIn?.let { block(it.toPlayerX()) }
            mainContainer.visibility(1)
        }
        player2.setOnClickListener {
            playerOut?.let { block(it.toPlayerX()) }
            mainContainer.visibility(1)
        }
    }
}
