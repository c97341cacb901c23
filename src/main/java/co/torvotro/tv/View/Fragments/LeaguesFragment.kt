/*
 * Shows the list of leagues and opens a league's detail screen when one is tapped. Leagues come
 * from the fragment's view model and reach the adapter through an observer, while the view model's
 * network status drives a loading animation that hides on success, shows an error on failure and
 * retries the fetch. View-bound state is torn down in onDestroyView, and the cached list only in
 * onDestroy.
 */
package co.torvotro.tv.View.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import co.torvotro.tv.Extentions.getErrorByCode
import co.torvotro.tv.Extentions.listener
import co.torvotro.tv.Extentions.nonNullObserver
import co.torvotro.tv.Extentions.setup
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Consts
import co.torvotro.tv.View.Adapters.LeaguesAdapter
import co.torvotro.tv.ViewModel.MainViewModel
import co.torvotro.tv.databinding.FragmentLeaguesBinding

class LeaguesFragment : BaseFragment() {

    companion object {
        fun getInstance(): LeaguesFragment {
            return LeaguesFragment()
        }
    }

    private var binding: FragmentLeaguesBinding? = null

    /**
     * Scoped to the fragment rather than its view, so loaded leagues survive view recreation while
     * the fragment sits in the back stack.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProviders.of(this).get(MainViewModel::class.java)
    }

    // Opens the selected league's details screen
    private val leaguesAdapter: LeaguesAdapter by lazy {
        LeaguesAdapter { league ->
            fragmentNavigation.pushFragment(LeagueByIdFragment.instance.apply {
                arguments = Bundle().apply {
                    putParcelable("LEAGUE", league)
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leagues, container, false)
        initializeToolbar(R.string.leagues, layout = Consts.LAYOUT_MAIN)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->

            if (viewModel.leagues.value.isNullOrEmpty())
                // The loader appears only when nothing is cached, so a view rebuilt over existing
                // data skips the spinner.
                binding.loadingAnimation.show()


            // Observed with the fragment as owner rather than the view's owner, which is why
            // onDestroyView removes these observers by hand.
            viewModel.networkStatus.listener(this, onSuccess = {
                binding.loadingAnimation.hide()
            }, onError = { code ->
                binding.loadingAnimation.setError(code.getErrorByCode())
            })

            binding.loadingAnimation.onRetryClick {
                viewModel.getLeagues()
            }

            binding.rvLeagues.setup(binding.root.context, leaguesAdapter)
            // Tied to the view's lifecycle, so this observer ends with each view on its own.
            viewModel.leagues.nonNullObserver(viewLifecycleOwner) { leagues ->
                leaguesAdapter.setItems(leagues)
            }

            // Runs on every view creation, even with cached data.
            viewModel.getLeagues()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view so the destroyed layout isn't kept alive while the
        // fragment stays in the back stack; the status is cleared and unobserved with it so a stale
        // state is not replayed onto the next view.
        viewModel.clearNetworkStatus()
        viewModel.networkStatus.removeObservers(this)
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cached data is dropped only when the fragment itself ends.
        leaguesAdapter.clearItems()
        viewModel.clearLeagues()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden)
            // A fragment shown again after being hidden does not rerun onCreateView, so the
            // toolbar is set here.
            initializeToolbar(R.string.leagues, layout = Consts.LAYOUT_MAIN)
    }
}
