/*
 * Builds the live player binding from an inflated view tree. A static table maps each view ID to a
 * slot, ViewDataBinding.mapBindings fills an array of views by those slots, and the private
 * constructor casts each slot into the matching field of the parent binding. The layout declares
 * no variables or observed fields, so the rebind cycle only moves a dirty-flag word between set
 * and cleared. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package co.torvotro.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torvotro.tv.R;
import co.torvotro.tv.customViews.DlnaView;
import co.torvotro.tv.customViews.ScaledPopupDialogView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ActivityLivePlayerBindingImpl extends ActivityLivePlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root view, so numbering starts at 1. The 15 IDs here plus the
        // root make the 16 slots requested from mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContainer, 1);
        sViewsWithIds.put(R.id.liveChatIcon, 2);
        sViewsWithIds.put(R.id.logout, 3);
        sViewsWithIds.put(R.id.scrollView2, 4);
        sViewsWithIds.put(R.id.bottomContainer, 5);
        sViewsWithIds.put(R.id.rvChat, 6);
        sViewsWithIds.put(R.id.textContainer, 7);
        sViewsWithIds.put(R.id.inputChatTextCard, 8);
        sViewsWithIds.put(R.id.inputChatText, 9);
        sViewsWithIds.put(R.id.send, 10);
        sViewsWithIds.put(R.id.messageDialog, 11);
        sViewsWithIds.put(R.id.playerView, 12);
        sViewsWithIds.put(R.id.loadingProgress, 13);
        sViewsWithIds.put(R.id.showDlnaController, 14);
        sViewsWithIds.put(R.id.dlnaController, 15);
    }

    public ActivityLivePlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the parent constructor, not the slot numbers. For example,
     * bottomContainer comes first but reads slot 5, and slidingLayout, the root, reads slot 0.
     */
    private ActivityLivePlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (DlnaView) bindings[15]
            , (AppCompatEditText) bindings[9]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[2]
            , (SpinKitView) bindings[13]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ScaledPopupDialogView) bindings[11]
            , (PlayerView) bindings[12]
            , (RecyclerView) bindings[6]
            , (ScrollView) bindings[4]
            , (ImageView) bindings[10]
            , (TextView) bindings[14]
            , (SlidingUpPanelLayout) bindings[0]
            , (LinearLayout) bindings[7]
            );
        // Clears the root's tag before setRootTag stores this binding on the root, so a later bind
        // call on the same view resolves to this instance.
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit. Any nonzero value means
                // a rebind is pending, and the lock keeps writers on different threads consistent.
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
        // With no expressions to evaluate, a pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
