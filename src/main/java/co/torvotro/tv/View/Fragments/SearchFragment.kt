/*
 * Lets the user search channels and start playback of a chosen one, while keeping a persisted list
 * of recently opened channels. Typed search text is sent to the view model, which publishes a
 * channel list. The observer puts that list into the adapter and scrolls back to the top. Clicking
 * a channel first records it in the recent list, stored with Hawk under "SAVED_CHANNELS", and then
 * starts the player with the "CHANNEL" extra. The in-memory recent list is loaded from storage
 * only when empty, and cleared in onDestroy, while the stored copy remains.
 */
package co.torvotro.tv.View.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import co.torvotro.tv.Extentions.nonNullObserver
import co.torvotro.tv.Extentions.setup
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Consts
import co.torvotro.tv.View.Activities.PlayerActivity
import co.torvotro.tv.View.Adapters.SearchAdapter
import co.torvotro.tv.ViewModel.MainViewModel
import co.torvotro.tv.databinding.FragmentSearchBinding
import com.orhanobut.hawk.Hawk

class SearchFragment : BaseFragment() {

    private var binding: FragmentSearchBinding? = null

    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    internal var searchAdapter: SearchAdapter? =
        SearchAdapter {
            saveSearchedChannels(it)
            context?.let { context ->
                val intent = Intent(context, PlayerActivity::class.java)
                intent.putExtra("CHANNEL", it)
                context.startActivity(intent)
            }
        }
    private val savedChannels = ArrayList<Channel>()

    companion object {
        fun getInstance(): SearchFragment {
            return SearchFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        initializeToolbar(title = R.string.search, isBackNavigation = true, layout = Consts.LAYOUT_SEARCH)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            val hasData = !savedChannels.isNullOrEmpty()
            if (!hasData)
                initializeSavedChannels()
            binding.rvSearch.setup(binding.root.context, searchAdapter, isHideOnTouch = true)
            getSearchText {
                viewModel.getChannels(it)
            }
            val channels = viewModel.channels.value
            // Loads the full, unfiltered list only when no channels are held, so returning to the
            // view keeps the previous results.
            if (channels.isNullOrEmpty()) {
                viewModel.getChannels()
            }
            viewModel.channels.nonNullObserver(this) {
                searchAdapter?.setItems(it)
                binding.rvSearch.scrollToPosition(0)
            }
        }
    }

    // Keeps the most recently opened channels, newest first, and persists them
    private fun saveSearchedChannels(channel: Channel?) {
        if (channel != null) {
            // A channel that is already saved is neither added nor moved to the front; matching is
            // by id only.
            if (savedChannels.isNullOrEmpty())
                savedChannels.add(channel)
            else {
                val isChannelSaved = checkSavedChannels(savedChannels, channel)
                if (!isChannelSaved)
                    savedChannels.add(0, channel)
            }
            // Caps the list at six: with six saved, a new channel is inserted at index 0, giving
            // seven (lastIndex 6), and the oldest, now last, is dropped.
            if (savedChannels.lastIndex == 6) {
                savedChannels.removeAt(savedChannels.lastIndex)
            }
            // The whole list is written on each click, even when nothing changed.
            Hawk.put("SAVED_CHANNELS", savedChannels)
        }
    }

    private fun checkSavedChannels(savedChannels: ArrayList<Channel>, channel: Channel): Boolean {
        for (savedChannel in savedChannels) {
            if (savedChannel.id == channel.id)
                return true
        }
        return false
    }

    private fun initializeSavedChannels() {
        val hasChannels = Hawk.contains("SAVED_CHANNELS")
        // The emptiness check keeps a repeated call from appending the stored channels a second
        // time.
        if (hasChannels && savedChannels.isEmpty()) {
            savedChannels.addAll(Hawk.get<List<Channel>>("SAVED_CHANNELS"))
        }
    }


        override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The search text, adapter items and view model channels are cleared together, so the next
        // instance starts from the unfiltered load.
        clearSearchText()
        savedChannels.clear()
        searchAdapter?.clearItems()
        viewModel.clearChannels()
        searchAdapter = null
    }
}
