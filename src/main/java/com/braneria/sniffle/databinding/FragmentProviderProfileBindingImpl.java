/*
 * Concrete binding for fragment_provider_profile: finds the twenty-five views that have IDs, plus
 * the root, in one pass and hands them to the superclass constructor, but binds no variables or
 * expressions. The static table maps each view ID to a slot in a 26-entry array that mapBindings
 * fills, with slot 0 holding the root NestedScrollView. The private constructor casts each slot
 * into the matching superclass parameter. One dirty-flag word records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, and executeBindings only clears it because there
 * is nothing to apply.
 */
package com.braneria.sniffle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braneria.sniffle.R;

public class FragmentProviderProfileBindingImpl extends FragmentProviderProfileBinding  {

    /**
     * Null because no included layouts need resolving by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view IDs and values are indexes into the bindings array. Indexes run 1 to 25
        // because mapBindings puts the root at 0, so the array size 26 passed below must stay one
        // more than the highest index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.upload, 3);
        sViewsWithIds.put(R.id.editPublicProfileImages, 4);
        sViewsWithIds.put(R.id.popUpViewLocator, 5);
        sViewsWithIds.put(R.id.providerProfilePicture, 6);
        sViewsWithIds.put(R.id.verifiedProvider, 7);
        sViewsWithIds.put(R.id.addProfileImage, 8);
        sViewsWithIds.put(R.id.providerName, 9);
        sViewsWithIds.put(R.id.ratingBar, 10);
        sViewsWithIds.put(R.id.containerTotal, 11);
        sViewsWithIds.put(R.id.containerDistance, 12);
        sViewsWithIds.put(R.id.distanceDone, 13);
        sViewsWithIds.put(R.id.distanceDoneValue, 14);
        sViewsWithIds.put(R.id.containerJobsDone, 15);
        sViewsWithIds.put(R.id.jobsDone, 16);
        sViewsWithIds.put(R.id.jobsDoneTxt, 17);
        sViewsWithIds.put(R.id.containerPayout, 18);
        sViewsWithIds.put(R.id.totalAmount, 19);
        sViewsWithIds.put(R.id.totalAmountTxt, 20);
        sViewsWithIds.put(R.id.child_fragment_container, 21);
        sViewsWithIds.put(R.id.publicProfileDescription, 22);
        sViewsWithIds.put(R.id.providerImagesRV, 23);
        sViewsWithIds.put(R.id.others, 24);
        sViewsWithIds.put(R.id.reviewRV, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentProviderProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and stores each view whose ID is in sViewsWithIds
        // at its mapped index; for example, the view with R.id.backBtn lands in bindings[2], which
        // the private constructor passes on as backBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentProviderProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order, so bindings[8] comes
        // first as addProfileImage; 0 local fields because this binding observes no objects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (com.braneria.sniffle.customviews.ExpandableTextView) bindings[22]
            , (android.widget.RatingBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            );
        // The root has no entry in the ID table and is taken from slot 0.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings read on the root, before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind at once, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; the lock is there because other threads can request
                // a rebind while the UI thread reads and clears the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; with no variables, only invalidateAll sets
            // one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing, so it reports true even for a variable this
        // layout does not declare.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so change notifications are ignored and never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only resets the dirty flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
