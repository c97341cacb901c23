/*
 * Shows each live item as a card with its title, the two team names and a featured cover image,
 * with a placeholder drawable passed for the cover. Tapping a card converts the item to a channel
 * and opens the live player with it.
 */
package co.torvotro.tv.View.Adapters

import android.content.Intent
import android.view.ViewGroup
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.toChannel
import co.torvotro.tv.Model.DataModels.Data
import co.torvotro.tv.R
import co.torvotro.tv.View.Activities.LivePlayerActivity
import co.torvotro.tv.databinding.ItemLiveCardBinding

class LiveCardAdapter : BaseAdapter<Data, LiveCardAdapter.ViewHolder>() {

    /**
     * The layout id tells bindView which view to inflate, and the holder needs its result as an
     * ItemLiveCardBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent.bindView(R.layout.item_live_card))

    inner class ViewHolder(private val binding: ItemLiveCardBinding) : BaseAdapter.BaseViewHolder<Data>(binding.root) {

        override fun bindData(data: Data?) {
            // A null item leaves the recycled views untouched, so they keep showing whatever card
            // was bound before.
            data?.let {
                binding.title.set(data.title)
                // For example "A | B"; a null team name prints as "null" in the template.
                binding.teams.set("${data.first_team} | ${data.second_team}")
                binding.cover.loadFromUrl(binding.root.context, data.images?.featured, R.drawable.tv_place_holder2)
                // The listener captures this item, so each rebind replaces it with one for the new
                // data.
                binding.container.setOnClickListener {
                    binding.root.context?.let { context ->
                        val intent = Intent(context, LivePlayerActivity::class.java)
                        // The player activity reads this under the key "CHANNEL".
                        intent.putExtra("CHANNEL", data.toChannel())
                        context.startActivity(intent)
                    }
                }
            }
        }
    }
}
