/*
 * A bottom-sheet dialog base that inflates the given layout and, once shown, opens the sheet fully
 * expanded on a transparent background. onCreateDialog keeps the dialog it creates so that
 * cancelDialog can cancel it later, and onDestroyView drops both that dialog and the binding. The
 * binding is never filled here, because onCreateView only inflates the layout and the setter is
 * protected, so subclasses must assign it themselves.
 */
package co.torvotro.tv.View.Fragments

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import co.torvotro.tv.R

open class BaseDialogFragment<T : ViewDataBinding>(private val layoutRes: Int) :
    BottomSheetDialogFragment() {

    private var bottomSheetDialog: BottomSheetDialog? = null
    var binding: T? = null
        protected set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog?.dismissWithAnimation = true
        bottomSheetDialog?.setOnShowListener { dialog ->

            val shownDialog = dialog as BottomSheetDialog

            // Remove the background and open the sheet fully expanded
            val bottomSheetInternal =
                shownDialog.findViewById<View>(R.id.design_bottom_sheet)

            if (bottomSheetInternal != null) {
                bottomSheetInternal.setBackgroundColor(Color.TRANSPARENT)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, dragging the sheet down hides it instead of stopping at the
                // collapsed height.
                bottomSheetBehavior.skipCollapsed = true
            }
        }
        return bottomSheetDialog as BottomSheetDialog
    }

    /**
     * Does nothing when no dialog is held, as happens before onCreateDialog or after
     * onDestroyView.
     */
    fun cancelDialog() {
        bottomSheetDialog?.cancel()
    }

    fun show(fragmentManager: FragmentManager) {
        // Skips the call when the fragment is already added, so repeated taps do not add it twice;
        // tag is the fragment's current tag and may be null.
        if (!isAdded) show(fragmentManager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        bottomSheetDialog = null
    }
}
