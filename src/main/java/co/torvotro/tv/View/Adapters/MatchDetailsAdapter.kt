/*
 * Feeds a RecyclerView on a match details screen with three kinds of rows, picked for each item by
 * its sectionType: a match info header, a soccer field showing one team's lineup, and event rows
 * such as goals, cards, penalties, substitutions and half markers. setItems replaces the list
 * through DiffUtil. getItemViewType turns each sectionType into a layout id, which
 * onCreateViewHolder reuses as the view type, and onBindViewHolder hands the item to the matching
 * holder. The field holder shares adapter state: the team1 and team2 position lists built by
 * filterTeams, and isTeam1, which records the team on display. Clicks leave through the two
 * constructor lambdas.
 */
package co.torvotro.tv.View.Adapters

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.Extentions.formatDate
import co.torvotro.tv.Extentions.language
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.toPlayerX
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.Model.DataModels.CustomMatchDetails
import co.torvotro.tv.Model.DataModels.PlayerPosition
import co.torvotro.tv.Model.DataModels.PlayerX
import co.torvotro.tv.Model.DataModels.Team1Lineup
import co.torvotro.tv.Model.DataModels.Team2Lineup
import co.torvotro.tv.R
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.databinding.ItemMatchDetailBinding
import co.torvotro.tv.databinding.ItemMatchInfoBinding
import co.torvotro.tv.databinding.ItemSoccerFieldBinding

/**
 * playerViewClickListener receives a single player, from event rows or from the field view.
 * selectPlayer receives the whole row, and only for substitution rows.
 */
class MatchDetailsAdapter(private val playerViewClickListener: (PlayerX?) -> Unit, private val selectPlayer: (CustomMatchDetails) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<CustomMatchDetails>()
    /**
     * Field positions for each team. Only filterTeams adds to these lists and nothing clears them,
     * so they keep their first build for the adapter's lifetime, even after setItems brings new
     * rows.
     */
    private val team1 = ArrayList<PlayerPosition>()
    private val team2 = ArrayList<PlayerPosition>()
    fun setItems(newItems: ArrayList<CustomMatchDetails>) {
        // The diff is computed against the old list before it is cleared, because calculateDiff
        // reads both lists right away. Computing it after the clear would compare the new rows
        // with themselves.
        val result = DiffUtil.calculateDiff(BaseDiffUtilCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    /**
     * Holds which lineup the field row shows. It lives on the adapter, not the holder, so a
     * recycled or rebound field row keeps the user's choice. Only the team buttons change it.
     */
    private var isTeam1 = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // viewType is the layout id from getItemViewType, so the same value picks the holder
            // and is handed to bindView. Any other id, item_match_detail included, gets a
            // GameEventViewHolder.
            R.layout.item_match_info -> MatchInfoViewHolder(parent.bindView(viewType))
            R.layout.item_soccer_field -> SoccerFieldViewHolder(parent.bindView(viewType))
            else -> GameEventViewHolder(parent.bindView(viewType))
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // A null or unknown sectionType falls through to the event-row layout.
        return when (items[position].sectionType) {
            "MATCH_INFO" -> R.layout.item_match_info
            "SOCCER_FIELD" -> R.layout.item_soccer_field
            else -> R.layout.item_match_detail

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameEventViewHolder -> holder.bind(items[position])
            is MatchInfoViewHolder -> holder.bind(items[position])

            is SoccerFieldViewHolder -> holder.bind(items[position])
        }
    }

    /**
     * One button gets the purple fill and the other the stroke drawable, so the two always show
     * opposite states.
     */
    fun changeButtonsBackground(binding: ItemSoccerFieldBinding, isTeam1: Boolean) {
        binding.team1Button.setBackgroundResource(if (isTeam1) R.drawable.oval_background_purple else R.drawable.oval_stroke_background)
        binding.team2Button.setBackgroundResource(if (isTeam1) R.drawable.oval_stroke_background else R.drawable.oval_background_purple)
    }

    fun filterTeams(
        team1Lineup: ArrayList<Team1Lineup>?,
        team2Lineup: ArrayList<Team2Lineup>?,
        binding: ItemSoccerFieldBinding
    ) {

        // Both lineups must be non-empty before either is read. If one is missing, neither list
        // gets entries, and the check further down treats the field as empty.
        if (team1Lineup.isNullOrEmpty() || team2Lineup.isNullOrEmpty()){}
        else{
            team1Lineup.forEach {
                // Entries at exactly "0, 0" are skipped. A null location is not equal to that
                // string, so it passes this check and later parses to (0, 0).
                if(it?.formationLocation != "0, 0"){
                    // The parsed pair goes in swapped: its second number becomes widthNum and its
                    // first becomes heightNum. Team 1 players are placed with isTeam2 false.
                    this.team1.add(
                        PlayerPosition().copy(
                            position = getPosition(
                                positionParsing(it?.formationLocation).second,
                                positionParsing(it?.formationLocation).first,
                                it?.position?.id,
                                false
                            ),
                            player = it?.player,
                            playerX = it?.player?.toPlayerX()
                        )
                    )
                }

            }

            team2Lineup.forEach {
                if(it?.formationLocation != "0, 0") {
                    // The same mapping as team 1, but with isTeam2 true, which mirrors the
                    // vertical placement.
                    this.team2.add(
                        PlayerPosition().copy(
                            position = getPosition(
                                positionParsing(it?.formationLocation).second,
                                positionParsing(it?.formationLocation).first,
                                it?.position?.id,
                                true
                            ),
                            player = it?.player,
                            playerX = it?.player?.toPlayerX()
                        )
                    )
                }
            }
        }

        // If either team ended up with no positions, visibility(1) is applied to the field view
        // and the button container. Otherwise the field starts on team1 with setup's flag false.
        // bind only calls this method while both lists are empty, so a build with one team filled
        // is never retried, while a build with both empty runs again on every bind.
        if(this.team1.isEmpty() || this.team2.isEmpty()){
            binding.soccerFieldAvatar.visibility(1)
            binding.buttonsContainer.visibility(1)
        }else { binding.soccerFieldAvatar.setup(team1, false) }



    }

    // Maps a lineup formation location to coordinates on the soccer field view
    private fun getPosition(widthNum: Float, heightNum: Float, positionId: Int?, isTeam2: Boolean): Pair<Float, Float> {
        // Example: a team 1 player at "40,60" with position id 2 arrives as widthNum 60 and
        // heightNum 40. That gives height = 2*40 - 392 = -312 and width = 60*2 - 64 = 56, so the
        // result is (56, -312).
        val width: Float
        val height: Float

        // Team 2 reverses the vertical direction: the same heightNum 40 gives 320 - 80 = 240.
        height = if (isTeam2) 320 - 2 * heightNum else  2 * heightNum - 392

        // Id 1 gets a plain shift, ids 2 and 3 share one scale, id 4 has its own, and any other
        // id, null included, uses 2.5x. For widthNum 60 this gives 134 for id 1, 70 for id 4
        // (60*1.8 - 38) and 16 for the rest.
        width = when (positionId) {
            1 -> widthNum + 74
            2, 3 -> widthNum * 2f - 64
            4 -> widthNum * 1.8f - 38
            else -> widthNum * 2.5f - 134
        }


        return Pair(width, height)
    }

    private fun positionParsing(position: String?): Pair<Float, Float> {
        // Splits on the comma. A null string yields (0, 0). A string with no comma throws
        // IndexOutOfBoundsException from get(1), and a part that isn't a number throws
        // NumberFormatException from toFloat.
        val x = position?.split(",")?.get(0)?.toFloat() ?: 0f
        val y = position?.split(",")?.get(1)?.toFloat() ?: 0f
        return Pair(x, y)
    }

    inner class GameEventViewHolder(val binding: ItemMatchDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CustomMatchDetails?) {
            // A null item binds nothing and leaves the recycled views as they were. Otherwise
            // every view is reset before the row's type is applied, because holders are reused:
            // without the reset, a previous row's names, red or green text, or divider layout
            // would carry into this row.
            data?.let { row ->

                binding.upDots.visibility(2)
                binding.downDots.visibility(2)
                binding.gameEnds.visibility(1)
                binding.leftTopText.set(null)
                binding.leftBottomText.set(null)
                binding.rightBottomText.set(null)
                binding.rightTopText.set(null)
                binding.centerImage.visibility(2)
                binding.leftTopText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.whiteText))
                binding.leftBottomText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.whiteText))
                binding.rightBottomText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.whiteText))
                binding.rightTopText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.whiteText))

                // The listener is set again on every bind, so it always captures the row currently
                // shown.
                binding.container.setOnClickListener {

                    // Rows for half ends, the kickoff date and the whistle do nothing when
                    // clicked. Substitution rows go to selectPlayer with the whole row; all other
                    // events pass their player, which may be null.
                    if (row.eventTypeId != "FHE" && row.eventTypeId != "SHE" && row.eventTypeId != "KICKOFF_DATE" && row.eventTypeId != "WHISTLE") {
                        if (row.eventTypeId == "change") selectPlayer(row) else playerViewClickListener(row.player)
                    }
                }


                // The team side decides the layout. When teamId matches team1's id, the player
                // text goes on the left and the minute at top right; for any other team the layout
                // is mirrored. Types without a branch keep the blank reset state.
                when (row.eventTypeId) {
                    "goal", "own_goal" -> {
                        binding.centerImage.setImageResource(R.drawable.ic_ball)

                        if (row.teamId == row.team1?.id) {
                            binding.leftTopText.set(binding.language(row.player?.nameEn, row.player?.name))

                            // own_goal differs from goal only in its label and in the red text on
                            // the scorer's side.
                            val text = if(row.eventTypeId == "own_goal") binding.root.context.getString(R.string.own_goal) else binding.root.context.getString(R.string.goal)
                            binding.leftBottomText.set(text)

                            binding.rightTopText.set(row.minute)

                            if(row.eventTypeId == "own_goal"){
                                binding.leftTopText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.red))
                                binding.leftBottomText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.red)) }

                        } else {
                            binding.rightTopText.set( binding.language(row.player?.nameEn, row.player?.name))

                            val text = if(row.eventTypeId == "own_goal") binding.root.context.getString(R.string.own_goal)  else binding.root.context.getString(R.string.goal)
                            binding.rightBottomText.set(text)

                            binding.leftTopText.set(row.minute)

                            if(row.eventTypeId == "own_goal"){
                                binding.rightTopText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.red))
                                binding.rightBottomText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.red)) }

                        }

                    }
                    "yellow_card" -> {

                        binding.centerImage.setImageResource(R.drawable.ic_yellow_card)
                        if (row.teamId == row.team1?.id) {

                            binding.leftTopText.set( binding.language(row.player?.nameEn, row.player?.name))
                            binding.rightTopText.set(row.minute)
                        } else {
                            binding.rightTopText.set( binding.language(row.player?.nameEn, row.player?.name))
                            binding.leftTopText.set(row.minute)
                        }
                    }

                    "penalty" -> {
                        binding.centerImage.setImageResource(R.drawable.ic_penalty)
                        if (row.teamId == row.team1?.id) {
                            binding.leftTopText.set( binding.language(row.player?.nameEn, row.player?.name))
                            binding.leftBottomText.set(binding.root.context.getString(R.string.penalty_shot))
                            binding.rightTopText.set(row.minute)
                        } else {
                            binding.rightTopText.set( binding.language(row.player?.nameEn, row.player?.name))
                            binding.rightBottomText.set(binding.root.context.getString(R.string.penalty_shot))
                            binding.leftTopText.set(row.minute)
                        }
                    }
                    "red_card" -> {

                        binding.centerImage.setImageResource(R.drawable.ic_red_card)
                        if (row.teamId == row.team1?.id) {
                            binding.leftTopText.set( binding.language(row.player?.nameEn, row.player?.name))
                            binding.rightTopText.set(row.minute)
                        } else {
                            binding.rightTopText.set( binding.language(row.player?.nameEn, row.player?.name))
                            binding.leftTopText.set(row.minute)
                        }
                    }
                    "change" -> {
                        // Substitutions show playerIn on top in green and playerOut below in red,
                        // on the side of teamId.
                        binding.centerImage.setImageResource(R.drawable.ic_change)

                        if (row.teamId == row.team1?.id) {
                            binding.leftTopText.set( binding.language(row.playerIn?.nameEn, row.playerIn?.name))
                            binding.leftBottomText.set( binding.language(row.playerOut?.nameEn, row.playerOut?.name))
                            binding.rightTopText.set(row.minute)

                            binding.leftTopText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.green))
                            binding.leftBottomText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.red))

                        } else {
                            binding.rightTopText.set( binding.language(row.playerIn?.nameEn, row.playerIn?.name))
                            binding.rightBottomText.set( binding.language(row.playerOut?.nameEn, row.playerOut?.name))
                            binding.leftTopText.set(row.minute)

                            binding.rightTopText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.green))
                            binding.rightBottomText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.red))
                        }
                    }
                    "WHISTLE" ->{
                        binding.centerImage.setImageResource(R.drawable.ic_whistle)
                    }
                    "FHE", "SHE", "KICKOFF_DATE" -> {
                        // Divider rows reverse the reset: the dots and the center image get
                        // visibility(1) and the gameEnds text gets visibility(2), the opposite of
                        // the values set during the reset.
                        binding.upDots.visibility(1)
                        binding.downDots.visibility(1)
                        binding.gameEnds.visibility(2)

                        binding.centerImage.visibility(1)
                        // A kickoff time takes priority and is passed to formatDate with an input
                        // pattern and an output pattern. Without one, the description is
                        // capitalized word by word ("first half end" becomes "First Half End"),
                        // and language chooses between that and row.text.
                        val text = row.kickoff?.let {
                            binding.root.context.formatDate(it, "yyyy-MM-dd hh:mm:ss", "MMM dd, yyyy (EEEE)")
                        } ?: run {
                            val capitalizedDescription = row.eventTypeDescription?.split(" ")?.joinToString(separator = " ") { it.capitalize() }
                            binding.language(capitalizedDescription, row.text)
                        }
                        binding.gameEnds.set(text)

                    }
                    else -> {
                    }
                }
            }
        }
    }

    inner class MatchInfoViewHolder(val binding: ItemMatchInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CustomMatchDetails?) {
            // Loads the league logo with tv_place_holder3 as the placeholder. The week label is
            // the week string, a space and leagueWeeks.
            data?.let { row ->
                binding.leagueAvatar.loadFromUrl(
                    binding.root.context,
                    row.leagueLogo,
                    R.drawable.tv_place_holder3
                )
                binding.leagueName.set(binding.language(row.leagueName, row.leagueNameAr))
                binding.weeksNumber.set(binding.root.context.getString(R.string.week) + " " + row.leagueWeeks)
                binding.soccerFieldName.set(binding.language(row.soccerFieldName, row.soccerFieldNameAr))
                binding.refereeName.set(row.refereeName)
            }
        }
    }

    inner class SoccerFieldViewHolder(val binding: ItemSoccerFieldBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: CustomMatchDetails?) {
            data?.let { row ->

                binding.teamFormation.set(if (isTeam1) data.team1Stats?.formation else data.team2Stats?.formation)
                // Positions are built from this row's lineups, and only while both lists are still
                // empty.
                if (team1.isEmpty() && team2.isEmpty())  filterTeams(data.team1Lineup, data.team2Lineup, binding)
                changeButtonsBackground(binding, isTeam1)
                binding.team1Button.set(binding.language(data.team1?.nameEn, data.team1?.name))
                binding.team2Button.set(binding.language(data.team2?.nameEn, data.team2?.name))

                // This runs even when filterTeams has just set up team1, so the field always ends
                // on the selected team. bind passes false here, while the button handlers pass
                // true.
                binding.soccerFieldAvatar.setup(if(isTeam1) team1 else team2, false)
                binding.team1Button.setOnClickListener {
                    // The guard ignores taps on the team already shown, so isTeam1 changes only on
                    // a real switch and the field isn't set up again for nothing.
                    if (!isTeam1) {
                        isTeam1 = true
                        binding.teamFormation.set(data.team1Stats?.formation)

                        binding.soccerFieldAvatar.setup(team1,true)

                        changeButtonsBackground(binding, true)
                    }
                }
                binding.team2Button.setOnClickListener {
                    if (isTeam1) {
                        isTeam1 = false
                        binding.teamFormation.set(data.team2Stats?.formation)
                        binding.soccerFieldAvatar.setup(team2,true)

                        changeButtonsBackground(binding, false)
                    }
                }

                // Players tapped on the field go to the same listener that event rows use.
                binding.soccerFieldAvatar.playerClickListener = {
                    playerViewClickListener(it)
                }
            }

        }
    }
}
