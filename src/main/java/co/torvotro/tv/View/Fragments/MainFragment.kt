/*
 * Shows the home screen as sections loaded through MainViewModel and drawn by a SectionsAdapter
 * inside a nested scroll view. Once the view exists, a loading animation follows the view model's
 * network status and offers a retry. Each sections update refills the adapter and reapplies the
 * favourites stored in Hawk under FAVOURITE_CHANNELS. While the fragment is visible,
 * MainActivity's bottom-bar double-click scrolls back to the top. Adapter and view model data
 * outlive the view and are cleared only in onDestroy.
 */
package co.torvotro.tv.View.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import co.torvotro.tv.Extentions.getErrorByCode
import co.torvotro.tv.Extentions.listener
import co.torvotro.tv.Extentions.nonNullObserver
import co.torvotro.tv.Extentions.setup
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Consts
import co.torvotro.tv.View.Activities.MainActivity
import co.torvotro.tv.View.Adapters.SectionsAdapter
import co.torvotro.tv.ViewModel.MainViewModel
import co.torvotro.tv.databinding.FragmentMainBinding
import com.orhanobut.hawk.Hawk

class MainFragment : BaseFragment() {
    /**
     * Held by the fragment rather than the view, so its items survive view recreation until
     * onDestroy.
     */
    private val sectionAdapter: SectionsAdapter by lazy { SectionsAdapter("MAIN_DYNAMIC", this).apply { setHasStableIds(true) } }

    private val viewModel: MainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    /**
     * Set in onCreateView and nulled in onDestroyView, so later code reaches it through safe
     * calls.
     */
    private var binding: FragmentMainBinding? = null

    companion object {
        fun getInstance() = MainFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        initializeToolbar(R.string.main, false, false, Consts.LAYOUT_MAIN)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The spinner only shows when no sections are cached yet; a recreated view with data
            // already present skips it.
            if (viewModel.homeSections.value.isNullOrEmpty()) {
                loadingAnimation.show()
            }
            // The fragment itself, not viewLifecycleOwner, owns this observer, which is why
            // onDestroyView removes it explicitly.
            viewModel.networkStatus.listener(
                this@MainFragment,
                onSuccess = { loadingAnimation.hide() },
                onError = { loadingAnimation.setError(it.getErrorByCode()) }
            )

            loadingAnimation.onRetryClick {
                viewModel.getHome()
            }

            rvSectionsContainer.setup(root.context, sectionAdapter)
            nestedScrollView.setSmoothScrollingEnabled(true)
            // The recycler sits inside nestedScrollView, so its own nested scrolling is turned off
            // and the outer view drives the scroll; the end of this block sets the same flag again.
            ViewCompat.setNestedScrollingEnabled(rvSectionsContainer, false)

            viewModel.homeSections.nonNullObserver(viewLifecycleOwner) {
                sectionAdapter.setItems(it)
                if (Hawk.contains("FAVOURITE_CHANNELS")) sectionAdapter.updateFavourite(Hawk.get("FAVOURITE_CHANNELS"))
            }
            // Runs on every view creation, even when sections are already cached.
            viewModel.getHome()
            (activity as MainActivity).setOnBottomBarDoubleClick { nestedScrollView.smoothScrollTo(0, 0) }
            rvSectionsContainer.isNestedScrollingEnabled = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clearNetworkStatus()
        (activity as MainActivity).setOnBottomBarDoubleClick(null)
        viewModel.networkStatus.removeObservers(this)
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        sectionAdapter.clearItems()
        viewModel.clearHome()
    }


    override fun onResume() {
        super.onResume()
        // Reapplies stored favourites on each resume, not only when the sections data changes.
        if (Hawk.contains("FAVOURITE_CHANNELS")) sectionAdapter.updateFavourite(Hawk.get("FAVOURITE_CHANNELS"))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Hidden fragments drop the double-click handler; showing again restores the toolbar and
        // the handler.
        if (hidden) {
            (activity as MainActivity).setOnBottomBarDoubleClick(null)
            return
        }
        initializeToolbar(R.string.main, false, false, Consts.LAYOUT_MAIN)
        (activity as MainActivity).setOnBottomBarDoubleClick { binding?.nestedScrollView?.smoothScrollTo(0, 0) }
    }

}
