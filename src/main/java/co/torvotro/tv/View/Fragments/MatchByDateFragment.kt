/*
 * Shows the matches for one date, passed in the "DATE" argument, as a list grouped by league, and
 * opens a match's details when a row is clicked. The view model is scoped to this fragment, so
 * fetched data survives view recreation and is requested only when none is held yet. The network
 * status stream drives the loading animation and its retry button. The match data is flattened
 * once into the matches list and handed to the adapter. View-level observers and status are
 * cleared in onDestroyView, and the data itself in onDestroy.
 */
package co.torvotro.tv.View.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import co.torvotro.tv.Extentions.formatDate
import co.torvotro.tv.Extentions.getErrorByCode
import co.torvotro.tv.Extentions.launchFragment
import co.torvotro.tv.Extentions.listener
import co.torvotro.tv.Extentions.nonNullObserver
import co.torvotro.tv.Extentions.setup
import co.torvotro.tv.Model.DataModels.MatchByDate
import co.torvotro.tv.Model.DataModels.MatcheX
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Consts
import co.torvotro.tv.View.Adapters.MatchByDateAdapter
import co.torvotro.tv.ViewModel.MainViewModel
import co.torvotro.tv.databinding.FragmentMainBinding

class MatchByDateFragment : BaseFragment() {

    private var binding: FragmentMainBinding? = null
    /**
     * Holds the raw "yyyy-MM-dd" string from the arguments; it is used both for the toolbar title
     * and for every fetch and retry.
     */
    private var date: String? = null

    private val viewModel: MainViewModel by lazy {
        ViewModelProviders.of(this).get(MainViewModel::class.java)
    }
    private val matches = ArrayList<MatcheX?>()
    /**
     * The click callback receives the clicked match and passes it as the "MATCH" parcelable to the
     * details fragment.
     */
    private var matchByDateAdapter: MatchByDateAdapter? =
        MatchByDateAdapter {
            launchFragment(MatchDetailsFragment.instance) {
                putParcelable("MATCH", it)
            }
        }

    companion object {
        fun getInstance(): MatchByDateFragment {
            return MatchByDateFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        date = arguments?.getString("DATE")
        // Reformats the date for the title, so "2020-03-14" would read as "Saturday, Mar 14".
        initializeToolbar(context?.formatDate(date,"yyyy-MM-dd", "EEEE, MMM dd"), isBackNavigation = true, layout = Consts.LAYOUT_SUB)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            if (viewModel.matchByDate.value == null) {
                binding.loadingAnimation.show()
                viewModel.getMatchByDate(date)
            }
            binding.rvSectionsContainer.setup(
                binding.root.context,
                matchByDateAdapter)
            viewModel.networkStatus.listener(
                this, onSuccess = {
                    binding.loadingAnimation.hide()
                },
                onError = {
                    binding.loadingAnimation.setError(it.getErrorByCode())
                })
            binding.loadingAnimation.onRetryClick {
                viewModel.getMatchByDate(date)
            }
            // Observed with the view's lifecycle, so on view recreation the held value is
            // delivered again to the new observer.
            viewModel.matchByDate.nonNullObserver(viewLifecycleOwner) {
                setupData(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the status before the next view attaches, so a stale success or error is not
        // replayed onto a fresh loading animation.
        viewModel.clearNetworkStatus()
        viewModel.networkStatus.removeObservers(this)
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the data only when the fragment itself goes away, unlike the view-scoped cleanup
        // above.
        viewModel.clearMatchByDate()
        matches.clear()
        matchByDateAdapter?.clearItems()
        matchByDateAdapter = null
        date = null
    }

    // Flattens each league into a header row, its matches and a separator row
    private fun setupData(matchByDate: MatchByDate) {
        // Flattening happens only once, because the adapter keeps its items across view recreation
        // and a re-delivered value must not add duplicate rows.
        if (matches.isEmpty()) {
            matchByDate.matches?.forEach {
                // For two leagues with 3 and 2 matches this yields 9 rows, with header counters 3
                // and 2; the counter is null when a league has no match list.
                matches.add(MatcheX().copy(type = "HEADER", league = it?.league, counter = it?.matches?.size))
                it?.matches?.let { matches.addAll(it) }
                matches.add(MatcheX().copy(type = "SEPARATOR"))
            }
            matchByDateAdapter?.setItems(matches)
        }
    }
}
