/*
 * Concrete binding for item_daily_matches: the public constructor has mapBindings collect the
 * layout's views into a six-slot array, and the private constructor passes them to the parent in
 * its parameter order. There are no variables, so setVariable, onFieldChange and executeBindings
 * never change a view. One long of dirty flags ties the rest together: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings checks it.
 */
package co.torvotro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;

public class ItemDailyMatchesBindingImpl extends ItemDailyMatchesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the ids registered here, e.g. R.id.result goes to slot 3; slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.team1Name, 1);
        sViewsWithIds.put(R.id.team1Logo, 2);
        sViewsWithIds.put(R.id.result, 3);
        sViewsWithIds.put(R.id.team2Logo, 4);
        sViewsWithIds.put(R.id.team2Name, 5);
    }

    public ItemDailyMatchesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are the root plus the five registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDailyMatchesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered for the parent: result is slot 3, team1Logo slot 2, team1Name slot 1,
        // team2Logo slot 4, team2Name slot 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // container is slot 0, the root; its layout tag is cleared before setRootTag stores this
        // binding on it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is set because no variables need their own flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due, including the all-ones start value.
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
            // Clears the flags only; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
