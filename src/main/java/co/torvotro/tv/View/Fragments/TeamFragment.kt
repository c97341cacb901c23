/*
 * Shows one team's cover, logo, name and a list of its players grouped under headers, fetched
 * through a view model scoped to this fragment using the team id from the arguments. onViewCreated
 * ties the loading animation to the view model's network status, attaches the adapter, observes
 * the team data and then requests it. Each team delivery runs setupUI, which rebuilds the list.
 * Tapping a player fills and shows the card dialog from the layout.
 */
package co.torvotro.tv.View.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import co.torvotro.tv.Extentions.getErrorByCode
import co.torvotro.tv.Extentions.language
import co.torvotro.tv.Extentions.listener
import co.torvotro.tv.Extentions.nonNullObserver
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.setup
import co.torvotro.tv.Extentions.toPlayerX
import co.torvotro.tv.Model.DataModels.PlayerX
import co.torvotro.tv.Model.DataModels.TeamById
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Consts
import co.torvotro.tv.View.Adapters.PlayerAdapter
import co.torvotro.tv.ViewModel.MainViewModel
import co.torvotro.tv.databinding.FragmentTeamBinding

class TeamFragment : BaseFragment() {

    /**
     * The click callback reads binding at tap time, so a tap after onDestroyView finds it null and
     * does nothing.
     */
    private val playerAdapter by lazy {
        PlayerAdapter { player ->
            binding?.cardDialog?.let { dialog ->
                dialog.setDialogData(player)
                dialog.show()
            }
        }
    }

    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    /**
     * Null when the fragment has no arguments.
     */
    private val teamId by lazy { arguments?.getInt("TEAM_ID") }

    /**
     * Kept on the fragment rather than the view, so it outlives a view recreation and decides
     * whether the loading animation is shown again.
     */
    private val players = arrayListOf<PlayerX>()
    private var binding: FragmentTeamBinding? = null

    companion object {
        fun getInstance() = TeamFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_team.let { layoutId ->

        binding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            container,
            false
        )
        initializeToolbar(arguments?.getInt("TEAM_FRAGMENT_TITLE"), isBackNavigation = true, layout = Consts.LAYOUT_SUB)

        binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->

            if (players.isNullOrEmpty()) {
                binding.loadingAnimation.show()
            }
            // Observed with the fragment as owner, which is why onDestroyView removes these
            // observers explicitly; without that, a recreated view would add a second listener.
            viewModel.networkStatus.listener(this, onSuccess = {
                binding.loadingAnimation.hide()
            }, onError = {
                binding.loadingAnimation.setError(it.getErrorByCode())
            })
            binding.loadingAnimation.onRetryClick {
                viewModel.getTeamById(teamId)
            }
            binding.rvPlayer.setup(binding.root.context, playerAdapter)
            // Tied to the view lifecycle, so delivery stops when the view is destroyed.
            viewModel.teamById.nonNullObserver(viewLifecycleOwner) {
                setupUI(it, binding.root.context)
            }
            viewModel.getTeamById(teamId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clearNetworkStatus()
        viewModel.networkStatus.removeObservers(this)
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        players.clear()
        playerAdapter.clearItems()
        // Cleared here, not in onDestroyView, so a recreated view receives the cached team again.
        viewModel.clearTeamById()
    }

    private fun setupUI(team: TeamById, context: Context) {

        binding?.cover?.loadFromUrl(
            context,
            team.team?.groupImage,
            R.drawable.tv_place_holder2
        )
        binding?.logo?.loadFromUrl(
            context,
            team.team?.logo,
            R.drawable.tv_place_holder3
        )
        binding?.teamName?.set(language(team.team?.nameEn, team.team?.name))

        // Each group entry is followed by the players it contains; a redelivered team rebuilds the
        // list instead of appending to it.
        players.clear()
        team.team?.players?.forEach {
            // A group with three players yields four rows: one header built from the group entry,
            // then its three players.
            players.add(it.toPlayerX().copy(isPlayer = false, isHeader = true))
            it.players?.forEach { player ->
                players.add(player)
            }
        }
        playerAdapter.setItems(players)
    }
}
