/*
 * Shows a day's matches as one flat list in which header rows, separator rows and match rows are
 * all MatcheX entries, told apart by their type string. A header shows a league's title, logo and
 * match count. A match row shows both teams, their logos and a result text from Tools.getResult,
 * and passes taps to the listener given at construction. The list grows only through setItems and
 * empties only through clearItems.
 */
package co.torvotro.tv.View.Adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.language
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Model.DataModels.MatcheX
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Tools
import co.torvotro.tv.databinding.ItemDailyMatchesBinding
import co.torvotro.tv.databinding.ItemHeaderLeagueByidBinding
import co.torvotro.tv.databinding.ItemMatchesSeparatorBinding

class MatchByDateAdapter(private val matchClickListener: (MatcheX?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: ArrayList<MatcheX?> = ArrayList()

    /**
     * Appends to what is already shown rather than replacing it, so a caller that wants a fresh
     * list calls clearItems first; a null list changes nothing.
     */
    fun setItems(newItems: ArrayList<MatcheX?>?) {
        newItems?.let {
            items.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    /**
     * Empties the list and tells the view.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * viewType is the layout id returned by getItemViewType, so it can be passed straight to
     * bindView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.item_daily_matches -> ItemViewHolder(parent.bindView(viewType))
        R.layout.item_header_league_byid -> HeaderViewHolder(parent.bindView(viewType))
        else -> SeparatorViewHolder(parent.bindView(viewType))
    }

    override fun getItemCount(): Int = items.size

    /**
     * "HEADER" gives a header row and "SEPARATOR" a separator. Any other value, null included,
     * gives a match row; a null entry also has a null type, and the match row's bind then skips
     * it.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]?.type) {
        "HEADER" -> R.layout.item_header_league_byid
        "SEPARATOR" -> R.layout.item_matches_separator
        else -> R.layout.item_daily_matches
    }

    /**
     * Separator rows carry no data, so they are not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bind(items[position])
            is HeaderViewHolder -> holder.bind(items[position])
        }
    }

    inner class SeparatorViewHolder(val binding: ItemMatchesSeparatorBinding) : RecyclerView.ViewHolder(binding.root)

    inner class HeaderViewHolder(val binding: ItemHeaderLeagueByidBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: MatcheX?) {
            data?.let {
                binding.title.set(binding.language(data.league?.titleEn, data.league?.title))
                binding.logo.loadFromUrl(binding.root.context, data.league?.logo, R.drawable.tv_place_holder3)
                // A counter of 1 shows the one_match string. A counter of 3 shows "3 " followed by
                // the matches string.
                binding.year.set("${
                    when (data.counter) {
                        1 -> binding.root.context.getString(R.string.one_match)
                        else -> "${data.counter} ${binding.root.context.getString(R.string.matches)}"
                    }
                }")
            }
        }
    }

    inner class ItemViewHolder(val binding: ItemDailyMatchesBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: MatcheX?) {
            data?.let {
                binding.team1Name.set(binding.language(data.team1?.nameEn, data.team1?.name))
                binding.team2Name.set(binding.language(data.team2?.nameEn, data.team2?.name))
                binding.team1Logo.loadFromUrl(binding.root.context, data.team1?.logo, R.drawable.tv_place_holder3)
                binding.team2Logo.loadFromUrl(binding.root.context, data.team2?.logo, R.drawable.tv_place_holder3)
                // getResult returns a pair of the text to show and a flag. When the flag is true
                // the text is drawn at 24 sp, otherwise at 18 sp.
                val result = Tools.getResult(data.score1, data.score2, data.kickOff)
                binding.result.set(result.first)
                binding.result.textSize = if (result.second) 24f else 18f

                // The lambda passes this row's MatcheX to the listener; rebinding a recycled row
                // replaces it with one for the new match.
                binding.container.setOnClickListener {
                    matchClickListener.invoke(data)
                }
            }
        }
    }
}
