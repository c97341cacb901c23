package co.torvotro.tv.View.Adapters

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.URLUtil
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.color
import co.torvotro.tv.Extentions.dpToPx
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.screenWidth
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.snack
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.Model.DataModels.Data
import co.torvotro.tv.R
import co.torvotro.tv.View.Fragments.BaseFragment
import co.torvotro.tv.databinding.ItemAdBinding

/**
 * [RecyclerView] Adapter to load and show List of [Data] objects as ad items
 */
class AdAdapter(private val baseFragment: BaseFragment?) :
    BaseAdapter<Data, AdAdapter.ViewHolder>() {
    /**
     * Creates the view holder with an inflated ad item binding
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.bindView(R.layout.item_ad))
    }

    /**
     * View holder that binds a single ad item
     */
    inner class ViewHolder(private val binding: ItemAdBinding) :
        BaseViewHolder<Data>(binding.root) {

        /**
         * Binds the ad data to the UI elements. A click opens the ad's HD stream link in an external app,
         * or shows a snackbar when no app can handle it
         */
        override fun bindData(data: Data?) {
            data?.let { data ->
                // Width is the screen width minus 16dp. For example, 1080px at density 1 gives
                // 1064.
                val width = binding.root.context.screenWidth() - binding.root.context.dpToPx(16)
                // An Int divided by a Double gives a Double. 1064 / 3.541666666666667 ≈ 300.42.
                var height = (width / 3.541666666666667)
                binding.containerLayout.layoutParams.width = width
                // toInt() truncates the height, so 300.42 becomes 300px.
                binding.containerLayout.layoutParams.height = height.toInt()
                // URLUtil.isValidUrl returns false for null, so a missing image takes the else
                // branch.
                if (URLUtil.isValidUrl(data.images?.image)) {
                    binding.logo.visibility(2)
                    binding.logo.apply {
                        /** Assign network image along with placeholder */
                        loadFromUrl(
                            binding.root.context,
                            data.images?.image,
                            R.drawable.tv_place_holder3
                        )
                    }
                } else {
                    binding.logo.visibility(1)
                }
                // A null or invalid cover URL falls back to the fixed background colour below.
                if (URLUtil.isValidUrl(data.images?.cover)) {
                    binding.background.apply {
                        /** Load the cover image into the background */
                        loadFromUrl(
                            binding.root.context,
                            data.images?.cover,
                            R.drawable.tv_place_holder3
                        )
                    }
                } else {
                    binding.background.apply {
                        /** Assign a fixed background color when there is no cover */
                        setBackgroundColor(binding.color("#AB47BC"))
                    }
                }
                binding.title.apply {
                    /** Assign text into TextView element */
                    set(data.title)
                }
                binding.description.apply {
                    /** Assign text into TextView element */
                    set(data.cat)
                }
                // The listener is replaced on every bind, so a recycled holder opens the current
                // item's link.
                binding.container.setOnClickListener {
                    val streams = data.streams
                    // A missing or invalid HD link yields no intent, which ends in the snackbar
                    // below.
                    val intent: Intent? = if (!URLUtil.isValidUrl(streams?.hd)) null
                    else Intent(Intent.ACTION_VIEW, Uri.parse(data.streams?.hd))
                    // The snackbar is also shown when the fragment has no activity or no installed
                    // app resolves the intent.
                    if (intent != null && baseFragment?.activity?.packageManager?.let { intent.resolveActivity(it) } != null)
                        baseFragment.startActivity(intent)
                    else binding.root.snack(binding.root.context.getString(R.string.link_no_available_msg))
                }
            }
        }
    }
}
