/*
 * Shows a date-grouped list of matches: it loads one starting page, then more pages above or below
 * when the user pulls at either edge. The shared direction field ties each request to its reply. A
 * pull or retry sets it, and the matches observer reads it to flatten the reply into separator,
 * header and match rows for the adapter. The observer then empties it, so later re-deliveries of
 * the same data are skipped. Separate up and down page counters advance on each pull and step back
 * on a network error.
 */
package co.torvotro.tv.View.Fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.Extentions.getErrorByCode
import co.torvotro.tv.Extentions.listener
import co.torvotro.tv.Extentions.nonNullObserver
import co.torvotro.tv.Extentions.setup
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.Model.DataModels.MatcheX
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Consts
import co.torvotro.tv.View.Activities.MainActivity
import co.torvotro.tv.View.Adapters.MatchesAdapter
import co.torvotro.tv.ViewModel.MainViewModel
import co.torvotro.tv.databinding.FragmentMatchesBinding
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection

class MatchesFragment : BaseFragment(){

    companion object {
        fun getInstance() = MatchesFragment()
    }
    private var binding: FragmentMatchesBinding? = null

    private val viewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }
    /**
     * The first callback opens match details with the tapped match under "MATCH"; the second opens
     * the list for one date under "DATE". The adapter belongs to the fragment, not the view, so
     * its rows survive view recreation.
     */
    internal val matchesAdapter: MatchesAdapter by lazy {
        MatchesAdapter({
            model ->  fragmentNavigation.pushFragment(MatchDetailsFragment.instance.apply {
                arguments = Bundle().apply {
                    putParcelable("MATCH",model)
                }
            })
        }, {
            date ->
            fragmentNavigation.pushFragment(MatchByDateFragment.getInstance().apply {
                arguments = Bundle().apply {
                    putString("DATE" , date)
                }
            })
        })
    }

    /**
     * Pages already requested in each direction, counted separately; both start at 0, so the first
     * pull at the top asks for page 1 "up".
     */
    private var upPageNumber = 0
    private var downPageNumber = 0
    private var layoutManager: LinearLayoutManager? = null
    val topMatches = ArrayList<MatcheX>()
    /**
     * "START", "TOP" or "BOTTOM" while a reply is awaited, and empty once that reply has been
     * applied.
     */
    var direction: String = "START"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_matches,container,false)
        // Inflate the layout for this fragment
        initializeToolbar(R.string.matches, false, false, Consts.LAYOUT_MAIN)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Only an empty adapter triggers the first load, so returning to a recreated view
            // keeps the rows already shown instead of fetching again.
            if (matchesAdapter.itemCount == 0) {
                direction = "START"
                loadingAnimation.show()
                viewModel.getTopMatches()
            }
            // The counter is stepped back only for a failed edge pull: a failure at page 1 "up"
            // returns upPageNumber to 0, so the next top pull asks for page 1 again.
            viewModel.networkStatus.listener(this@MatchesFragment, onSuccess = {
                swipeToRefresh.isRefreshing = false
                loadingAnimation.hide()
            }, onError = {
                swipeToRefresh.isRefreshing = false
                loadingAnimation.setError(it.getErrorByCode())
                // A failed edge page is asked for again by the next pull at that edge.
                if (direction == "TOP") upPageNumber-- else if (direction == "BOTTOM") downPageNumber--
            })

            loadingAnimation.onRetryClick {
                direction = "START"
                viewModel.getTopMatches()
            }

            rvMatches.setup(root.context, matchesAdapter)

            // Each day becomes a separator and a header, followed by its matches. For a count of 2
            // that is four rows, and for a count of 0 only the two marker rows. A day with a null
            // count adds nothing.
            viewModel.matches.nonNullObserver(viewLifecycleOwner) {
                model ->
                if (direction == "START" || direction == "BOTTOM" || direction == "TOP") {
                    model.topMatches?.forEach { match ->
                        match.matchesCount?.let { matchesCount ->
                            topMatches.add(MatcheX(isSeparator = true))
                            topMatches.add(MatcheX(isHeader = true, counter = matchesCount, date = match.date))
                            if (matchesCount > 0) {
                                match.matches?.let { matches ->
                                    if (matches.isNotEmpty())
                                        topMatches.addAll(matches)
                                }
                            }
                        }
                    }

                    // The adapter gets the direction so it can place the new rows at the start,
                    // top or bottom.
                    matchesAdapter.setItems(topMatches, direction)
                    if (direction == "START") {
                        matchesAdapter.getTodayPosition()?.let { rvMatches.scrollToPosition(it) }
                    }
                    // The buffer is reused for every reply, so it must be emptied after each
                    // hand-off. Resetting direction makes the observer ignore the cached value
                    // that LiveData re-delivers to a new view.
                    topMatches.clear()
                    direction = ""
                }
            }

            swipeToRefresh.setOnRefreshListener(object: SwipyRefreshLayout.OnRefreshListener {
                override fun onRefresh(direction: SwipyRefreshLayoutDirection) {
                    if (direction.name == "TOP") {
                        upPageNumber++
                        this@MatchesFragment.direction = "TOP"
                        viewModel.getTopMatches(upPageNumber,"up")
                    } else if (direction.name == "BOTTOM") {
                        downPageNumber++
                        this@MatchesFragment.direction = "BOTTOM"
                        viewModel.getTopMatches(downPageNumber,"down")
                    }
                }
            })

            topContainer.setOnClickListener { scrollToToday() }
            bottomContainer.setOnClickListener { scrollToToday() }
            (activity as MainActivity).setOnBottomBarDoubleClick { scrollToToday() }

            layoutManager = rvMatches.layoutManager as LinearLayoutManager
            rvMatches.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Posting moves the checks to a later main-thread message instead of running
                    // them inside the scroll callback.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Rows carry a limit marker. The containers are switched according to
                        // which marked row sits at the last visible, first visible or first fully
                        // visible position.
                        if (matchesAdapter.items.getOrNull(layoutManager!!.findLastVisibleItemPosition())?.limit == "TOP") {
                            bottomContainer.visibility(2)
                        }
                        if (matchesAdapter.items.getOrNull(layoutManager!!.findFirstVisibleItemPosition())?.limit == "BOTTOM") {
                            topContainer.visibility(2)
                        }
                        if (matchesAdapter.items.getOrNull(layoutManager!!.findFirstCompletelyVisibleItemPosition())?.limit == "START") {
                            topContainer.visibility(1)
                            bottomContainer.visibility(1)
                        }
                    },0)
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the status keeps a stale success or error from reaching the next view's
        // listener.
        viewModel.clearNetworkStatus()
        (activity as MainActivity).setOnBottomBarDoubleClick(null)
        // This removes observers registered with the fragment itself as owner, as the status
        // listener is, so a recreated view does not stack a second one.
        viewModel.networkStatus.removeObservers(this)
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        topMatches.clear()
        // The fragment is ending, so the loaded matches are dropped from the view model too.
        viewModel.clearTopMatches()
    }

    private fun scrollToToday() {
        // An offset of half the list height puts today's row near the middle; nothing happens when
        // the adapter has no today position.
        matchesAdapter.getTodayPosition()?.let {
            (binding?.rvMatches?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(it, binding?.rvMatches?.height!! /2) }
    }

    /**
     * Hidden fragments release the bottom-bar double tap so it reaches only the visible screen; on
     * showing again, the toolbar and handler are restored.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) (activity as MainActivity).setOnBottomBarDoubleClick(null)
        else {
            initializeToolbar(R.string.matches, false, false, Consts.LAYOUT_MAIN)
            (activity as MainActivity).setOnBottomBarDoubleClick { scrollToToday() }
        }
    }
}
