package co.torvotro.tv.View.Adapters

import android.content.Intent
import android.view.ViewGroup
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.toChannel
import co.torvotro.tv.Model.DataModels.Data
import co.torvotro.tv.R
import co.torvotro.tv.View.Activities.PlayerActivity
import co.torvotro.tv.databinding.ItemBigCardChannelBinding

/**
 * [RecyclerView] Adapter to load and show list of [Data] objects as large items using card view
 */
class BigCardChannelAdapter() :
    BaseAdapter<Data, BigCardChannelAdapter.ViewHolder>() {
    /**
     * Creates the view holder with an inflated big card binding
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.bindView(R.layout.item_big_card_channel))
    }


    /**
     * View holder that binds a single channel as a big card
     */
    inner class ViewHolder(private val binding: ItemBigCardChannelBinding) :
        BaseViewHolder<Data>(binding.root) {

        /**
         * Binds the channel image and opens [PlayerActivity] with the channel on click
         */
        override fun bindData(data: Data?) {
            data?.let { data ->
                // This adapter shows images.custom, not the cover image used by the other card
                // adapter.
                binding.cover.loadFromUrl(
                    binding.root.context,
                    data.images?.custom,
                    R.drawable.tv_place_holder3
                )
                // The listener is replaced on every bind, so a recycled holder always opens the
                // item it currently shows.
                binding.container.setOnClickListener {
                    binding.root.context?.let { context ->
                        with(Intent(context, PlayerActivity::class.java)) {
                            // The channel is built from data at click time rather than at bind
                            // time.
                            putExtra("CHANNEL", data.toChannel())
                            context.startActivity(this)
                        }
                    }
                }
            }
        }
    }
}
