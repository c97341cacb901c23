/*
 * Shows the sections of a single category. The category name arrives in the CATEGORY_NAME argument
 * and serves both as the toolbar title and as the request parameter. categorySections from the
 * view model fills SectionsAdapter only while the adapter is empty. networkStatus hides the
 * loading view on success or shows an error in it, and retry repeats the same request. The adapter
 * outlives the view and is released in onDestroy together with the view model's sections, while
 * the binding is released in onDestroyView.
 */
package co.torvotro.tv.View.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import co.torvotro.tv.Extentions.getErrorByCode
import co.torvotro.tv.Extentions.listener
import co.torvotro.tv.Extentions.nonNullObserver
import co.torvotro.tv.Extentions.setup
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Consts
import co.torvotro.tv.View.Adapters.SectionsAdapter
import co.torvotro.tv.ViewModel.MainViewModel
import co.torvotro.tv.databinding.FragmentCategorySectionsBinding

class CategorySectionsFragment : BaseFragment() {

    private var binding: FragmentCategorySectionsBinding? = null
    private var sectionsAdapter: SectionsAdapter? = SectionsAdapter("LINE_DYNAMIC")
    /**
     * Scoped to this fragment, so the loaded sections survive a view being recreated.
     */
    private val viewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }

    companion object {
        fun getInstance() = CategorySectionsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_category_sections, container, false
        )
        initializeToolbar(
            title = arguments?.getString("CATEGORY_NAME"), isBackNavigation = true,
            layout = Consts.LAYOUT_SUB
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->

            if (viewModel.categorySections.value.isNullOrEmpty())
                binding.loadingAnimation.show()

            viewModel.networkStatus.listener(this, onError = {
                binding.loadingAnimation.setError(it.getErrorByCode())
            }, onSuccess = { binding.loadingAnimation.hide() })

            binding.loadingAnimation.onRetryClick {
                viewModel.getCategorySections(categoryName = arguments?.getString("CATEGORY_NAME"))
            }

            binding.rvSectionsContainer.setup(
                binding.root.context,
                sectionsAdapter
            )
            // Once the adapter holds items, later lists are ignored, so a repeated request does
            // not replace what is already shown.
            viewModel.categorySections.nonNullObserver(viewLifecycleOwner) { list ->
                sectionsAdapter?.let { adapter ->
                    if (adapter.itemCount == 0) adapter.setItems(list)
                }
            }

            // The request is sent on every view creation, even when sections are already cached.
            viewModel.getCategorySections(categoryName = arguments?.getString("CATEGORY_NAME"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here rather than in onDestroyView so the adapter keeps its items while the view
        // is recreated.
        sectionsAdapter?.clearItems()
        viewModel.clearCategorySections()
        sectionsAdapter = null
    }
}
