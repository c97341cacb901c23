/*
 * Shows search results as rows of channels. Each row shows the channel's title and cover image,
 * and a tap on the row's container passes that Channel to the click callback given to the
 * constructor. A null item leaves the row's views as they were.
 */
package co.torvotro.tv.View.Adapters

import android.view.ViewGroup
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.R
import co.torvotro.tv.databinding.ItemSearchBinding

class SearchAdapter(private val click: (Channel) -> Unit) :
    BaseAdapter<Channel, SearchAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.bindView(R.layout.item_search))
    }

    inner class ViewHolder(private val binding: ItemSearchBinding) :
        BaseViewHolder<Channel>(binding.root) {
        override fun bindData(data: Channel?) {
            binding.apply {
                data?.let {
                    title.set(it.title)
                    cover.loadFromUrl(root.context, it.image)
                    // The listener is set again on every bind, so a recycled row reports the
                    // channel it shows now.
                    container.setOnClickListener { click(data) }
                }
            }

        }
    }
}
