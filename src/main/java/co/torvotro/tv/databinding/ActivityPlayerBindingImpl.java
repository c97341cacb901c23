/*
 * Builds the player binding. Five view IDs map to slots 1 to 5, mapBindings fills a six-slot array
 * whose slot 0 is the root, and the private constructor casts each slot into the parent's fields.
 * The layout has no variables or observed fields, so rebinding only sets and clears a dirty-flag
 * word under a lock on this binding.
 */
package co.torvotro.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;
import co.torvotro.tv.customViews.DlnaView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContainer, 1);
        sViewsWithIds.put(R.id.playerView, 2);
        sViewsWithIds.put(R.id.loadingProgress, 3);
        sViewsWithIds.put(R.id.showDlnaController, 4);
        sViewsWithIds.put(R.id.dlnaController, 5);
    }

    public ActivityPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order. dlnaController comes first
     * but reads slot 5, and slidingLayout reads slot 0, the root.
     */
    private ActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DlnaView) bindings[5]
            , (SpinKitView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (PlayerView) bindings[2]
            , (TextView) bindings[4]
            , (SlidingUpPanelLayout) bindings[0]
            );
        // Clears the root's tag, then setRootTag stores this binding on the root view for later
        // lookups.
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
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
