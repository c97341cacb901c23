/*
 * Shows suggested channels, tells the caller which one was tapped and then redisplays the list
 * without that channel. Every channel ever passed in stays in one list, and each call to
 * setChannels rebuilds a filtered copy from it and hands that copy to setItems.
 */
package co.torvotro.tv.View.Adapters

import android.view.View
import android.view.ViewGroup
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Model.DataModels.Data
import co.torvotro.tv.R
import co.torvotro.tv.databinding.ItemSuggestedChannelsBinding

class SuggestionChannelsAdapter(private val clickListener: (Data) -> Unit) :
    BaseAdapter<Data, SuggestionChannelsAdapter.ViewHolder>() {

    private val channels = ArrayList<Data>()
    private val customChannels = ArrayList<Data>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            parent.bindView(R.layout.item_suggested_channels)
        )

    fun setChannels(channelId: Int? = null, newChannels: ArrayList<Data>? = null) {
        // New channels are appended to those already held rather than replacing them; a null or
        // empty list only re-runs the filtering.
        if (!newChannels.isNullOrEmpty()) channels.addAll(newChannels)
        customChannels.clear()
        customChannels.addAll(channels)
        // Drops the entries whose id equals channelId; for example, ids 1, 2, 3 with channelId 2
        // leave 1 and 3.
        channels.map { data -> if (data.id == channelId) customChannels.remove(data) }
        setItems(customChannels)
    }

    inner class ViewHolder(private val binding: ItemSuggestedChannelsBinding) :
        BaseViewHolder<Data>(binding.root) {

        override fun bindData(data: Data?) {
            if (data == null) return
            binding.cover.loadFromUrl(
                binding.root.context, data.images?.custom, R.drawable.tv_place_holder2
            )
            binding.title.set(data.title)
            binding.container.setOnClickListener {
                clickListener(data)
                // Filtering starts again from the full list, so the tapped channel disappears and
                // any channel hidden by an earlier tap comes back.
                setChannels(channelId = data.id)
            }
        }
    }

}
