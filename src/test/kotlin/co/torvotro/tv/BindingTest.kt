/*
 * Checks that every data-bound layout inflates into its generated binding class with all view
 * fields filled, and that each custom view inflates its own layout. The first test reads the
 * generated mapper's private layout table by reflection, builds each binding class name from the
 * layout's resource entry name, inflates through DataBindingUtil and checks each public view or
 * nested binding field. The second test inflates each layout on its own, collects every id in that
 * tree, and requires the custom view to contain a view for each id. Both tests share one themed
 * context.
 */
package co.torvotro.tv

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import co.torvotro.tv.customViews.DlnaView
import co.torvotro.tv.customViews.FavouriteButtonView
import co.torvotro.tv.customViews.HeaderView
import co.torvotro.tv.customViews.LoadingAnimationView
import co.torvotro.tv.customViews.PlayerInfoDialogView
import co.torvotro.tv.customViews.PlayerView
import co.torvotro.tv.customViews.QualityButtonView
import co.torvotro.tv.customViews.ScaledPopupDialogView
import co.torvotro.tv.customViews.SelectDialog
import co.torvotro.tv.customViews.SignalMeterView
import co.torvotro.tv.customViews.SoccerFieldView
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Layouts inflate into their data binding classes, and custom views into their own layouts. */
@RunWith(RobolectricTestRunner::class)
class BindingTest {

    /**
     * Inflation runs against the application wrapped in AppTheme, so theme attributes used by the
     * layouts and custom views resolve.
     */
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun everyRegisteredLayoutInflatesIntoItsBinding() {
        // The table is private and static in the generated DataBinderMapperImpl, so it is made
        // accessible and read with a null receiver. Its keys are layout resource ids.
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        // This pins the number of registered layouts, so adding or removing a data-bound layout
        // means updating the count.
        assertEquals(38, lookup.size())
        for (i in 0 until lookup.size()) {
            val name = context.resources.getResourceEntryName(lookup.keyAt(i))
            // The class name comes from the entry name. For example, custom_player_info splits
            // into custom, player and info, and becomes CustomPlayerInfoBinding. If the name does
            // not match, Class.forName throws and the test fails.
            val bindingClass = Class.forName("co.torvotro.tv.databinding." +
                name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding")
            // The FrameLayout parent supplies layout params, but attach is false, so the view is
            // not added to it.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), lookup.keyAt(i), FrameLayout(context), false)
            assertNotNull(name, binding)
            // The inflated object can be a generated subclass of the named binding, so isInstance
            // is used rather than class equality.
            assertTrue("$name -> ${binding.javaClass}", bindingClass.isInstance(binding))
            // Only public instance fields typed as View or as a nested ViewDataBinding are
            // checked. Any that stayed null fail with layout.field as the message.
            bindingClass.declaredFields.filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }
                .filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
        }
    }

    @Test
    fun eachCustomViewInflatesItsOwnLayout() {
        // Each custom view is built from the themed context and paired with the layout it is
        // expected to inflate into itself.
        val views: Map<ViewGroup, Int> = mapOf(DlnaView(context) to R.layout.custom_dlna_controller,
            FavouriteButtonView(context) to R.layout.custom_favourite_button, HeaderView(context) to R.layout.custom_toolbar,
            LoadingAnimationView(context) to R.layout.custom_loading_animation, PlayerInfoDialogView(context) to R.layout.custom_player_info,
            PlayerView(context) to R.layout.custom_player, QualityButtonView(context) to R.layout.custom_quality_button,
            ScaledPopupDialogView(context) to R.layout.custom_popup_dialog, SelectDialog(context) to R.layout.custom_select_player_dialog,
            SignalMeterView(context) to R.layout.custom_signal_meter, SoccerFieldView(context) to R.layout.custom_soccer_field)
        views.forEach { (view, layout) ->
            val ids = ids(LayoutInflater.from(context).inflate(layout, FrameLayout(context), false))
            // A layout with no ids would make the check below pass trivially, so at least one id
            // is required.
            assertTrue(view.javaClass.simpleName, ids.isNotEmpty())
            ids.forEach { assertNotNull("${view.javaClass.simpleName} ${context.resources.getResourceEntryName(it)}", view.findViewById(it)) }
        }
    }

    /**
     * Collects ids depth-first, parent before children, and skips views with NO_ID. For example, a
     * root without an id holding children with ids A and B yields [A, B].
     */
    private fun ids(view: View): List<Int> = listOf(view.id).filter { it != View.NO_ID } +
        if (view is ViewGroup) (0 until view.childCount).flatMap { ids(view.getChildAt(it)) } else emptyList()
}
