/*
 * Shows one football match, taken from the "MATCH" parcelable argument, as a header and a list of
 * sections. The header comes from uiSetup and the list from setupMatchDetails, which appends
 * CustomMatchDetails rows to customMatchDetails and hands them to the adapter. When both scores
 * are -1 the rows come straight from the argument. Otherwise MainViewModel is asked for details,
 * and rows are built when matchDetails emits. isMatchInfo stops the rows being built more than
 * once per fragment instance, including when only the view is recreated.
 */
package co.torvotro.tv.View.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.torvotro.tv.Extentions.getErrorByCode
import co.torvotro.tv.Extentions.formatDate
import co.torvotro.tv.Extentions.language
import co.torvotro.tv.Extentions.listener
import co.torvotro.tv.Extentions.nonNullObserver
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.toMatch
import co.torvotro.tv.Model.DataModels.CustomMatchDetails
import co.torvotro.tv.Model.DataModels.Match
import co.torvotro.tv.Model.DataModels.MatcheX
import co.torvotro.tv.Model.DataModels.PlayerX
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Consts
import co.torvotro.tv.Utilities.PreCachingLayoutManager
import co.torvotro.tv.View.Adapters.MatchDetailsAdapter
import co.torvotro.tv.ViewModel.MainViewModel
import co.torvotro.tv.databinding.FragmentMatchDetailsBinding
import com.google.android.material.appbar.AppBarLayout

class MatchDetailsFragment: BaseFragment(){
    companion object {
        /**
         * A getter, so every access creates a new fragment rather than returning a shared one.
         */
        val instance: MatchDetailsFragment get() = MatchDetailsFragment()
    }

    var binding: FragmentMatchDetailsBinding? = null

    private var preCachingLayoutManager: PreCachingLayoutManager ?= null
    /**
     * Lives on the fragment, not the view, so after the view is recreated from the back stack the
     * adapter keeps its rows and nothing is refetched.
     */
    private var isMatchInfo : Boolean = false
    private var match: MatcheX ? = null
    /**
     * Scoped to this fragment, so the same view model is returned across view recreations while
     * the fragment lives.
     */
    private val viewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_match_details,container,false)
        initializeToolbar(R.string.match_details, true, false, Consts.LAYOUT_SUB)
        // With no arguments match stays null. The header is then left empty, and the check below
        // is false (null == -1), so details are requested with a null id.
        match = arguments?.getParcelable("MATCH")

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            setupRecyclerView()
            collapsingToolBarAnimation()

            uiSetup(match?.toMatch())
            // Both scores at -1 means there is no result yet, so the details are built from the passed match
            if (match?.score1 == -1 && match?.score2 == -1 && !isMatchInfo){
                isMatchInfo = true
                setupMatchDetails(match?.toMatch())
            }else{
                // Skipped once rows exist, e.g. when returning to this fragment whose adapter
                // already holds its items.
                if (!isMatchInfo) {
                    binding.loadingAnimation.show()
                    viewModel.getMatchDetails(match?.id)
                }
            }
            binding.loadingAnimation.onRetryClick {
                viewModel.getMatchDetails(match?.id)
            }

            // Observed with the fragment, not viewLifecycleOwner, as owner; onDestroyView removes
            // these observers so new views do not stack them.
            viewModel.networkStatus.listener(this,
                onSuccess = {binding.loadingAnimation.hide()},
                onError = {binding.loadingAnimation.setError(it.getErrorByCode())})

            viewModel.matchDetails.nonNullObserver(viewLifecycleOwner){
                if (!isMatchInfo){
                    isMatchInfo = true
                    // Empties the shared list so it holds only rows from this reply, since
                    // setupMatchDetails only appends.
                    customMatchDetails.clear()
                    setupMatchDetails(it.match)
                    uiSetup(it.match)
                }
            }

            binding.team1Logo.setOnClickListener {
                match?.team1?.id?.let { team1Id->
                    fragmentNavigation.pushFragment(
                         TeamFragment.getInstance().apply {
                            arguments = Bundle().apply {
                                putInt("TEAM_ID",team1Id)
                                // The title is passed as a string resource id, not as text.
                                putInt("TEAM_FRAGMENT_TITLE",R.string.match_details)
                            }
                        }
                    )
                }
            }

            binding.team2Logo.setOnClickListener {
                match?.team2?.id?.let { team2Id->
                    fragmentNavigation.pushFragment(
                         TeamFragment.getInstance().apply {
                            arguments = Bundle().apply {
                                putInt("TEAM_ID",team2Id)
                                putInt("TEAM_FRAGMENT_TITLE",R.string.match_details)
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clearNetworkStatus()
        viewModel.networkStatus.removeObservers(this)
        // Hides the card dialog before the binding is released.
        binding?.cardDialog?.hide()
        binding?.unbind()
        // Every helper goes through binding?.let, so callbacks arriving after the view is gone do
        // nothing.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        customMatchDetails.clear()
        matchDetailsAdapter = null
        match = null
        preCachingLayoutManager= null
        viewModel.clearMatchDetails()
    }

    private fun uiSetup(data: Match?){
        binding?.let { binding->
            data?.let {match->
                binding.cover.loadFromUrl(binding.root.context,match.stadium?.image,R.drawable.tv_place_holder2)
                binding.team1Logo.loadFromUrl(binding.root.context,match.team1?.logo,R.drawable.tv_place_holder3)
                binding.team2Logo.loadFromUrl(binding.root.context,match.team2?.logo,R.drawable.tv_place_holder3)
                binding.team1Name.set(binding.language(match.team1?.nameEn,match.team1?.name))
                binding.team2Name.set(binding.language(match.team2?.nameEn,match.team2?.name))
                // Shows e.g. "2 : 1" only when both scores differ from -1; if either is -1 the
                // placeholder is shown.
                binding.result.set(if (match.score1 != -1 && match.score2 != -1)"${match.score1} : ${match.score2}" else "-  :  - ")
                // Reparses kickoff into 12-hour form, e.g. 19:30:00 becomes 07:30 PM in an English
                // locale.
                binding.time.set(binding.root.context.formatDate(match.kickoff,"yyyy-MM-dd HH:mm:ss","hh:mm aa"))
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.let { binding->
            preCachingLayoutManager = PreCachingLayoutManager(binding.root.context).apply {
                // Lays out one extra screen height of rows beyond the visible area.
                setExtraLayoutSpace(resources.displayMetrics.heightPixels )
                orientation = LinearLayoutManager.VERTICAL
                setInitialPrefetchItemCount(50)
            }

            binding.rvMatchDetails.apply {
                layoutManager = preCachingLayoutManager
                adapter = matchDetailsAdapter
                setHasFixedSize(false)
            }
        }
    }

    /**
     * Created with the fragment and reused by each new RecyclerView, so its items outlive
     * onDestroyView; row taps call back into showCardInfo and openSelectDialog.
     */
    private var matchDetailsAdapter: MatchDetailsAdapter ? = MatchDetailsAdapter(this::showCardInfo,this::openSelectDialog)
    private var customMatchDetails = ArrayList<CustomMatchDetails>()

    private fun collapsingToolBarAnimation(){
        binding?.let { binding->
            binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                binding.team1Name.alpha = 1 - (-0.0026F * verticalOffset)
                binding.team2Name.alpha = 1 - (-0.0026F * verticalOffset)
                binding.time.alpha = 1 - ((-0.0026F * verticalOffset)*3)
                binding.timeView.alpha = 1 - ((-0.0026F * verticalOffset)*3)
                binding.team1Logo.scaleY = 1 - ((-0.0026F * verticalOffset)/3)
                binding.team1Logo.scaleX = 1 - ((-0.0026F * verticalOffset)/3)
                binding.team2Logo.scaleY = 1 - ((-0.0026F * verticalOffset)/3)
                binding.team2Logo.scaleX = 1 - ((-0.0026F * verticalOffset)/3)
                // Dividing the offset by 5 moves team 1 items right and team 2 items left as the
                // bar collapses, e.g. 40px each at verticalOffset = -200.
                binding.team1Logo.translationX = (-verticalOffset.toFloat()/5)
                binding.team2Logo.translationX = (verticalOffset.toFloat()/5)
                binding.team1Name.translationX = (-verticalOffset.toFloat()/5)
                binding.team2Name.translationX = (verticalOffset.toFloat()/5)
            })
        }
    }

    /**
     * Row order is: opening whistle, each game event, closing whistle (these three only when a
     * result exists), then kickoff date, soccer field with lineups and stats, and
     * league/stadium/referee info.
     */
    private fun setupMatchDetails(match: Match?) {
        match?.let { match->
            if (match.score1 != -1 || match.score2 != -1){
                customMatchDetails.add(CustomMatchDetails().copy(sectionType = "MATCH_EVENTS",eventTypeId = "WHISTLE"))
                match.gameEvents?.forEach { event ->
                    customMatchDetails.add(CustomMatchDetails().copy(sectionType = "MATCH_EVENTS",
                        eventTypeId = event?.eventType?.id,
                        eventTypeDescription = event?.eventType?.type,minute = event?.minute,
                        teamId = event?.teamId,text = event?.text,
                        player = event?.player,playerIn = event?.playerIn,
                        playerOut = event?.playerOut,sectionId = event?.sectionId,
                        team1 = match.team1,team2 = match.team2))
                }
                customMatchDetails.add(CustomMatchDetails().copy(sectionType = "MATCH_EVENTS",eventTypeId = "WHISTLE"))
            }

            customMatchDetails.add(CustomMatchDetails().copy(sectionType = "MATCH_EVENTS",eventTypeId = "KICKOFF_DATE"
                ,kickoff = match.kickoff))

            customMatchDetails.add(CustomMatchDetails().copy(sectionType = "SOCCER_FIELD",
                team1 = match.team1,team2 = match.team2, team1Lineup = match.team1Lineup,team2Lineup = match.team2Lineup,
                team1Stats = match.team1Stats,team2Stats =  match.team2Stats))

            customMatchDetails.add(CustomMatchDetails().copy(sectionType = "MATCH_INFO"
                ,leagueLogo = match.league?.logo, leagueName = match.league?.titleEn
                ,leagueNameAr = match.league?.title,leagueWeeks = match.week
                ,soccerFieldName = match.stadium?.nameEn, soccerFieldNameAr = match.stadium?.name
                ,refereeName = match.referee?.name))
        }
        // Outside the let, so a null match still pushes the current list to the adapter.
        matchDetailsAdapter?.setItems(customMatchDetails)
    }

    /**
     * Public; used both as the adapter's card callback and from the substitution dialog's player
     * taps.
     */
    fun showCardInfo(playerX: PlayerX?){
        binding?.cardDialog?.let {
            it.setDialogData(playerX)
            it.show()
        }
    }

    /**
     * Fills the substitution dialog with the player coming in and going out; tapping either player
     * opens that player's card.
     */
    private fun openSelectDialog(detailsX: CustomMatchDetails?){
        binding?.selectDialogView?.let {
            it.dialogSetup(detailsX?.playerIn,detailsX?.playerOut)
            // The click listener is registered again each time the dialog is opened.
            it.playersClickListener{playerX ->
                showCardInfo(playerX)
            }
        }
    }
}
