/*
 * Shows a team lineup on a field using eleven inflated player views. setup copies and shuffles the
 * lineup, fills each view from the entry at that view's index, and wires clicks to
 * playerClickListener. It then places each view at its entry's position, given in dp, either
 * animated or at once. teamPlayers and playersList are matched by index, so view i always reads
 * entry i. Each per-view step runs inside tryCatch.
 */
package co.torvotro.tv.customViews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import co.torvotro.tv.Extentions.language
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.tryCatch
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.Extentions.wait
import co.torvotro.tv.Model.DataModels.PlayerPosition
import co.torvotro.tv.Model.DataModels.PlayerX
import co.torvotro.tv.R
import java.util.Collections

class SoccerFieldView(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Must be assigned before any player view is clicked, since reading an unset lateinit property
     * throws.
     */
    lateinit var playerClickListener: (PlayerX?) -> Unit

    /**
     * A shuffled copy of the lineup passed to setup. Entry i feeds both the data and the position
     * of view i.
     */
    private val teamPlayers = ArrayList<PlayerPosition>()

    /**
     * Holds the views in order player0 to player10, so a view's index here is its slot in
     * teamPlayers.
     */
    private val playersList = ArrayList<View>()
    private val player0: PlayerView
    private val player1: PlayerView
    private val player2: PlayerView
    private val player3: PlayerView
    private val player4: PlayerView
    private val player5: PlayerView
    private val player6: PlayerView
    private val player7: PlayerView
    private val player8: PlayerView
    private val player9: PlayerView
    private val player10: PlayerView

    init {
        // Inflating with this as the root attaches the layout's children, which the findViewById
        // calls below depend on.
        View.inflate(context, R.layout.custom_soccer_field, this)
        player0 = findViewById(R.id.player0)
        player1 = findViewById(R.id.player1)
        player2 = findViewById(R.id.player2)
        player3 = findViewById(R.id.player3)
        player4 = findViewById(R.id.player4)
        player5 = findViewById(R.id.player5)
        player6 = findViewById(R.id.player6)
        player7 = findViewById(R.id.player7)
        player8 = findViewById(R.id.player8)
        player9 = findViewById(R.id.player9)
        player10 = findViewById(R.id.player10)

        playersList.add(player0)
        playersList.add(player1)
        playersList.add(player2)
        playersList.add(player3)
        playersList.add(player4)
        playersList.add(player5)
        playersList.add(player6)
        playersList.add(player7)
        playersList.add(player8)
        playersList.add(player9)
        playersList.add(player10)
    }

    private fun setupPlayersData() {
        playersList.forEach {
            (it as PlayerView).setupPlayerInfo(playersList.indexOf(it))
            it.setOnClickListener {
                // The index is worked out again at click time, so a click reports whatever entry
                // holds that slot after the latest setup.
                playerClickListener(teamPlayers[playersList.indexOf(it)].playerX)
            }
        }
    }

    private fun movePlayersToPositionsWithAnimation() {
        playersList.forEach { (it as PlayerView).moveWithAnimation(playersList.indexOf(it)) }
    }

    private fun movePlayersToPositions() {
        playersList.forEach { (it as PlayerView).moveWithoutAnimation(playersList.indexOf(it)) }
    }

    /**
     * isClicked chooses between the animated move and the immediate move.
     */
    fun setup(teamLineUp: ArrayList<PlayerPosition>, isClicked: Boolean = true) {
        teamPlayers.clear()
        teamPlayers.addAll(teamLineUp)
        // Shuffling changes which view shows which player on each call. Each position stays with
        // its own entry, so it moves along with its player.
        Collections.shuffle(teamPlayers)

        // An empty lineup leaves every view as it was.
        if (teamPlayers.isNotEmpty()) {
            setupPlayersData()

            if (isClicked) {
                // The animated move is passed to context.wait with 400, not run directly.
                context.wait(400) {
                    movePlayersToPositionsWithAnimation()
                }
            } else {
                movePlayersToPositions()
            }


        }
    }

    /**
     * Converts dp to pixels for the current screen. For example, 10 dp at density 2 gives 20 px.
     */
    private fun getFloatFromDp(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        )
    }

    private fun PlayerView.setupPlayerInfo(index: Int) {
        this@SoccerFieldView.tryCatch({
            val player = teamPlayers[index].player

            image.loadFromUrl(
                context,
                player?.image,
                R.drawable.player_place_holder
            )
            // language picks between nameEn and name.
            name.set(language(player?.nameEn, player?.name))
            number.set(player?.number)

            // 2 is passed on success, and the fallback block passes 1 if any step throws.
            visibility(2)
        }) { visibility(1) }
    }

    private fun PlayerView.moveWithAnimation(index: Int) {
        this@SoccerFieldView.tryCatch({
            // Sets the absolute x and y, which include the view's layout offset, over 200 ms.
            animate().x(getFloatFromDp(teamPlayers[index].position.first.toFloat()))
                .y(getFloatFromDp(teamPlayers[index].position.second.toFloat()))
                .duration = 200
        })
    }

    private fun PlayerView.moveWithoutAnimation(index: Int) {
        this@SoccerFieldView.tryCatch({
            // Sets translation only, so the view is offset from its laid-out position.
            translationX = getFloatFromDp(teamPlayers[index].position.first.toFloat())
            translationY = getFloatFromDp(teamPlayers[index].position.second.toFloat())
        })
    }

}
