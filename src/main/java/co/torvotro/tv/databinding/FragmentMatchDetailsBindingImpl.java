/*
 * Builds the fragment_match_details binding from one pass over the inflated tree, places each
 * found view into its slot and then tracks only a dirty flag. The static table gives each of the
 * fourteen ids a slot from 1 to 14, and mapBindings fills an array of 15 with the
 * CoordinatorLayout root in slot 0. The constructor then clears the root's tag, registers the
 * binding on the root and calls invalidateAll to request the first rebind. executeBindings only
 * zeroes the flag, which ends the pending state reported by hasPendingBindings.
 */
package co.torvotro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;

/**
 * Concrete binding for fragment_match_details; the layout declares no variables, so binding only
 * clears the dirty flag.
 */
public class FragmentMatchDetailsBindingImpl extends FragmentMatchDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots follow layout order: appBar takes slot 1 and selectDialogView takes slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.team1Logo, 3);
        sViewsWithIds.put(R.id.team1Name, 4);
        sViewsWithIds.put(R.id.result, 5);
        sViewsWithIds.put(R.id.timeView, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.team2Logo, 8);
        sViewsWithIds.put(R.id.team2Name, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.rvMatchDetails, 11);
        sViewsWithIds.put(R.id.loadingAnimation, 12);
        sViewsWithIds.put(R.id.cardDialog, 13);
        sViewsWithIds.put(R.id.selectDialogView, 14);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentMatchDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 15 is the fourteen views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMatchDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or construction throws
        // ClassCastException; for example, cardDialog is read from slot 13 even though it is the
        // second argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (co.torvotro.tv.customViews.PlayerInfoDialogView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (co.torvotro.tv.customViews.LoadingAnimationView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (co.torvotro.tv.customViews.SelectDialog) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag once the views have been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on that view finds this instance.
        setRootTag(root);
        // Replaces the initial all-ones flag with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 0x1 is the only value this class sets.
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
        // Returns true for any id even though nothing is stored, since the layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the count is 0), so no field change ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag under the lock keeps it consistent with invalidateAll called from
            // another thread.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
