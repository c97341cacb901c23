/*
 * Builds the main activity binding. A static table maps six view IDs to slots 1 to 6, mapBindings
 * fills a seven-slot array with slot 0 holding the root, and the private constructor casts each
 * slot into the parent's fields. The layout has no variables or observed fields, so each binding
 * pass only sets and clears a dirty-flag word under a lock on this binding.
 */
package co.torvotro.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;
import co.torvotro.tv.customViews.DlnaView;
import co.torvotro.tv.customViews.HeaderView;
import co.torvotro.tv.customViews.ScaledPopupDialogView;

import com.roughike.bottombar.BottomBar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each ID maps to a slot. For example, R.id.bottomBar goes to slot 4, which the
        // constructor casts to BottomBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContainer, 1);
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.fragmentContainer, 3);
        sViewsWithIds.put(R.id.bottomBar, 4);
        sViewsWithIds.put(R.id.messageDialog, 5);
        sViewsWithIds.put(R.id.dlnaController, 6);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Cast order follows the parent constructor's parameters, not slot order. Slot 0, the root,
     * becomes slidingLayout.
     */
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomBar) bindings[4]
            , (DlnaView) bindings[6]
            , (FrameLayout) bindings[3]
            , (HeaderView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ScaledPopupDialogView) bindings[5]
            , (SlidingUpPanelLayout) bindings[0]
            );
        // Clears the root's tag, then setRootTag stores this binding on the root, so a later bind
        // on that view returns this instance.
        this.slidingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending. This single bit replaces the all-ones
                // initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
