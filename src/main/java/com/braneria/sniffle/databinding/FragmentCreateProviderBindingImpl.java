/*
 * Concrete binding for fragment_create_provider. A static table maps each view id to a slot in an
 * array that mapBindings fills by walking the inflated tree, and the private constructor casts
 * each slot into the matching superclass field. The layout declares no variables or expressions,
 * so the dirty-flag methods only track whether a rebind is pending. Construction calls
 * invalidateAll, which sets the flag and requests a rebind; executeBindings then clears it. Every
 * read and write of mDirtyFlags happens under the instance lock.
 */
package com.braneria.sniffle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.braneria.sniffle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentCreateProviderBindingImpl extends FragmentCreateProviderBinding  {

    /**
     * No included layouts exist in this layout, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run from 1 to 24. Slot 0 is reserved for the root view, which has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.constraintLayout2 maps to slot 1, so bindings[1] becomes the
        // constraintLayout2 field in the constructor below.
        sViewsWithIds.put(R.id.constraintLayout2, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.upload, 3);
        sViewsWithIds.put(R.id.profileFrameWork, 4);
        sViewsWithIds.put(R.id.profileImage, 5);
        sViewsWithIds.put(R.id.takeSelfie, 6);
        sViewsWithIds.put(R.id.textView22, 7);
        sViewsWithIds.put(R.id.linearLayout9, 8);
        sViewsWithIds.put(R.id.firstName, 9);
        sViewsWithIds.put(R.id.linearLayout10, 10);
        sViewsWithIds.put(R.id.lastName, 11);
        sViewsWithIds.put(R.id.linearLayout1, 12);
        sViewsWithIds.put(R.id.email, 13);
        sViewsWithIds.put(R.id.passportContainer, 14);
        sViewsWithIds.put(R.id.tv_field_id_title, 15);
        sViewsWithIds.put(R.id.etPassport, 16);
        sViewsWithIds.put(R.id.passportPreview, 17);
        sViewsWithIds.put(R.id.phoneLy, 18);
        sViewsWithIds.put(R.id.countryCodeHolder, 19);
        sViewsWithIds.put(R.id.number, 20);
        sViewsWithIds.put(R.id.linearLayout17, 21);
        sViewsWithIds.put(R.id.privacyCheck, 22);
        sViewsWithIds.put(R.id.acceptTerms, 23);
        sViewsWithIds.put(R.id.submitProviderDetails, 24);
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCreateProviderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root in slot 0 plus the 24 id entries. mapBindings is
        // evaluated as an argument, so the array is complete before the superclass constructor
        // receives the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentCreateProviderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. Each cast reads the
        // slot that sViewsWithIds gave its id; for example, email comes from bindings[13] and
        // submitProviderDetails from bindings[24].
        super(bindingComponent, root, 0
            , (TextView) bindings[23]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (CountryCodePicker) bindings[19]
            , (EditText) bindings[13]
            , (TextView) bindings[16]
            , (EditText) bindings[9]
            , (EditText) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[8]
            , (EditText) bindings[20]
            , (ConstraintLayout) bindings[14]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[18]
            , (CheckBox) bindings[22]
            , (FrameLayout) bindings[4]
            , (CircleImageView) bindings[5]
            , (MaterialButton) bindings[24]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups of a binding from that view find
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block, so the rebind is scheduled without holding this
        // object's lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use for their
            // writes.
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
        // No observable fields are registered, so no change notification ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views, so a rebind only resets the pending state to
            // zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
