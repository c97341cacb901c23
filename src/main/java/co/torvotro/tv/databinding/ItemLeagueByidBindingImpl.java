/*
 * Builds the item_league_byid binding. mapBindings gathers the root LinearLayout and eleven id
 * views into a twelve-slot array, and the private constructor casts each slot and passes them in
 * the alphabetical order ItemLeagueByidBinding expects. The constructor then clears the root's
 * tag, stores this binding on the root and calls invalidateAll. All later state changes touch only
 * mDirtyFlags, and always under the instance lock.
 */
package co.torvotro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;

/**
 * Concrete binding for item_league_byid; the layout declares no variables, so binding only clears
 * the dirty flag.
 */
public class ItemLeagueByidBindingImpl extends ItemLeagueByidBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.counter, 1);
        sViewsWithIds.put(R.id.teamLogo, 2);
        sViewsWithIds.put(R.id.teamName, 3);
        sViewsWithIds.put(R.id.played, 4);
        sViewsWithIds.put(R.id.win, 5);
        sViewsWithIds.put(R.id.draw, 6);
        sViewsWithIds.put(R.id.lost, 7);
        sViewsWithIds.put(R.id.scoredGoals, 8);
        sViewsWithIds.put(R.id.acceptedGoals, 9);
        sViewsWithIds.put(R.id.goalsDifference, 10);
        // Slots follow registration order: counter 1, teamLogo 2, teamName 3, played 4, win 5,
        // draw 6, lost 7, scoredGoals 8, acceptedGoals 9, goalsDifference 10, points 11; the root
        // is 0.
        sViewsWithIds.put(R.id.points, 11);
    }

    public ItemLeagueByidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the root plus the eleven id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemLeagueByidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by slot, not position: acceptedGoals from slot 9 is first,
        // goalsDifference from slot 10 is fifth, and win from slot 5 is last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Drops the tag that let mapBindings identify the root.
        this.container.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A flag of 1 is enough because the layout has no variables or fields that would
                // need separate bits.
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
            // Returns true for any variableId and ignores the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
