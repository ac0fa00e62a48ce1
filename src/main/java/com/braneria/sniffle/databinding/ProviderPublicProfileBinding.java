/*
 * Holds typed references to the views of the provider_public_profile layout, which the data
 * binding runtime in ViewDataBinding inflates or binds. The class is abstract: a subclass passes
 * each view into the protected constructor, and the static inflate and bind methods return that
 * subclass cast to this type. No bound variables are declared, so callers only read the public
 * fields, such as the two RecyclerViews and the ExpandableTextView. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;
import com.braneria.sniffle.customviews.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProviderPublicProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MaterialButton btnBookNow;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout containerDistance;

  @NonNull
  public final LinearLayout containerJobsDone;

  @NonNull
  public final LinearLayout containerPayout;

  @NonNull
  public final ConstraintLayout containerTotal;

  @NonNull
  public final CoordinatorLayout coordinatorLayout4;

  @NonNull
  public final FrameLayout createJobContainer;

  @NonNull
  public final TextView distanceDone;

  @NonNull
  public final TextView distanceDoneValue;

  @NonNull
  public final TextView jobsDone;

  @NonNull
  public final TextView jobsDoneTxt;

  @NonNull
  public final TextView others;

  @NonNull
  public final RecyclerView providerImagesRV;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final CircleImageView providerProfilePicture;

  @NonNull
  public final ExpandableTextView publicProfileDescription;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView reviewRV;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountTxt;

  /**
   * Each view argument is stored unchanged in the final field of the same name. _bindingComponent,
   * _root and _localFieldCount go to ViewDataBinding, where _localFieldCount sizes the array of
   * listeners for observed fields.
   */
  protected ProviderPublicProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, MaterialButton btnBookNow, FrameLayout childFragmentContainer,
      ConstraintLayout constraintLayout2, LinearLayout containerDistance,
      LinearLayout containerJobsDone, LinearLayout containerPayout, ConstraintLayout containerTotal,
      CoordinatorLayout coordinatorLayout4, FrameLayout createJobContainer,
      TextView distanceDone, TextView distanceDoneValue, TextView jobsDone, TextView jobsDoneTxt,
      TextView others, RecyclerView providerImagesRV, TextView providerName,
      CircleImageView providerProfilePicture, ExpandableTextView publicProfileDescription,
      RatingBar ratingBar, RecyclerView reviewRV, TextView totalAmount, TextView totalAmountTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnBookNow = btnBookNow;
    this.childFragmentContainer = childFragmentContainer;
    this.constraintLayout2 = constraintLayout2;
    this.containerDistance = containerDistance;
    this.containerJobsDone = containerJobsDone;
    this.containerPayout = containerPayout;
    this.containerTotal = containerTotal;
    this.coordinatorLayout4 = coordinatorLayout4;
    this.createJobContainer = createJobContainer;
    this.distanceDone = distanceDone;
    this.distanceDoneValue = distanceDoneValue;
    this.jobsDone = jobsDone;
    this.jobsDoneTxt = jobsDoneTxt;
    this.others = others;
    this.providerImagesRV = providerImagesRV;
    this.providerName = providerName;
    this.providerProfilePicture = providerProfilePicture;
    this.publicProfileDescription = publicProfileDescription;
    this.ratingBar = ratingBar;
    this.reviewRV = reviewRV;
    this.totalAmount = totalAmount;
    this.totalAmountTxt = totalAmountTxt;
  }

  /**
   * Inflates with the default component. root and attachToRoot follow LayoutInflater rules, so
   * with attachToRoot false the root only supplies layout parameters and the new view is returned
   * unattached.
   */
  @NonNull
  public static ProviderPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.provider_public_profile and hands the view to
    // DataBindingUtil, which builds the binding class registered for that layout. The type
    // argument only sets the declared return type.
    return ViewDataBinding.<ProviderPublicProfileBinding>inflateInternal(inflater, R.layout.provider_public_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderPublicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and the caller
    // must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ProviderPublicProfileBinding>inflateInternal(inflater, R.layout.provider_public_profile, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ProviderPublicProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderPublicProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding by R.layout.provider_public_profile. A view inflated from
    // another layout can fail inside the runtime or at this cast.
    return (ProviderPublicProfileBinding)bind(component, view, R.layout.provider_public_profile);
  }
}
