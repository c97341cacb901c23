/*
 * Shows players grouped under position headers, with the layout for each row chosen by its
 * isHeader flag. setItems fills the adapter only when it is empty, so a new list needs clearItems
 * first. Player rows pass their PlayerX to onClick when tapped.
 */
package co.torvotro.tv.View.Adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.language
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Model.DataModels.PlayerX
import co.torvotro.tv.R
import co.torvotro.tv.databinding.ItemPlayerBinding
import co.torvotro.tv.databinding.ItemPlayerNamePositionBinding

class PlayerAdapter(private val onClick: (PlayerX) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<PlayerX>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is inflated directly as a layout id. This relies on getItemViewType returning
        // one of the two layout resources.
        return if (viewType == R.layout.item_player_name_position) {
            HeaderViewHolder(parent.bindView(viewType))
        } else ViewHolder(parent.bindView(viewType))
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isHeader) {
            R.layout.item_player_name_position
        } else R.layout.item_player
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(items[position])
            is ViewHolder -> holder.bind(items[position])
        }
    }

    // Items are only taken over while the list is empty; clearItems() resets it
    fun setItems(newItems: ArrayList<PlayerX>?) {
        // A null list is ignored. A non-empty list passed while items still holds rows is dropped
        // without any notice.
        if (newItems != null) {
            if (items.isEmpty()) {
                // The diff is computed before the list is changed, because the callback reads the
                // same items object that is cleared and refilled next. Since items is empty here,
                // the result inserts every new row: 12 players become one insertion of 12.
                val result = DiffUtil.calculateDiff(
                    BaseDiffUtilCallback(
                        items,
                        newItems
                    )
                )
                items.clear()
                items.addAll(newItems)
                // Dispatch comes after the refill so RecyclerView sees a count that matches the
                // inserted rows.
                result.dispatchUpdatesTo(this)
            }
        }


    }

    /**
     * Empties the list and rebinds everything, which lets the next setItems call take effect.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder(private val binding: ItemPlayerNamePositionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PlayerX?) {
            if (data != null) {
                binding.playerPositionName.set(
                    binding.language(
                        data.titleEn,
                        data.titleAr
                    )
                )
            }
        }
    }

    inner class ViewHolder(private val binding: ItemPlayerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PlayerX?) {
            if (data != null) {
                binding.name.set(
                    binding.language(data.nameEn, data.name)
                )
                binding.avatar.loadFromUrl(
                    binding.root.context,
                    data.image,
                    R.drawable.player_place_holder
                )
                // The number is shown as given, with no formatting.
                binding.playerNumber.set(data.number)

                binding.container.setOnClickListener {
                    // adapterPosition is read at click time, so the click reports the row shown at
                    // that moment rather than the one captured when binding. A click during
                    // removal, while the position is -1, is ignored.
                    items.getOrNull(adapterPosition)?.let(onClick)
                }

            }
        }
    }
}
