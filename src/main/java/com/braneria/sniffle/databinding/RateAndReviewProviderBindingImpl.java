/*
 * Binds a layout rooted in a ConstraintLayout through the data binding framework, exposing five
 * child views but no variables or expressions. The static id table tells mapBindings which array
 * slot each child goes into. The public constructor builds that array and forwards it to the
 * private one, which passes the typed views to the superclass and keeps slot 0 as the root. The
 * dirty flag only records whether a rebind is pending, and executeBindings clears it because
 * nothing is bound.
 */
package com.braneria.sniffle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RateAndReviewProviderBindingImpl extends RateAndReviewProviderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the array mapBindings returns; slot 0 is left for the root, which is
        // why these run from 1 to 5 and the array size passed below is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.braneria.sniffle.R.id.textView24, 1);
        sViewsWithIds.put(com.braneria.sniffle.R.id.userProfileImage, 2);
        sViewsWithIds.put(com.braneria.sniffle.R.id.ratingBar, 3);
        sViewsWithIds.put(com.braneria.sniffle.R.id.reviewEdt, 4);
        sViewsWithIds.put(com.braneria.sniffle.R.id.rateUser, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RateAndReviewProviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RateAndReviewProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            );
        // Slot 0 is the root ConstraintLayout; clearing its tag and then calling setRootTag lets
        // the framework find this binding from root later.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only bit ever set, so any nonzero value means a
                // pass is pending.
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
            // Clearing under the same lock that hasPendingBindings uses means it reports false
            // once this runs; there are no view updates to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
