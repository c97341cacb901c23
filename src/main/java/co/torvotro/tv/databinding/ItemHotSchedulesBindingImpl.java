/*
 * Builds the item_hot_schedules binding. mapBindings collects the root CardView and seven id views
 * into an eight-slot array, and the private constructor reorders them into the alphabetical
 * parameter list of ItemHotSchedulesBinding. Once the root's tag is cleared and this binding is
 * recorded on it, invalidateAll leaves one rebind pending. The dirty flag is the only mutable
 * state, and executeBindings resets it without changing any view.
 */
package co.torvotro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;

/**
 * Concrete binding for item_hot_schedules; the layout declares no variables, so binding only clears
 * the dirty flag.
 */
public class ItemHotSchedulesBindingImpl extends ItemHotSchedulesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.team1Logo, 2);
        sViewsWithIds.put(R.id.team1Name, 3);
        sViewsWithIds.put(R.id.result, 4);
        sViewsWithIds.put(R.id.team2Logo, 5);
        sViewsWithIds.put(R.id.team2Name, 6);
        // Slots are containerLayout 1, team1Logo 2, team1Name 3, result 4, team2Logo 5, team2Name
        // 6 and arena 7; slot 0 is the root.
        sViewsWithIds.put(R.id.arena, 7);
    }

    public ItemHotSchedulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root plus the seven id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHotSchedulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ, so each cast picks its view by slot: arena is
        // registered at 7 yet is the first view argument, and result at slot 4 is the fourth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until executeBindings resets the flag, and again after
        // each invalidateAll.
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
