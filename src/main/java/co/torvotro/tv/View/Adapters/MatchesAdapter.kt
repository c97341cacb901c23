/*
 * Shows one list that mixes date headers, match rows and separators, picking a layout for each
 * item from its isSeparator and isHeader flags. Batches arrive through setItems, which tags each
 * match with the requested position and inserts the batch at the front or the end. It then
 * refreshes the whole list and scrolls back to an anchor row so the user keeps their place. The
 * RecyclerView captured in onAttachedToRecyclerView is shared state: setItems uses it for the
 * layout manager and scrolling, and getTodayPosition and the date header use its resources. Until
 * the adapter is attached these calls see null there.
 */
package co.torvotro.tv.View.Adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.view.ViewGroup
import co.torvotro.tv.Extentions.compareDays
import co.torvotro.tv.Extentions.formatDate
import co.torvotro.tv.Extentions.language
import co.torvotro.tv.Extentions.tryCatch
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Model.DataModels.MatcheX
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Tools
import co.torvotro.tv.databinding.ItemDailyMatchesBinding
import co.torvotro.tv.databinding.ItemMatchesDateBinding
import co.torvotro.tv.databinding.ItemMatchesSeparatorBinding

/**
 * Match clicks reach matchClickListener only for rows with a non-null id. Header clicks send the
 * header's date to dateClickListener unless its counter is 0.
 */
class MatchesAdapter(
    private val matchClickListener: (MatcheX) -> Unit,
    private val dateClickListener: (String?) -> Unit
) :
    Adapter<ViewHolder>() {
    /**
     * Entries are nullable, but getItemViewType applies !! to their flags, so a null entry or a
     * null flag throws when the row is laid out.
     */
    val items = ArrayList<MatcheX?>()
    private var recyclerView: RecyclerView? = null
    /**
     * Not cleared when items is empty, so an anchor from an earlier call carries over. If that
     * object is no longer in the list, indexOf gives -1.
     */
    private var lastVisibleItem: MatcheX? = null
    /**
     * Tagging changes the passed objects themselves. A position other than the three handled
     * values inserts nothing but still refreshes and scrolls. "START" and "BOTTOM" both append.
     */
    fun setItems(newItems: ArrayList<MatcheX>, position: String) {
        newItems.forEach {
            when (position) {
                "TOP" -> it.limit = "TOP"
                "START" -> it.limit = "START"
                "BOTTOM" -> it.limit = "BOTTOM"
            }
        }
        // Remember an anchor item so the list can be scrolled back to it after the insert
        if (items.isNotEmpty()) {
            // For an append the anchor is the old last row. With 10 rows plus 5 new ones it stays
            // at index 9, which puts the boundary between old and new rows on screen.
            lastVisibleItem = if (position == "TOP")
                // For "TOP" the anchor is the last fully visible row, so the user stays on what
                // they were viewing once rows are prepended. This throws when no
                // LinearLayoutManager is attached; with nothing fully visible (-1) no anchor is kept.
                items.getOrNull((recyclerView?.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition())
            else
                items.last()

        }
        when (position) {
            "TOP" -> this.items.addAll(0, newItems)
            "START" -> this.items.addAll(newItems)
            "BOTTOM" -> this.items.addAll(items.size, newItems)
        }
        // After prepending 5 rows to a list whose last fully visible row was at 3, indexOf finds
        // the anchor at 8. It returns the first element equal to the anchor.
        val anchorPosition = items.indexOf(lastVisibleItem)
        // Every row is rebound. The scroll comes after this so that it targets the new layout.
        notifyDataSetChanged()
        tryCatch({
            recyclerView?.scrollToPosition(anchorPosition)
        })
    }

    /**
     * Returns the index of the first item whose compareDays label equals the localized "today"
     * string, or the literal "Today" when no resources are available. Items without a date never
     * match, and null means no row matched.
     */
    fun getTodayPosition    (): Int? {
        items.forEach {
            val todayDate =
                it?.date?.let { date ->
                    date.compareDays(
                        recyclerView?.resources
                    )
                }
            val todayName = recyclerView?.resources?.getString(R.string.today)
            if(todayDate==(todayName?:"Today")){
                return items.indexOf(it)
            }
        }
        return null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * The view type is the layout resource id itself, which onCreateViewHolder switches on. The
     * separator flag is checked first, so an item flagged both ways shows as a separator.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            (item?.isSeparator!!) -> R.layout.item_matches_separator
            (items[position]?.isHeader!!) -> R.layout.item_matches_date
            else -> R.layout.item_daily_matches
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.item_matches_date -> MatchesDateViewHolder(parent.bindView(R.layout.item_matches_date))
            R.layout.item_matches_separator -> SeparatorViewHolder(parent.bindView(R.layout.item_matches_separator))
            else -> MatchesViewHolder(parent.bindView(R.layout.item_daily_matches))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids follow position, so the same match gets a new id after rows are prepended.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Separator holders are never bound; their layout is static.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is MatchesDateViewHolder -> holder.bind(items[position])
            is MatchesViewHolder -> holder.bind(items[position])
        }
    }

    inner class SeparatorViewHolder(val binding: ItemMatchesSeparatorBinding) :
        ViewHolder(binding.root)

    inner class MatchesDateViewHolder(val binding: ItemMatchesDateBinding) :
        ViewHolder(binding.root) {
        fun bind(data: MatcheX?) {
            if (data != null) {
                // compareDays gives a relative label. When it returns null, the raw "yyyy-MM-dd"
                // date is reformatted to a weekday-and-day form instead.
                binding.date.set(
                    data.date?.let { it.compareDays(recyclerView?.resources) }
                        ?: binding.root.context.formatDate(
                            data.date,
                            "yyyy-MM-dd",
                            "EEEE, MMM dd"
                        )
                )
                binding.container.setOnClickListener {
                    if (data.counter == null || data.counter != 0) {
                        dateClickListener(data.date)
                    }
                }
                // A counter of 0 shows the no-matches text and also disables the click above. A
                // null counter counts as having matches.
                binding.matchesCounter.set(
                    if (data.counter == null || data.counter != 0) "${data.counter.toString()} ${binding.root.context.getString(
                        R.string.matches
                    )}"
                    else binding.root.context.getString(R.string.no_matches)
                )
            }
        }
    }

    inner class MatchesViewHolder(val binding: ItemDailyMatchesBinding) :
        ViewHolder(binding.root) {
        fun bind(data: MatcheX?) {
            if (data != null) {
                binding.team1Name.set(
                    binding.language(data.team1?.nameEn, data.team1?.name)
                )
                binding.team2Name.set(
                    binding.language(data.team2?.nameEn, data.team2?.name)
                )
                binding.team1Logo.loadFromUrl(
                    binding.root.context,
                    data.team1?.logo,
                    R.drawable.tv_place_holder3
                )
                binding.team2Logo.loadFromUrl(
                    binding.root.context,
                    data.team2?.logo,
                    R.drawable.tv_place_holder3
                )
                // The pair's first value is the displayed text. Its boolean picks 24sp over 18sp.
                val result =
                    Tools.getResult(data.score1, data.score2, data.kickOff)
                binding.result.set(result.first)
                binding.result.textSize = if (result.second) 24f else 18f
                binding.container.setOnClickListener {
                    if (data.id != null)
                        matchClickListener(data)
                }
            }
        }
    }
}
