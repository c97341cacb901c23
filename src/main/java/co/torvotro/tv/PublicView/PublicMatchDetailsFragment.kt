/*
 * Shows one match in a dialog fragment: a header with logos, names, score and kickoff time, and a
 * list of sections built from the match data. The match comes from the fragment arguments; when
 * both scores are -1 the list is built from it directly, otherwise the view model fetches details
 * and the matchDetails observer builds the list. The isMatchInfo flag stops the list being built a
 * second time. Cleanup is split: onDestroyView drops the network observers and the binding,
 * onDestroy releases the list, adapter and the view model's details.
 */
package co.torvotro.tv.PublicView

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import co.torvotro.tv.R
import co.torvotro.tv.Extentions.formatDate
import co.torvotro.tv.Extentions.getErrorByCode
import co.torvotro.tv.Extentions.language
import co.torvotro.tv.Extentions.listener
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.nonNullObserver
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.toMatch
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.Model.DataModels.CustomMatchDetails
import co.torvotro.tv.Model.DataModels.GameEvent
import co.torvotro.tv.Model.DataModels.Match
import co.torvotro.tv.Model.DataModels.MatchDetails
import co.torvotro.tv.Model.DataModels.MatcheX
import co.torvotro.tv.Model.DataModels.PlayerX
import co.torvotro.tv.Utilities.PreCachingLayoutManager
import co.torvotro.tv.View.Adapters.MatchDetailsAdapter
import co.torvotro.tv.View.Fragments.BaseDialogFragment
import co.torvotro.tv.databinding.FragmentMatchDetailsBinding

import com.google.android.material.appbar.AppBarLayout

import java.util.ArrayList

class PublicMatchDetailsFragment : BaseDialogFragment<FragmentMatchDetailsBinding>(R.layout.fragment_match_details) {
    /**
     * Argument match, read in onCreate and converted with toMatch wherever a Match is needed; null
     * if the "MATCH" argument is absent.
     */
    private var match: MatcheX? = null

    /**
     * The first callback opens the player card; the second fills selectDialogView with the players
     * in and out of a substitution and lets tapping either open the card. Both read binding when
     * called, so they do nothing once the view is gone.
     */
    private var matchDetailsAdapter: MatchDetailsAdapter? =
            MatchDetailsAdapter(
                    { playerX: PlayerX? -> showCardInfo(playerX) },
                    { details: CustomMatchDetails? ->
                        binding?.selectDialogView?.run {
                            dialogSetup(details?.playerIn, details?.playerOut)
                            playersClickListener { showCardInfo(it) }
                        }
                    })

    /**
     * Rows handed to the adapter; setupMatchDetails only appends, so callers clear it before
     * rebuilding.
     */
    private var customMatchDetails: ArrayList<CustomMatchDetails> = ArrayList()
    private var preCachingLayoutManager: PreCachingLayoutManager? = null
    /**
     * Lives as long as the fragment instance, not the view, so a recreated view does not rebuild
     * or refetch the list.
     */
    private var isMatchInfo = false

    /**
     * Scoped to this fragment, so fetched details outlive view recreation.
     */
    private val viewModel: PublicViewModel by lazy {
        ViewModelProvider(this).get(PublicViewModel::class.java)
    }

    companion object {
        fun getInstance(): PublicMatchDetailsFragment = PublicMatchDetailsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        match = arguments?.getParcelable("MATCH")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.run {
            setupRecyclerView()
            collapsingToolBarAnimation()

            uiSetup(match?.toMatch())

            // Both scores at -1 means no result yet, so the passed match is enough: score1 = -1,
            // score2 = -1 builds locally, while score1 = 2, score2 = -1 goes to the network.
            if (match?.score1 != null && match?.score1 == -1 && match?.score2 != null && match?.score2 == -1 && !isMatchInfo) {
                isMatchInfo = true
                setupMatchDetails(match?.toMatch())

            } else if (!isMatchInfo) {
                loadingAnimation.show()
                viewModel.getMatchDetails(id = match?.id)
            }

            loadingAnimation.onRetryClick {
                viewModel.getMatchDetails(id = match?.id)
            }

            // These observers use the fragment, not the view, as owner, which is why onDestroyView
            // removes them by hand.
            viewModel.networkStatus.listener(this@PublicMatchDetailsFragment, onSuccess = { loadingAnimation.hide() }, onError = { loadingAnimation.setError(it.getErrorByCode()) })
            viewModel.matchDetails.nonNullObserver(this@PublicMatchDetailsFragment) { matchDetails: MatchDetails ->

                if (!isMatchInfo) {
                    isMatchInfo = true
                    // Cleared first because setupMatchDetails appends to whatever is already
                    // there.
                    customMatchDetails.clear()
                    setupMatchDetails(matchDetails.match)
                    // Refreshes the header with the fetched match, replacing what the argument
                    // showed.
                    uiSetup(matchDetails.match)
                }
            }

            toolbar.visibility(1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The network observers would otherwise outlive the view, touch a dead binding and stack
        // up on each new view.
        viewModel.clearNetworkStatus()
        viewModel.networkStatus.removeObservers(this)

        binding?.run {
            // Hidden before unbind so the dialog is not left showing over a released binding.
            cardDialog?.apply { hide() }
            unbind()
        }
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        customMatchDetails.clear()
        matchDetailsAdapter = null
        match = null
        preCachingLayoutManager = null
        // Done here, not in onDestroyView, so details survive a view recreation while the fragment
        // lives.
        viewModel.clearMatchDetails()

    }


    /**
     * Null data leaves the header untouched. A score of -1 on either side shows the dash
     * placeholder instead of numbers, and kickoff is reformatted to a 12-hour time, so "…18:30:00"
     * shows as "06:30 PM".
     */
    private fun uiSetup(data: Match?) {
        binding?.run {
            // --------------------------------------------------- Setup UI
            data?.let { match ->
                cover.loadFromUrl(root.context, match.stadium?.image, R.drawable.tv_place_holder2)
                team1Logo.loadFromUrl(root.context, match.team1?.logo, R.drawable.tv_place_holder3)
                team2Logo.loadFromUrl(root.context, match.team2?.logo, R.drawable.tv_place_holder3)

                // ------------------- Team Names
                team1Name.set(language(match.team1?.nameEn, match.team1?.name))
                team2Name.set(language(match.team2?.nameEn, match.team2?.name))

                // ------------------- Score
                result.set(if (match.score1 == -1 || match.score2 == -1) "-  :  - " else "${match.score1} : ${match.score2}")

                // ------------------- Time
                time.set(root.context.formatDate(match.kickoff, "yyyy-MM-dd HH:mm:ss", "hh:mm aa"))
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.run {
            // One screen height of extra layout space plus 50 prefetched items keeps sections laid
            // out ahead of scrolling.
            preCachingLayoutManager = PreCachingLayoutManager(root.context).apply {
                setExtraLayoutSpace(resources.displayMetrics.heightPixels)
                orientation = RecyclerView.VERTICAL
                initialPrefetchItemCount = 50
            }

            rvMatchDetails.apply {
                layoutManager = preCachingLayoutManager
                adapter = matchDetailsAdapter
                setHasFixedSize(false)
            }
        }

    }

    private fun collapsingToolBarAnimation() {
        binding?.run {
            // ------------------ Collapsing toolbar animation --------------------------------
            appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
                    // Offset is 0 with the bar expanded and grows negative as it collapses. At
                    // offset -200 the names get alpha 1 - 0.52 = 0.48, time fades three times
                    // faster, reaching 0 near -128, and names reach 0 near -385.
                    val alpha = 1f - (-0.0026f * offset)
                    team1Name.alpha = alpha
                    team2Name.alpha = alpha
                    val timeAlpha = 1f - (-0.0026f * offset * 3)
                    time.alpha = timeAlpha
                    timeView.alpha = timeAlpha

                    // Logos shrink at a third of the name fade rate: at -200 the scale is about
                    // 0.83.
                    val scale = 1f - (-0.0026f * offset / 3)
                    team1Logo.scaleY = scale
                    team1Logo.scaleX = scale
                    team2Logo.scaleY = scale
                    team2Logo.scaleX = scale

                    // Logos and names slide toward the centre, 40 px each at offset -200.
                    team1Logo.translationX = -offset / 5f
                    team2Logo.translationX = offset / 5f

                    team1Name.translationX = -offset / 5f
                    team2Name.translationX = offset / 5f

                }
            })
        }
    }

    /**
     * If either score is not -1, game events are wrapped between two WHISTLE rows; kickoff, lineup
     * and info rows are always appended. Three events give 5 event rows and 8 rows in all; with no
     * result there are 3. A null match adds nothing but still pushes the list.
     */
    private fun setupMatchDetails(match: Match?) {
        match?.run {
            if ((score1 != -1 || score2 != -1)) {
                customMatchDetails.add(CustomMatchDetails().copy(sectionType = "MATCH_EVENTS", eventTypeId = "WHISTLE"))

                gameEvents?.forEach { gameEvent: GameEvent? ->
                    customMatchDetails.add(CustomMatchDetails().copy(sectionType = "MATCH_EVENTS", eventTypeId = gameEvent?.eventType?.id,
                            eventTypeDescription = gameEvent?.eventType?.type,
                            minute = gameEvent?.minute,
                            player = gameEvent?.player,
                            playerIn = gameEvent?.playerIn,
                            playerOut = gameEvent?.playerOut,
                            sectionId = gameEvent?.sectionId,
                            teamId = gameEvent?.teamId,
                            text = gameEvent?.text,
                            team1 = team1,
                            team2 = team2))
                }

                customMatchDetails.add(CustomMatchDetails().copy(sectionType = "MATCH_EVENTS", eventTypeId = "WHISTLE"))
            }
            customMatchDetails.add(CustomMatchDetails().copy(sectionType = "MATCH_EVENTS", eventTypeId = "KICKOFF_DATE", kickoff = kickoff))

            // ------------------------------------------------------ Match Lineups
            customMatchDetails.add(CustomMatchDetails().copy(sectionType = "SOCCER_FIELD", team1 = team1, team2 = team2,
                    team1Lineup = team1Lineup, team2Lineup = team2Lineup,
                    team1Stats = team1Stats, team2Stats = team2Stats))

            // ----------------------------------------------------- Match Information
            customMatchDetails.add(CustomMatchDetails().copy(sectionType = "MATCH_INFO",
                    leagueLogo = league?.logo,
                    leagueName = league?.titleEn, leagueNameAr = league?.title,
                    leagueWeeks = week,
                    soccerFieldName = stadium?.nameEn, soccerFieldNameAr = stadium?.name,
                    refereeName = referee?.name))
        }
        matchDetailsAdapter?.setItems(customMatchDetails)


    }

    /**
     * Called from the adapter callbacks; does nothing when the binding or its cardDialog is null.
     */
    fun showCardInfo(playerX: PlayerX?) {
        binding?.cardDialog?.run {
            setDialogData(playerX)
            show()
        }
    }
}
