/*
 * Gives typed access to the five views of the rate_and_review_provider layout through the data
 * binding runtime: an EditText, a RatingBar, a MaterialButton, a TextView and a CircleImageView.
 * The class is abstract: inflateInternal and bind return the binding subclass that the runtime
 * registers for this layout, and that subclass's constructor fills the fields. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RateAndReviewProviderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton rateUser;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final EditText reviewEdt;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final CircleImageView userProfileImage;

  /**
   * Stores each view unchanged. _localFieldCount goes to ViewDataBinding, where it sizes the array
   * of listeners for observed fields.
   */
  protected RateAndReviewProviderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton rateUser, RatingBar ratingBar, EditText reviewEdt, TextView textView24,
      CircleImageView userProfileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateUser = rateUser;
    this.ratingBar = ratingBar;
    this.reviewEdt = reviewEdt;
    this.textView24 = textView24;
    this.userProfileImage = userProfileImage;
  }

  @NonNull
  public static RateAndReviewProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateAndReviewProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RateAndReviewProviderBinding>inflateInternal(inflater, R.layout.rate_and_review_provider, root, attachToRoot, component);
  }

  @NonNull
  public static RateAndReviewProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateAndReviewProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<RateAndReviewProviderBinding>inflateInternal(inflater, R.layout.rate_and_review_provider, null, false, component);
  }

  public static RateAndReviewProviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateAndReviewProviderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.rate_and_review_provider.
    return (RateAndReviewProviderBinding)bind(component, view, R.layout.rate_and_review_provider);
  }
}
