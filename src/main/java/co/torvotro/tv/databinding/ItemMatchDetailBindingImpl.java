/*
 * Collects the nine item_match_detail views in one mapBindings pass and hands them to
 * ItemMatchDetailBinding in its alphabetical argument order. It then runs a ViewDataBinding rebind
 * cycle that has no values to push into the views. invalidateAll sets the dirty flag and requests
 * a rebind, executeBindings clears the flag, and hasPendingBindings reports whether it is set. The
 * flag is read and written only under the instance lock.
 */
package co.torvotro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;

/**
 * Concrete binding for item_match_detail; the layout declares no variables, so binding only clears
 * the dirty flag.
 */
public class ItemMatchDetailBindingImpl extends ItemMatchDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 for the id views; slot 0 is the root, found without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.upDots, 1);
        sViewsWithIds.put(R.id.leftTopText, 2);
        sViewsWithIds.put(R.id.leftBottomText, 3);
        sViewsWithIds.put(R.id.centerImage, 4);
        sViewsWithIds.put(R.id.rightTopText, 5);
        sViewsWithIds.put(R.id.rightBottomText, 6);
        sViewsWithIds.put(R.id.gameEnds, 7);
        sViewsWithIds.put(R.id.downDots, 8);
    }

    public ItemMatchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot its id maps to: centerImage, the first view
        // argument, is R.id.centerImage → 4, and upDots, the last, is → 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Removes the root's layout tag once mapping is done; setRootTag then records this binding
        // on the root.
        this.container.setTag(null);
        setRootTag(root);
        // Requests the first rebind only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending.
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
            // Claims success for every id while keeping nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view work here; only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
