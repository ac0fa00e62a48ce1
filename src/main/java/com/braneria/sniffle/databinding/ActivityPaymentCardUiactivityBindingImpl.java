/*
 * Turns the inflated activity_payment_card_uiactivity tree into a 15-slot array with mapBindings,
 * passes the fourteen mapped views to the superclass and then registers itself on the root. With
 * nothing to observe or write, the rest is a single dirty bit: invalidateAll sets it and asks for
 * a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.braneria.sniffle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braneria.sniffle.R;

/**
 * Concrete binding for activity_payment_card_uiactivity. tvDiscountValue sits inside
 * containerDiscount; mapBindings walks nested views, so it still gets its own slot.
 */
@SuppressWarnings("unused")
public class ActivityPaymentCardUiactivityBindingImpl extends ActivityPaymentCardUiactivityBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the 14 mapped views take slots 1 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.walkType, 1);
        sViewsWithIds.put(R.id.walkDuration, 2);
        sViewsWithIds.put(R.id.tvPriceValue, 3);
        sViewsWithIds.put(R.id.containerDiscount, 4);
        sViewsWithIds.put(R.id.tvDiscountValue, 5);
        sViewsWithIds.put(R.id.totalAmountTxt, 6);
        sViewsWithIds.put(R.id.etCardHolderName, 7);
        sViewsWithIds.put(R.id.etCardNumber, 8);
        sViewsWithIds.put(R.id.etExpirationDate, 9);
        sViewsWithIds.put(R.id.etCVV, 10);
        sViewsWithIds.put(R.id.privacyCheck, 11);
        sViewsWithIds.put(R.id.acceptTerms, 12);
        sViewsWithIds.put(R.id.btnPayNow, 13);
        sViewsWithIds.put(R.id.payment_button_container, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPaymentCardUiactivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the root plus the fourteen ids above; a new id needs both a put and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * For example, acceptTerms in slot 12 is passed first and walkType in slot 1 last, matching
     * the parameter list.
     */
    private ActivityPaymentCardUiactivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.view.View) bindings[14]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is the layout's ConstraintLayout; its tag is cleared, and setRootTag then
        // records this binding on it so DataBindingUtil can find it from the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so one binding pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and setting it replaces any earlier flags.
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
        // Reports success for any id without storing anything, as the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing outside can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; clearing the flags makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
