/*
 * Declares typed final references to twenty-five views of the fragment_provider_profile layout for
 * data binding, and leaves the binding logic to a concrete subclass. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID.
 * From that ID the data binding runtime chooses and builds the concrete class. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The constructor only stores
 * the views it is given, so whoever builds the instance decides which view fills which field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braneria.sniffle.R;
import com.braneria.sniffle.customviews.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unused")
public abstract class FragmentProviderProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addProfileImage;

  @NonNull
  public final ImageView backBtn;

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
  public final TextView distanceDone;

  @NonNull
  public final TextView distanceDoneValue;

  @NonNull
  public final ImageView editPublicProfileImages;

  @NonNull
  public final TextView jobsDone;

  @NonNull
  public final TextView jobsDoneTxt;

  @NonNull
  public final TextView others;

  /**
   * Declared as a plain View rather than a widget subtype, so code using it gets only View
   * methods.
   */
  @NonNull
  public final View popUpViewLocator;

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

  @NonNull
  public final TextView upload;

  @NonNull
  public final ImageView verifiedProvider;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed objects from it;
   * FragmentProviderProfileBindingImpl passes 0. A subclass passes views by position, so it must
   * follow this exact parameter order. Several neighbours share a type, such as the TextViews, so
   * a swap would still compile.
   */
  protected FragmentProviderProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addProfileImage, ImageView backBtn, FrameLayout childFragmentContainer,
      ConstraintLayout constraintLayout2, LinearLayout containerDistance,
      LinearLayout containerJobsDone, LinearLayout containerPayout, ConstraintLayout containerTotal,
      TextView distanceDone, TextView distanceDoneValue, ImageView editPublicProfileImages,
      TextView jobsDone, TextView jobsDoneTxt, TextView others, View popUpViewLocator,
      RecyclerView providerImagesRV, TextView providerName, CircleImageView providerProfilePicture,
      ExpandableTextView publicProfileDescription, RatingBar ratingBar, RecyclerView reviewRV,
      TextView totalAmount, TextView totalAmountTxt, TextView upload, ImageView verifiedProvider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProfileImage = addProfileImage;
    this.backBtn = backBtn;
    this.childFragmentContainer = childFragmentContainer;
    this.constraintLayout2 = constraintLayout2;
    this.containerDistance = containerDistance;
    this.containerJobsDone = containerJobsDone;
    this.containerPayout = containerPayout;
    this.containerTotal = containerTotal;
    this.distanceDone = distanceDone;
    this.distanceDoneValue = distanceDoneValue;
    this.editPublicProfileImages = editPublicProfileImages;
    this.jobsDone = jobsDone;
    this.jobsDoneTxt = jobsDoneTxt;
    this.others = others;
    this.popUpViewLocator = popUpViewLocator;
    this.providerImagesRV = providerImagesRV;
    this.providerName = providerName;
    this.providerProfilePicture = providerProfilePicture;
    this.publicProfileDescription = publicProfileDescription;
    this.ratingBar = ratingBar;
    this.reviewRV = reviewRV;
    this.totalAmount = totalAmount;
    this.totalAmountTxt = totalAmountTxt;
    this.upload = upload;
    this.verifiedProvider = verifiedProvider;
  }

  @NonNull
  public static FragmentProviderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentProviderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_provider_profile under root, honouring
    // attachToRoot, and binds the result; here the inflater does the attaching, unlike the
    // ViewBinding classes.
    return ViewDataBinding.<FragmentProviderProfileBinding>inflateInternal(inflater, R.layout.fragment_provider_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProviderProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentProviderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentProviderProfileBinding>inflateInternal(inflater, R.layout.fragment_provider_profile, null, false, component);
  }

  @NonNull
  public static FragmentProviderProfileBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentProviderProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout ID so the runtime builds the binding class tied to
    // fragment_provider_profile; the cast relies on that mapping.
    return (FragmentProviderProfileBinding)bind(component, view, R.layout.fragment_provider_profile);
  }
}
