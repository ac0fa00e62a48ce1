/*
 * Holds final references to the fourteen views with ids in activity_payment_card_uiactivity, set
 * once through the constructor. The inflate overloads build a new tree with inflateInternal and
 * the bind overloads wrap one already inflated, all keyed by
 * R.layout.activity_payment_card_uiactivity; overloads without a component use DataBindingUtil's
 * default.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braneria.sniffle.R;

/**
 * Views of activity_payment_card_uiactivity. The field paymentButtonContainer is the view with id
 * payment_button_container.
 */
@SuppressWarnings("unused")
public abstract class ActivityPaymentCardUiactivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptTerms;

  @NonNull
  public final TextView btnPayNow;

  /**
   * Declared as a plain View, so anything beyond View methods such as setVisibility needs a cast;
   * the same holds for paymentButtonContainer.
   */
  @NonNull
  public final View containerDiscount;

  /**
   * The card fields are plain EditTexts; the binding stores no values, so the typed text is read
   * from the views themselves.
   */
  @NonNull
  public final EditText etCVV;

  @NonNull
  public final EditText etCardHolderName;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etExpirationDate;

  @NonNull
  public final View paymentButtonContainer;

  @NonNull
  public final CheckBox privacyCheck;

  @NonNull
  public final TextView totalAmountTxt;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView walkDuration;

  @NonNull
  public final TextView walkType;

  /**
   * The parameters follow the fields' ASCII order, which puts etCVV before etCardHolderName
   * because capital letters sort first. _localFieldCount is 0 from the subclass.
   */
  protected ActivityPaymentCardUiactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptTerms, TextView btnPayNow, View containerDiscount, EditText etCVV,
      EditText etCardHolderName, EditText etCardNumber, EditText etExpirationDate,
      View paymentButtonContainer, CheckBox privacyCheck, TextView totalAmountTxt,
      TextView tvDiscountValue, TextView tvPriceValue, TextView walkDuration, TextView walkType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptTerms = acceptTerms;
    this.btnPayNow = btnPayNow;
    this.containerDiscount = containerDiscount;
    this.etCVV = etCVV;
    this.etCardHolderName = etCardHolderName;
    this.etCardNumber = etCardNumber;
    this.etExpirationDate = etExpirationDate;
    this.paymentButtonContainer = paymentButtonContainer;
    this.privacyCheck = privacyCheck;
    this.totalAmountTxt = totalAmountTxt;
    this.tvDiscountValue = tvDiscountValue;
    this.tvPriceValue = tvPriceValue;
    this.walkDuration = walkDuration;
    this.walkType = walkType;
  }

  @NonNull
  public static ActivityPaymentCardUiactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Views are added to root only when attachToRoot is true; root also supplies their layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentCardUiactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, so every returned field already refers to a
    // new view.
    return ViewDataBinding.<ActivityPaymentCardUiactivityBinding>inflateInternal(inflater, R.layout.activity_payment_card_uiactivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentCardUiactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is left unattached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentCardUiactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentCardUiactivityBinding>inflateInternal(inflater, R.layout.activity_payment_card_uiactivity, null, false, component);
  }

  public static ActivityPaymentCardUiactivityBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout, such as an activity's content view; nothing is
    // inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentCardUiactivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, which is why the cast to this type
    // holds.
    return (ActivityPaymentCardUiactivityBinding)bind(component, view, R.layout.activity_payment_card_uiactivity);
  }
}
