/*
 * Implements the abstract profile binding by locating 24 views in one pass and passing 23 of them
 * to the superclass, while keeping the root NestedScrollView for itself. The static table maps
 * each view ID to a slot index in the array that mapBindings fills, and the private constructor
 * reads those same indices back, so the table and the casts must stay in step. No variables or
 * observable fields exist, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear mDirtyFlags.
 */
package com.braneria.sniffle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braneria.sniffle.R;

public class ProviderPublicProfileBindingImpl extends ProviderPublicProfileBinding {

    /**
     * No included binding layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not in this table; the constructor reads it as the root NestedScrollView. Each
        // entry is R.id to slot, e.g. R.id.backBtn goes to 2, which the constructor reads back as
        // bindings[2] cast to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.providerProfilePicture, 3);
        sViewsWithIds.put(R.id.providerName, 4);
        sViewsWithIds.put(R.id.ratingBar, 5);
        sViewsWithIds.put(R.id.btnBookNow, 6);
        sViewsWithIds.put(R.id.containerTotal, 7);
        sViewsWithIds.put(R.id.containerDistance, 8);
        sViewsWithIds.put(R.id.distanceDone, 9);
        sViewsWithIds.put(R.id.distanceDoneValue, 10);
        sViewsWithIds.put(R.id.containerJobsDone, 11);
        sViewsWithIds.put(R.id.jobsDone, 12);
        sViewsWithIds.put(R.id.jobsDoneTxt, 13);
        sViewsWithIds.put(R.id.containerPayout, 14);
        sViewsWithIds.put(R.id.totalAmount, 15);
        sViewsWithIds.put(R.id.totalAmountTxt, 16);
        // child_fragment_container is the one ID not spelled like its field; it feeds
        // childFragmentContainer through slot 17.
        sViewsWithIds.put(R.id.child_fragment_container, 17);
        sViewsWithIds.put(R.id.publicProfileDescription, 18);
        sViewsWithIds.put(R.id.providerImagesRV, 19);
        sViewsWithIds.put(R.id.others, 20);
        sViewsWithIds.put(R.id.reviewRV, 21);
        sViewsWithIds.put(R.id.coordinatorLayout4, 22);
        sViewsWithIds.put(R.id.createJobContainer, 23);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // all bits set so the first pass counts as pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProviderPublicProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: the root at 0 plus the 23 IDs in the table. An ID absent from the
        // inflated layout leaves its slot null, and that null is what the matching field receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ProviderPublicProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (com.braneria.sniffle.customviews.ExpandableTextView) bindings[18]
            , (android.widget.RatingBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag once it has been mapped. setRootTag then records this binding on
        // root so DataBindingUtil.getBinding(root) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the single bit 0x1. Any nonzero value counts as pending in
                // hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the rebind instead of running it at once, so the flag stays set
        // until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use when they write.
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
        // No observable fields are registered (local field count 0), so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so clearing the flags is the whole rebind.
            // Afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
