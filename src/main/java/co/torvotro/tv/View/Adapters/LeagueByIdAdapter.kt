/*
 * Shows a league's table as one list of Team entries in three row kinds. The entry at position 0
 * becomes a header with the title, season years and logo, entries flagged isSubHeader become group
 * labels, and the rest become standings rows. Layout ids double as view types, so getItemViewType
 * picks the layout, and onCreateViewHolder inflates that id and wraps it in the matching holder.
 * setItems fills the list only while it is empty, so a new list needs clearItems first. Tapping a
 * standings row passes its team id to onclick.
 */
package co.torvotro.tv.View.Adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.language
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Model.DataModels.Team
import co.torvotro.tv.R
import co.torvotro.tv.databinding.ItemHeaderLeagueByidBinding
import co.torvotro.tv.databinding.ItemLeagueByidBinding
import co.torvotro.tv.databinding.ItemSubheaderLeagueByidBinding
import android.view.ViewGroup

class LeagueByIdAdapter(val onclick: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by getItemViewType, getItemCount and onBindViewHolder, and changed only
     * through setItems and clearItems.
     */
    private val items = arrayListOf<Team>()

    fun setItems(newItems: ArrayList<Team>?) {
        if (newItems != null) {
            // A list that arrives while items already holds data is ignored, and a null list is
            // ignored too.
            if (items.isEmpty()) {
                // The diff is computed before items is cleared because the callback gets this same
                // list object; diffing against the empty list reports every new entry as an
                // insertion.
                val diffUtilCallback = BaseDiffUtilCallback(this.items, newItems)
                val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
                items.clear()
                items.addAll(newItems)
                diffResult.dispatchUpdatesTo(this)
            }
        }
    }

    /**
     * Empties the list and tells the view.
     */
    fun clearItems() {
        // setItems accepts a new list only after this call leaves items empty.
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when (viewType) {
            R.layout.item_header_league_byid -> {
                HeaderViewHolder(parent.bindView(viewType))
            }
            R.layout.item_subheader_league_byid -> {
                SubHeaderViewHolder(parent.bindView(viewType))
            }
            else -> {
                ViewHolder(parent.bindView(viewType))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Position 0 is always the header, even if that entry is flagged isSubHeader.
            position == 0 -> {
                R.layout.item_header_league_byid
            }
            items[position].isSubHeader -> {
                R.layout.item_subheader_league_byid
            }
            else -> {
                R.layout.item_league_byid
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder type reads the Team at the same position that getItemViewType used to choose
        // its layout.
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(items[position])
            }
            is SubHeaderViewHolder -> {
                holder.bind(items[position])
            }
            is ViewHolder -> {
                holder.bind(items[position])
            }
        }
    }

    inner class HeaderViewHolder(private val binding: ItemHeaderLeagueByidBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Team?) {
            data?.let {
                binding.title.set(binding.language(data.titleEn, data.title))
                // Shows the season as year, a spaced dash and year2, for example 2020 - 2021;
                // string templates print a null year as null.
                binding.year.set("${data.year} - ${data.year2}")
                binding.logo.loadFromUrl(binding.root.context,
                    data.logo, R.drawable.tv_place_holder3)
            }
        }
    }


    inner class SubHeaderViewHolder(private val binding: ItemSubheaderLeagueByidBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Team?) {
            data?.let {
                data.group?.let {
                    // The label is the group string resource, a space and then the group value; a
                    // null group skips this step.
                    binding.groupName.set("${binding.root.context.getString(R.string.group)} $it")

                }

            }
        }
    }


    inner class ViewHolder(private val binding: ItemLeagueByidBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(data: Team?) {
            data?.let { team ->
                binding.counter.set(team.counter)
                binding.teamName.set(binding.language(team.team?.nameEn, team.team?.name))
                binding.played.set(team.played)
                binding.win.set(team.won)
                binding.draw.set(team.tied)
                binding.lost.set(team.lost)
                binding.scoredGoals.set(team.goalsFor)
                binding.acceptedGoals.set(team.goalsAt)
                // Missing goal counts count as 0, so 12 for and 7 against shows 5, while null for
                // and 3 against shows -3.
                binding.goalsDifference.set((team.goalsFor ?: 0) - (team.goalsAt ?: 0))
                binding.points.set(team.points)
                binding.teamLogo.loadFromUrl(binding.root.context,
                    team.team?.logo, R.drawable.tv_place_holder3)
                binding.container.setOnClickListener {
                    // Fires only when the row has a team with a non-null id.
                    data.team?.id?.let(onclick)
                }
            }
        }
    }

}
