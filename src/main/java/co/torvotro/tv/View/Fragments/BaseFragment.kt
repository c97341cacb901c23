/*
 * A base fragment that links subclasses to their host activity. It keeps the host as a navigation
 * callback and drives the MainActivity custom toolbar. fragmentNavigation is assigned only when
 * the attaching context implements FragmentNavigation, so reading it in any other case throws
 * because it is lateinit. The toolbar helpers cast activity to MainActivity, so they work only
 * while the fragment is attached to that activity.
 */
package co.torvotro.tv.View.Fragments

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import co.torvotro.tv.View.Activities.MainActivity
import java.util.Timer
import kotlin.concurrent.schedule

open class BaseFragment : Fragment() {

    lateinit var fragmentNavigation: FragmentNavigation

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentNavigation) {
            fragmentNavigation = context
        }
    }

    interface FragmentNavigation {
        fun pushFragment(fragment: Fragment?)
    }

    /**
     * Resets the toolbar for the calling screen, clearing its animators first; a null title is
     * shown as empty text.
     */
    fun initializeToolbar(
        title: Any? = null, isBackNavigation: Boolean = false, isSearchable: Boolean = false,
        layout: Int
    ) {
        (activity as MainActivity).getCustomToolBarView().let {
            it.clearAnimators()
            it.setLayoutType(layout)
            it.searchEnabling(isSearchable)
            it.setTitle(title ?: "")
            it.backNavigation(isBackNavigation)
        }
    }

    /**
     * Each call adds one more listener to the search field, so block runs once for every listener
     * that has been registered.
     */
    fun getSearchText(block: (String) -> Unit) {
        (activity as MainActivity).getCustomToolBarView().barSearchText.addTextChangedListener(
            object : TextWatcher {

                private var timer = Timer()

                // Debounce: deliver the text only after 500 ms without further changes
                override fun afterTextChanged(s: Editable?) {
                    timer.cancel()
                    timer = Timer()
                    // For example, typing a and then b 200 ms apart cancels the first timer, so
                    // block runs once with "ab" about 500 ms after the last key. A Timer runs its
                    // task on its own background thread, not on the main thread.
                    timer.schedule(500) {
                        block(s.toString())
                    }
                }


                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }
            })
    }

    fun clearSearchText()=(activity as MainActivity).getCustomToolBarView().clearSearchText()

}
