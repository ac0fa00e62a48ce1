/*
 * Concrete binding for the navigation bar layout. The constructor maps the view tree into a
 * two-slot array, with the FrameLayout root in slot 0 and the switchToUser button in slot 1, then
 * marks itself dirty and asks for a rebind. The layout has no variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
package com.braneria.sniffle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braneria.sniffle.R;

@SuppressWarnings("CanBeFinal")
public class ProviderNavigationBarViewBindingImpl extends ProviderNavigationBarViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final @Nullable SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is where mapBindings puts the view with this id, which the constructor then reads
        // as the button.
        sViewsWithIds.put(R.id.switchToUser, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // all bits set: everything needs binding until the first executeBindings
    private long mDirtyFlags = -1L;

    public ProviderNavigationBarViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root plus one button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProviderNavigationBarViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a single bit; hasPendingBindings only checks for non-zero, so any set bit
            // counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, and every id returns true.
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
            // There is nothing to bind, so clearing the flags is the whole pass and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
}
