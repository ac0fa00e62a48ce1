/*
 * Builds the concrete activity_public_profile binding. mapBindings collects the root and the 17
 * id-mapped views into an 18-slot array, and the private constructor passes slots 1 to 17 to the
 * superclass fields while keeping slot 0 as the root ConstraintLayout. The layout declares no
 * variables or observables, so setVariable, onFieldChange and executeBindings do no view work. The
 * only state is mDirtyFlags, which invalidateAll sets and executeBindings clears under the
 * object's lock.
 */
package com.braneria.sniffle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braneria.sniffle.R;

/**
 * Concrete binding for activity_public_profile with no variables or observed fields.
 */
@SuppressWarnings("unused")
public class ActivityPublicProfileBindingImpl extends ActivityPublicProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the 17 mapped views take slots 1 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indices the private constructor reads back. chat, for
        // example, sits in slot 4 and so arrives as bindings[4] in the first superclass argument.
        sViewsWithIds.put(R.id.toolbarLogo, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.moreBtn, 3);
        sViewsWithIds.put(R.id.chat, 4);
        sViewsWithIds.put(R.id.favBtn, 5);
        sViewsWithIds.put(R.id.editProfile, 6);
        sViewsWithIds.put(R.id.userProfileImage, 7);
        sViewsWithIds.put(R.id.userDetailTxt, 8);
        sViewsWithIds.put(R.id.petDetailTxt, 9);
        sViewsWithIds.put(R.id.selectPet, 10);
        sViewsWithIds.put(R.id.favPetDetailTxt, 11);
        sViewsWithIds.put(R.id.pCookiesTxt, 12);
        sViewsWithIds.put(R.id.fromFavCount, 13);
        sViewsWithIds.put(R.id.toFavCount, 14);
        sViewsWithIds.put(R.id.more, 15);
        sViewsWithIds.put(R.id.noContentAvailable, 16);
        sViewsWithIds.put(R.id.mediaRV, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPublicProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus 17 mapped views. An id added to sViewsWithIds with a higher
        // slot needs this count raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPublicProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on root so that a
        // later lookup of the binding for that view finds this instance.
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

    /**
     * Reports every variable id as set without storing anything, since this class has no variable
     * fields to receive them.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag under the lock. With no expressions there is nothing to write to
     * the views, so hasPendingBindings reads false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
