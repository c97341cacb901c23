/*
 * Shows each Data item with its title and circle image, and opens PlayerActivity for that channel
 * when the row is tapped. The click path matches the plain channel list; only the layout, the
 * title and the image field differ.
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
import co.torvotro.tv.View.Activities.PlayerActivity
import co.torvotro.tv.databinding.ItemCircledChannelsBinding

class CircledChannelAdapter : BaseAdapter<Data, CircledChannelAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.bindView(R.layout.item_circled_channels))
    }

    inner class ViewHolder(private val binding: ItemCircledChannelsBinding) :
        BaseViewHolder<Data>(binding.root) {

        override fun bindData(data: Data?) {

            binding.apply {

                if (data != null) {

                    title.set(data.title)

                    // Reads images?.circle, so a missing images object yields a null URL, with
                    // tv_place_holder3 supplied as the placeholder.
                    cover.loadFromUrl(root.context, data.images?.circle, R.drawable.tv_place_holder3)

                    container.setOnClickListener {

                        // The intent is built from the row's own context, so starting the player
                        // needs no reference to an activity or fragment.
                        root.context?.let { ctx ->

                            val intent = Intent(ctx, PlayerActivity::class.java)

                            intent.putExtra("CHANNEL", data.toChannel())

                            ctx.startActivity(intent)
                        }
                    }

                }
            }
        }
    }
}
