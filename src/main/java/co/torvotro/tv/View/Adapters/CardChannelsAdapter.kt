package co.torvotro.tv.View.Adapters

import android.content.Intent
import android.view.ViewGroup
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.toChannel
import co.torvotro.tv.Model.DataModels.Data
import co.torvotro.tv.R
import co.torvotro.tv.View.Activities.PlayerActivity
import co.torvotro.tv.databinding.ItemCardChannelBinding

/**
 * [RecyclerView] Adapter to load and show list of [Data] objects as simple items using card view
 */
class CardChannelsAdapter() :
    BaseAdapter<Data, CardChannelsAdapter.ViewHolder>() {
    /**
     * Creates the view holder with an inflated card binding
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.bindView(R.layout.item_card_channel))
    }


    /**
     * View holder that binds a single channel as a card
     */
    inner class ViewHolder(private val binding: ItemCardChannelBinding) :
        BaseViewHolder<Data>(binding.root) {

        /**
         * Binds the channel title and cover and opens [PlayerActivity] with the channel on click
         */
        override fun bindData(data: Data?) {
            data?.let { data ->
                // Each bind sets the title again, so a recycled card never keeps a previous item's
                // title.
                binding.title.apply {
                    /** Assign text into TextView element */
                    set(data.title)
                }
                // The card uses the cover image with its own placeholder, unlike the big card,
                // which uses images.custom.
                binding.cover.loadFromUrl(
                    binding.root.context,
                    data.images?.cover,
                    R.drawable.tv_place_holder2
                )
                // The listener is replaced on every bind, so a recycled holder opens the item it
                // currently shows.
                binding.container.setOnClickListener {
                    binding.root.context?.let { context ->
                        with(Intent(context, PlayerActivity::class.java)) {
                            // The channel is built from data only when the card is clicked.
                            putExtra("CHANNEL", data.toChannel())
                            context.startActivity(this)
                        }
                    }
                }
            }
        }
    }
}
