package co.torvotro.tv.View.Fragments

import android.annotation.SuppressLint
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
import co.torvotro.tv.View.Adapters.CategoriesAdapter
import co.torvotro.tv.ViewModel.MainViewModel
import co.torvotro.tv.databinding.FragmentChannelsBinding

class ChannelsFragment : BaseFragment() {

    private var binding: FragmentChannelsBinding? = null

    private val viewModel: MainViewModel by lazy {
        ViewModelProviders.of(this).get(MainViewModel::class.java)
    }

    private val categoriesAdapter: CategoriesAdapter by lazy {
        // The tapped category's name is passed to the next page under the key "CATEGORY_NAME".
        CategoriesAdapter { fragmentNavigation.pushFragment(CategorySectionsFragment.getInstance().apply {
            arguments = Bundle().apply {
                putString("CATEGORY_NAME", it.name)
            }
        }) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channels, container, false)
        initializeToolbar(R.string.channels, isSearchable = true, layout = Consts.LAYOUT_MAIN)

        return binding?.root
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {

            /**
             * To handle page layout start and its view status
             *
             * @param Variable#1 Get live data from view model
             * @param Variable#2 Set Lifecycle owner to know when fragment is paused, destroyed...
             * @param Variable#3 Handle if network is success return on this block
             * @param Variable#4 Handle before network send data return on this block
             * @param Variable#5 Handle if network error return on this block
             */

            if (viewModel.categories.value.isNullOrEmpty()) {
                // The loader is shown only when nothing is cached yet; on view recreation with
                // categories already loaded, the list appears at once.
                loadingAnimation.show()
            }

            viewModel.networkStatus.listener(
                lifecycleOwner = this@ChannelsFragment,
                onSuccess = {
                    loadingAnimation.hide()
                },
                onError = {
                    loadingAnimation.setError(it.getErrorByCode())
                }
            )

            loadingAnimation.onRetryClick {
                viewModel.getCategories()
            }

            rvCategories.setup(root.context, categoriesAdapter)

            // Observing with viewLifecycleOwner drops this observer with the view, so a view made
            // again from the back stack does not stack a second one.
            viewModel.categories.nonNullObserver(viewLifecycleOwner){
                categoriesAdapter.setItems(it)
            }

            viewModel.getCategories()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clearNetworkStatus()
        // Observers were registered with the fragment as owner, so they survive onDestroyView;
        // they are removed here so a recreated view does not stack a second listener that would
        // touch a binding which is now null.
        viewModel.networkStatus.removeObservers(this)
        binding?.unbind()
        binding = null
    }

    /**
     * Items and cached categories are dropped only when the fragment itself dies, so returning
     * from a pushed page reuses them without showing the loader again.
     */
    override fun onDestroy() {
        super.onDestroy()
        categoriesAdapter.clearItems()
        viewModel.clearCategories()
    }

    /**
     * Shown again after being hidden, the fragment restores its own toolbar title and root-page
     * state.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden)
            initializeToolbar(R.string.channels, isSearchable = true, layout = Consts.LAYOUT_MAIN)
    }

    companion object {
        fun getInstance() = ChannelsFragment()
    }
}
