/*
 * Maps the inflated activity_see_request tree onto the typed view fields of
 * ActivitySeeRequestBinding. The public constructor runs mapBindings over the root to fill a slot
 * array, and the private one casts those slots into the superclass fields. The layout has no
 * variables, so the dirty flag only tracks whether the first rebind has run. invalidateAll raises
 * it, requestRebind schedules executeBindings, and executeBindings clears it.
 */
package com.braneria.sniffle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braneria.sniffle.R;

/**
 * Concrete binding for activity_see_request. The root is a CoordinatorLayout because pJobcontainer
 * is a bottom sheet.
 */
@SuppressWarnings("unused")
public class ActivitySeeRequestBindingImpl extends ActivitySeeRequestBinding  {

    /**
     * No layouts are included, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the 4 mapped views take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the index the constructor later reads the view from in the bindings
        // array.
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.relocate, 2);
        sViewsWithIds.put(R.id.pJobcontainer, 3);
        sViewsWithIds.put(R.id.submitProviderDetails, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivitySeeRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 passed to mapBindings is the array size: the root in slot 0 plus the four ids
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySeeRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on the root so
        // it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
