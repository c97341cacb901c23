/*
 * Shows matches grouped by day in a RecyclerView, loaded through PublicViewModel and paged outward
 * by pull gestures at the top and bottom edges. The direction field links each request to its
 * reply: a request sets it to START, TOP or BOTTOM, and the matches observer turns the reply into
 * separator, header and match rows. The observer hands those rows to the adapter with that
 * direction and then blanks the field. Two page counters grow on each pull and step back when the
 * network status reports an error. A delayed scroll check shows or hides the top and bottom
 * containers, which scroll back to today, based on the limit markers of the visible rows.
 */
package co.torvotro.tv.PublicView

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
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
import co.torvotro.tv.View.Adapters.MatchesAdapter
import co.torvotro.tv.databinding.FragmentMatchesBinding

class PublicMatchesFragment : Fragment() {
    /**
     * Set only between onCreateView and onDestroyView, and nulled afterwards so the old view
     * hierarchy is not held.
     */
    private var binding: FragmentMatchesBinding? = null
    /**
     * A TOP pull increments upPageNumber before requesting, so the first upward request asks for
     * page 1.
     */
    private var upPageNumber = 0
    private var downPageNumber = 0
    private val viewModel: PublicViewModel by lazy {
        ViewModelProvider(this).get(PublicViewModel::class.java)
    }
    /**
     * Taken from the RecyclerView in onViewCreated and read by the scroll listener.
     */
    internal var layoutManager: LinearLayoutManager? = null
    /**
     * Belongs to the fragment rather than the view, so rows survive view recreation. A click opens
     * the details dialog with the match under "MATCH"; the second callback does nothing.
     */
    internal val matchesAdapter by lazy {
        MatchesAdapter({
            PublicMatchDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("MATCH", it)
                }
            }.show(childFragmentManager)
        }, { })
    }
    /**
     * Scratch buffer, filled for each reply and emptied once the rows are handed to the adapter.
     */
    internal val topMatches = ArrayList<MatcheX>()
    /**
     * An empty string means no request is pending, and the matches observer ignores any emission
     * that arrives while it is empty.
     */
    internal var direction: String = "START"

    companion object {
        fun getInstance() = PublicMatchesFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_matches, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // When a recreated view finds rows already in the adapter, the first load is skipped.
            if (matchesAdapter.itemCount == 0) {
                direction = "START"
                loadingAnimation.show()
                viewModel.getTopMatches()
            }
            viewModel.networkStatus.listener(this@PublicMatchesFragment, onSuccess = {
                swipeToRefresh.isRefreshing = false
                loadingAnimation.hide()
            }, onError = { code ->
                swipeToRefresh.isRefreshing = false
                loadingAnimation.setError(code.getErrorByCode())
                // A failed edge page is asked for again by the next pull at that edge.
                if (direction == "TOP") upPageNumber -= 1 else if (direction == "BOTTOM") downPageNumber -= 1
            })
            // Retrying restarts from START but leaves both page counters unchanged.
            loadingAnimation.onRetryClick {
                direction = "START"
                viewModel.getTopMatches()
            }
            rvMatches.setup(root.context, matchesAdapter)
            viewModel.matches.nonNullObserver(viewLifecycleOwner) {
                // Example: a day with matchesCount 3 and three matches adds five rows; a day with
                // count 0 adds only the separator and header; a day with a null count adds
                // nothing.
                if (direction == "START" || direction == "BOTTOM" || direction == "TOP") {
                    // Each day contributes a loader row, a date header with its count, then its matches
                    it.topMatches?.forEach { day ->
                        val count = day.matchesCount
                        count?.run {
                            topMatches.apply {
                                add(MatcheX(isSeparator = true))
                                add(MatcheX(isHeader = true, counter = count, date = day.date))
                                if (count > 0 && day.matches?.isNotEmpty() == true)
                                    addAll(day.matches)
                            }
                        }
                    }
                    matchesAdapter.setItems(topMatches, direction)
                    // Only the first load jumps to today's row.
                    if (direction == "START")
                        matchesAdapter.getTodayPosition()?.let {
                            rvMatches.scrollToPosition(it)
                        }
                    topMatches.clear()
                    direction = ""
                }
            }
            // The lambda's direction parameter is the swiped edge and hides the field, hence the
            // qualified assignment.
            swipeToRefresh.setOnRefreshListener { direction ->
                when (direction.name) {
                    "TOP" -> {
                        upPageNumber += 1
                        this@PublicMatchesFragment.direction = "TOP"
                        viewModel.getTopMatches(upPageNumber, "up")
                    }
                    "BOTTOM" -> {
                        downPageNumber += 1
                        this@PublicMatchesFragment.direction = "BOTTOM"
                        viewModel.getTopMatches(downPageNumber, "down")
                    }
                }
            }
            topContainer.setOnClickListener {
                scrollToToday()
            }
            bottomContainer.setOnClickListener {
                scrollToToday()
            }
            layoutManager = rvMatches.layoutManager as LinearLayoutManager
            rvMatches.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // A zero delay runs the checks after the current scroll callback returns on
                    // the main thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The indexing assumes the layout manager is set; an empty list gives -1,
                        // which getOrNull turns into no row.
                        if (matchesAdapter.items.getOrNull(layoutManager?.findLastVisibleItemPosition()!!)?.limit == "TOP")
                            bottomContainer.visibility(2)

                        if (matchesAdapter.items.getOrNull(layoutManager?.findFirstVisibleItemPosition()!!)?.limit == "BOTTOM")
                            topContainer.visibility(2)

                        if (matchesAdapter.items.getOrNull(layoutManager?.findFirstCompletelyVisibleItemPosition()!!)?.limit == "START") {
                            topContainer.visibility(1)
                            bottomContainer.visibility(1)
                        }
                    }, 0)


                }
            })

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The status observer was registered with the fragment as owner, so it is removed here to
        // keep a recreated view from getting a second one.
        viewModel.clearNetworkStatus()
        viewModel.networkStatus.removeObservers(this)
        binding?.unbind()
        binding = null
    }

    /**
     * Cached matches are dropped only when the fragment itself goes, not with its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        topMatches.clear()
        viewModel.clearTopMatches()
    }

    /**
     * An offset of half the list height puts today's row mid-screen; with a 1200 px list it sits
     * 600 px from the top. If there is no today position, nothing happens.
     */
    private fun scrollToToday() {
        matchesAdapter.getTodayPosition()?.let {
            val lm = binding?.rvMatches?.layoutManager as LinearLayoutManager
            lm.scrollToPositionWithOffset(it, binding?.rvMatches?.height!! / 2)
        }
    }
}
