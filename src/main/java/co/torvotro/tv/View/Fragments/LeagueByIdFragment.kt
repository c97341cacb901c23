/*
 * Shows one league's standings as a flat list: the league as the first row, then, for each rank
 * group, a sub-header followed by that group's teams numbered from 1. The league comes from the
 * "LEAGUE" argument and its id is used to request data from the view model. Results arrive through
 * the leagueById observer and are flattened into teams before going to the adapter. Tapping a team
 * pushes a TeamFragment.
 */
package co.torvotro.tv.View.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import co.torvotro.tv.Extentions.getErrorByCode
import co.torvotro.tv.Extentions.listener
import co.torvotro.tv.Extentions.nonNullObserver
import co.torvotro.tv.Extentions.setup
import co.torvotro.tv.Extentions.toTeam
import co.torvotro.tv.Model.DataModels.League
import co.torvotro.tv.Model.DataModels.LeagueById
import co.torvotro.tv.Model.DataModels.Team
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Consts
import co.torvotro.tv.Utilities.CustomItemDecoration
import co.torvotro.tv.View.Adapters.LeagueByIdAdapter
import co.torvotro.tv.ViewModel.MainViewModel
import co.torvotro.tv.databinding.FragmentLeagueByIdBinding

class LeagueByIdFragment : BaseFragment() {

    /**
     * Nullable so it can be released in onDestroyView, which is why every use goes through a safe
     * call.
     */
    private var binding: FragmentLeagueByIdBinding? = null
    private val viewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    private val leagueByIdAdapter: LeagueByIdAdapter by lazy {
        LeagueByIdAdapter { teamId ->
            fragmentNavigation.pushFragment(TeamFragment.getInstance().apply {
                arguments = Bundle().also {
                    it.putInt("TEAM_ID", teamId)
                    // Passes the string resource id, not the text, for the team screen's title.
                    it.putInt("TEAM_FRAGMENT_TITLE", R.string.leagues)
                }
            })
        }
    }
    private val league by lazy { arguments?.getParcelable<League>("LEAGUE") }
    /**
     * Lives as long as the fragment, not the view, so a recreated view that still has rows skips
     * the loading animation.
     */
    private val teams = ArrayList<Team>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_league_by_id, container, false)
        initializeToolbar(R.string.leagues, true, layout = Consts.LAYOUT_SUB)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.also {
            if (teams.isEmpty())
                it.loadingAnimation.show()

            // Registered with the fragment, not viewLifecycleOwner, as owner, so onDestroyView
            // removes these observers itself.
            viewModel.networkStatus.listener(this,
                onSuccess = { it.loadingAnimation.hide() },
                onError = { code -> it.loadingAnimation.setError(code.getErrorByCode()) })

            // Retry repeats the same request as the initial load.
            it.loadingAnimation.onRetryClick { viewModel.getLeagueById(league?.id) }
            it.rvLeague.setup(
                it.root.context,
                leagueByIdAdapter,
            )
            it.rvLeague.addItemDecoration(
                CustomItemDecoration(
                    ContextCompat.getDrawable(
                        it.root.context,
                        R.drawable.item_divider
                    )!!
                )
            )

            viewModel.leagueById.nonNullObserver(viewLifecycleOwner) { filterLeagueById(it) }

            viewModel.getLeagueById(league?.id)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clearNetworkStatus()
        // Without this, every view recreation would add another status listener on top of the old
        // ones.
        viewModel.networkStatus.removeObservers(this)
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        teams.clear()
        leagueByIdAdapter.clearItems()
        // Drops the cached result so a later instance does not start with this league's data.
        viewModel.clearLeagueById()
    }

    private fun filterLeagueById(leagueById: LeagueById) {
        // A result with no ranks changes nothing and keeps the current rows.
        if (!leagueById.league?.ranks.isNullOrEmpty()) {
            // A redelivered or refetched result rebuilds the list instead of appending to it.
            teams.clear()
            teams.add(leagueById.league?.toTeam()!!)

            leagueById.league?.ranks?.forEach {
                // Restarts for each group, so two groups of three teams are numbered 1, 2, 3 and
                // again 1, 2, 3.
                var counter = 0
                teams.add(Team(group = it?.groupName, isSubHeader = true))
                it?.teams?.forEach { team ->
                    counter++
                    teams.add(team.copy(counter = counter))
                }
            }

            leagueByIdAdapter.setItems(teams)
        }
    }

    companion object {
        /**
         * Returns a new fragment on each access; the caller must supply the "LEAGUE" argument.
         */
        val instance: LeagueByIdFragment
            get() = LeagueByIdFragment()
    }
}
