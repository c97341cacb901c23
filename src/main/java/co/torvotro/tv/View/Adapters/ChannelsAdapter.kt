/*
 * Shows each Data item as a cover image that opens PlayerActivity for that channel when tapped. No
 * callback is taken at construction; the adapter starts the activity itself from the row's
 * context.
 */
package co.torvotro.tv.View.Adapters

import android.content.Intent
import android.view.ViewGroup
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.toChannel
import co.torvotro.tv.Model.DataModels.Data
import co.torvotro.tv.R
import co.torvotro.tv.View.Activities.PlayerActivity
import co.torvotro.tv.databinding.ItemChannelBinding

class ChannelsAdapter : BaseAdapter<Data, ChannelsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.bindView(R.layout.item_channel))
    }

    inner class ViewHolder(private val binding: ItemChannelBinding) : BaseViewHolder<Data>(binding.root) {
        override fun bindData(data: Data?) {

            binding.apply {

                if (data != null) {

                    // Reads the custom image from images, so a null images object passes a null
                    // URL, with tv_place_holder given as the placeholder drawable.
                    cover.loadFromUrl(root.context, data.images?.custom, R.drawable.tv_place_holder)

                    container.setOnClickListener {

                        root.context?.let { ctx ->

                            val intent = Intent(ctx, PlayerActivity::class.java)

                            // The item is converted by toChannel and stored under the "CHANNEL"
                            // key, which the receiving side has to read with the same key.
                            intent.putExtra("CHANNEL", data.toChannel())

                            ctx.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

}
