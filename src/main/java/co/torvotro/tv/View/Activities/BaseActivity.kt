package co.torvotro.tv.View.Activities

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.torvotro.tv.R
import co.torvotro.tv.View.Fragments.BaseFragment
import co.torvotro.tv.View.Fragments.ChannelsFragment
import co.torvotro.tv.View.Fragments.LeaguesFragment
import co.torvotro.tv.View.Fragments.MainFragment
import co.torvotro.tv.View.Fragments.MatchesFragment
import co.torvotro.tv.View.Fragments.SearchFragment
import co.torvotro.tv.customViews.HeaderView
import com.connectsdk.Connectify.Connectify
import com.roughike.bottombar.BottomBar

/**
 * Shared base of the app's activities. In MainActivity the bottom bar's tabs (home, channels,
 * matches, leagues) each keep one root fragment, switched by show/hide; pushed screens go on the
 * back stack above the current one and are dropped when another tab is picked.
 */
open class BaseActivity : AppCompatActivity(), BaseFragment.FragmentNavigation {

    val connectify: Connectify = Connectify.instance
    var url: String? = null
    var isMainActivity = false

    private var toolBarView: HeaderView? = null
    private var bar: BottomBar? = null
    private var onBottomBarDoubleClick: (() -> Unit)? = null

    fun setCustomToolBarView(headerView: HeaderView) {
        toolBarView = headerView
    }

    /**
     * Throws if setCustomToolBarView has not been called first.
     */
    fun getCustomToolBarView(): HeaderView = toolBarView!!

    fun setBottomBar(bottomBar: BottomBar) {
        bar = bottomBar
    }

    /** Runs when the current tab is tapped again; each root fragment sets or clears it. */
    fun setOnBottomBarDoubleClick(block: (() -> Unit)?) {
        onBottomBarDoubleClick = block
    }

    fun initializeBottomBarController() {
        bar?.apply {
            // The tab's position picks both the fragment and its tag.
            setOnTabSelectListener { tabId -> showTab(findPositionForTabWithId(tabId)) }
            setOnTabReselectListener { onBottomBarDoubleClick?.invoke() }
            // After recreation the restored root fragment is reused, so a second copy is not
            // added.
            if (supportFragmentManager.findFragmentByTag(TAB_TAG + currentTabPosition) == null)
                showTab(currentTabPosition)
        }
    }

    fun initializeToolbarProperties() {
        getCustomToolBarView().apply {
            barSearchOnClick { pushFragment(SearchFragment.getInstance()) }
            barBackNavigationOnClick { onBackPressed() }
        }
    }

    private fun showTab(position: Int) {
        val manager = supportFragmentManager
        // Every pushed screen is cleared first, so a tab always opens at its root.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The tag is "tab" plus the position, for example "tab2" for matches.
        val root = manager.findFragmentByTag(TAB_TAG + position)
        // Hidden in its own transaction first, so the old tab's onHiddenChanged(true) runs before
        // the new tab's onHiddenChanged(false).
        manager.beginTransaction().apply {
            manager.fragments.filter { it.id == R.id.fragmentContainer && it != root }.forEach { hide(it) }
        }.commitNow()
        manager.beginTransaction().apply {
            // A tab's root is added on its first visit and only shown after that, so it keeps its
            // state.
            if (root != null) show(root)
            else add(R.id.fragmentContainer, tabFragment(position), TAB_TAG + position)
        }.commitNow()
    }

    /**
     * Any position other than 0 to 2 gives the leagues tab.
     */
    private fun tabFragment(position: Int): Fragment = when (position) {
        0 -> MainFragment.getInstance()
        1 -> ChannelsFragment.getInstance()
        2 -> MatchesFragment.getInstance()
        else -> LeaguesFragment.getInstance()
    }

    /** The screen below is detached, so it builds its view (and toolbar) again when it returns. */
    override fun pushFragment(fragment: Fragment?) {
        fragment ?: return
        val manager = supportFragmentManager
        // Pending transactions run first, so fragments reflects the current screen before picking
        // one to detach.
        manager.executePendingTransactions()
        manager.beginTransaction().apply {
            // The topmost visible fragment in the container is detached, not removed, so popping
            // reattaches it.
            manager.fragments.lastOrNull { it.id == R.id.fragmentContainer && !it.isHidden }?.let { detach(it) }
            add(R.id.fragmentContainer, fragment)
            addToBackStack(null)
        }.commit()
    }

    /** Pops the last pushed screen; with none left, back leaves the activity. */
    fun manageOnBackPressOnMainActivity() {
        super.onBackPressed()
    }

    companion object {
        private const val TAB_TAG = "tab"
    }
}
