/*
 * Binds a list of Sections, each shown as a titled block that holds a nested RecyclerView. The
 * nested list's adapter, orientation and column count are chosen from the section's type string.
 * The constructor's type selects the rules: MAIN_DYNAMIC maps many section types to their own
 * adapters, LINE_DYNAMIC always uses ChannelsAdapter with one, two or screen-width-based columns,
 * and any other value sets only the title. All nested lists share one RecycledViewPool.
 * updateFavourite refills the local_storage sections in place from a new Channel list and redraws
 * only those rows.
 */
package co.torvotro.tv.View.Adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.dpToPx
import co.torvotro.tv.Extentions.screenWidth
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.setup
import co.torvotro.tv.Extentions.toData
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.DataModels.Data
import co.torvotro.tv.Model.DataModels.Section
import co.torvotro.tv.R
import co.torvotro.tv.View.Fragments.BaseFragment
import co.torvotro.tv.databinding.ItemSectionsBinding

class SectionsAdapter(
    private val type: String,
    private val baseFragment: BaseFragment? = null
) : BaseAdapter<Section, SectionsAdapter.SectionViewHolder>() {
    /**
     * Passed to every nested list through setup, so nested lists in different sections draw from
     * one shared pool of recycled row views.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Each of these fields gets a new adapter whenever a section of that kind is bound, so it only
     * points at the adapter of the section bound most recently.
     */
    private var bigCardChannelAdapter: BigCardChannelAdapter? = null
    private var circledChannelAdapter: CircledChannelAdapter? = null
    private var liveCardAdapter: LiveCardAdapter? = null
    private var cardChannelsAdapter: CardChannelsAdapter? = null
    private var channelsAdapter: ChannelsAdapter? = null
    private var dailySchedulesAdapter: DailySchedulesAdapter? = null
    private var hotSchedulesAdapter: HotSchedulesAdapter? = null
    private var adAdapter: AdAdapter? = null

    /**
     * Converts each Channel with toData, then for each local_storage section reverses channelsData
     * and assigns that same list instance to the section. With one such section, input [A, B, C]
     * becomes [C', B', A'], and notifyItemChanged redraws only that section's position.
     */
    fun updateFavourite(newItems: ArrayList<Channel>) {
        channelsData.clear()
        newItems.forEach {
            channelsData.add(it.toData())
        }
        items.forEach {
            if (it.type == "local_storage") {
                channelsData.reverse()
                it.data = channelsData
                notifyItemChanged(items.indexOf(it))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(parent.bindView(R.layout.item_sections))
    }

    /**
     * Cleared and refilled by updateFavourite rather than replaced, so any section already holding
     * this list sees the new contents.
     */
    private val channelsData = ArrayList<Data>()

    inner class SectionViewHolder(private val binding: ItemSectionsBinding) :
        BaseViewHolder<Section>(binding.root) {
        // The title is hidden for empty sections and for ad or ads sections, and local_storage
        // sections get a fixed string resource instead of their own title.
        override fun bindData(data: Section?) {
            binding.apply {
                data?.let {
                    // visibility(2) shows a view, visibility(1) hides it
                    if (it.data.isNullOrEmpty() || it.type == "ad" || it.type == "ads")
                        sectionTitle.visibility(1)
                    else {
                        sectionTitle.set(it.title)
                        if (it.type == "local_storage") {
                            sectionTitle.set(root.context.getString(R.string.favourite_channels))
                        }
                        sectionTitle.visibility(2)
                    }
                    // Only these two modes fill the nested list. For any other type the title is
                    // set, but the container keeps whatever visibility it had from an earlier
                    // bind.
                    when (type) {
                        "MAIN_DYNAMIC" -> mainFragmentSetup(it, this)
                        "LINE_DYNAMIC" -> categoryChannelsFragmentSetup(it, this)
                    }
                }
            }
        }
    }

    /**
     * Hides the whole container when the section has no data. Otherwise it builds a new adapter
     * for the section type and attaches it. Schedule and ad sections scroll vertically and channel
     * rows scroll horizontally. An unknown type hides the container, and this includes "ads",
     * which bindData also treats as an ad.
     */
    private fun mainFragmentSetup(section: Section?, binding: ItemSectionsBinding) {
        if (section == null) return
        if (section.data.isNullOrEmpty())
            binding.container.visibility(1)
        else {
            binding.container.visibility(2)
            binding.rvSection.apply {
                // With nested scrolling off, this inner list does not dispatch nested scroll
                // events to its scrolling parent.
                isNestedScrollingEnabled = false
                when (section.type) {
                    "card_channels" -> {
                        cardChannelsAdapter = CardChannelsAdapter()
                        cardChannelsAdapter?.setItems(section.data)
                        setup(binding.root.context, cardChannelsAdapter, RecyclerView.HORIZONTAL, viewPool)
                    }
                    "big_card_channels" -> {
                        bigCardChannelAdapter = BigCardChannelAdapter()
                        bigCardChannelAdapter?.setItems(section.data)
                        setup(
                            binding.root.context,
                            bigCardChannelAdapter,
                            RecyclerView.HORIZONTAL,
                            viewPool
                        )
                    }
                    "circle_channels" -> {
                        circledChannelAdapter = CircledChannelAdapter()
                        circledChannelAdapter?.setItems(section.data)
                        setup(
                            binding.root.context,
                            circledChannelAdapter,
                            RecyclerView.HORIZONTAL,
                            viewPool
                        )
                    }
                    "live_card" -> {
                        liveCardAdapter = LiveCardAdapter()
                        liveCardAdapter?.setItems(section.data)
                        setup(binding.root.context, liveCardAdapter, RecyclerView.HORIZONTAL, viewPool)
                    }
                    "hot_schedules" -> {
                        hotSchedulesAdapter = HotSchedulesAdapter(baseFragment)
                        hotSchedulesAdapter?.setItems(section.data)
                        setup(
                            binding.root.context,
                            hotSchedulesAdapter,
                            RecyclerView.VERTICAL,
                            viewPool
                        )
                    }
                    "daily_schedules" -> {
                        dailySchedulesAdapter = DailySchedulesAdapter(baseFragment)
                        dailySchedulesAdapter?.setItems(section.data)
                        setup(
                            binding.root.context,
                            dailySchedulesAdapter,
                            RecyclerView.VERTICAL,
                            viewPool
                        )
                    }
                    "local_storage" -> {
                        // Inside apply, this is rvSection, so only the inner list is hidden here,
                        // not the container.
                        if (section.data.isNullOrEmpty()) this.visibility(1)
                        else {
                            binding.rvSection.visibility(2)
                            channelsAdapter = ChannelsAdapter()
                            channelsAdapter?.setItems(section.data)
                            setup(binding.root.context, channelsAdapter, RecyclerView.HORIZONTAL, viewPool)
                        }
                    }
                    "ad" -> {
                        adAdapter = AdAdapter(baseFragment)
                        adAdapter?.setItems(section.data)
                        setup(binding.root.context, adAdapter, RecyclerView.VERTICAL, viewPool)
                    }
                    else -> {
                        binding.container.visibility(1)
                    }
                }
            }
        }
    }

    /**
     * Every section here uses ChannelsAdapter, and the type only sets the grid. single_line gives
     * one horizontal row, multi_line gives two, and other gives a vertical grid sized to the
     * screen. For example, if screenWidth returns 1080 and dpToPx(112) returns 336, integer
     * division gives 3 columns.
     */
    private fun categoryChannelsFragmentSetup(section: Section?, binding: ItemSectionsBinding) {
        if (section == null) return
        if (section.data.isNullOrEmpty())
            binding.container.visibility(1)
        else {
            binding.container.visibility(2)
            // The adapter is created and filled before the type is checked, so an unknown type
            // still builds one.
            channelsAdapter = ChannelsAdapter()
            channelsAdapter?.setItems(section.data)
            when (section.type) {
                "single_line" -> {
                    binding.rvSection.setup(
                        binding.root.context,
                        channelsAdapter,
                        RecyclerView.HORIZONTAL,
                        viewPool,
                        true,
                        1
                    )
                }
                "multi_line" -> {
                    binding.rvSection.setup(
                        binding.root.context,
                        channelsAdapter,
                        RecyclerView.HORIZONTAL,
                        viewPool,
                        true,
                        2
                    )
                }
                "other" -> {
                    // one column for every 112dp of screen width
                    binding.rvSection.setup(
                        binding.root.context,
                        channelsAdapter,
                        RecyclerView.VERTICAL,
                        viewPool,
                        true,
                        binding.root.context.screenWidth() / binding.root.context.dpToPx(112)
                    )
                }
                else -> {
                    // Hiding the container leaves rvSection with whatever adapter an earlier bind
                    // of this recycled row attached.
                    binding.container.visibility(1)
                }
            }
        }
    }

}
