/*
 * Holds typed references to the eight views of the edit-provider-profile layout and gives static
 * ways to inflate that layout or attach to a view that is already inflated. Each inflate overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload hands the layout id to ViewDataBinding's inflater, and
 * bind follows the same route for an existing view. The constructor only stores the views it is
 * given, so a concrete subclass must locate them first and pass them in the declared parameter
 * order.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braneria.sniffle.R;

public abstract class ActivityEditProviderProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView instructionTitle;

  @NonNull
  public final RecyclerView providerImagesRV;

  @NonNull
  public final EditText providerProfileDescription;

  @NonNull
  public final TextView savePublicProfileImages;

  @NonNull
  public final TextView upload;

  /**
   * _localFieldCount goes straight to the base class as the number of observable fields it should
   * track. Each view argument becomes the matching final field unchanged, so a wrong argument
   * order would silently swap views of the same type, such as the three TextViews.
   */
  protected ActivityEditProviderProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, FrameLayout childFragmentContainer,
      ConstraintLayout constraintLayout2, TextView instructionTitle, RecyclerView providerImagesRV,
      EditText providerProfileDescription, TextView savePublicProfileImages, TextView upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.childFragmentContainer = childFragmentContainer;
    this.constraintLayout2 = constraintLayout2;
    this.instructionTitle = instructionTitle;
    this.providerImagesRV = providerImagesRV;
    this.providerProfileDescription = providerProfileDescription;
    this.savePublicProfileImages = savePublicProfileImages;
    this.upload = upload;
  }

  @NonNull
  public static ActivityEditProviderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is given, the inflated tree is added to root; the
    // returned binding is the same either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProviderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in one of the two inflateInternal calls with this layout id, so the
    // returned binding always belongs to activity_edit_provider_profile.
    return ViewDataBinding.<ActivityEditProviderProfileBinding>inflateInternal(inflater, R.layout.activity_edit_provider_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProviderProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProviderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment leaves the new root without a parent, and the inflater then
    // has no parent from which to build the root's layout params.
    return ViewDataBinding.<ActivityEditProviderProfileBinding>inflateInternal(inflater, R.layout.activity_edit_provider_profile, null, false, component);
  }

  public static ActivityEditProviderProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProviderProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding class for this layout id, and the cast assumes the view
    // was inflated from this same layout.
    return (ActivityEditProviderProfileBinding)bind(component, view, R.layout.activity_edit_provider_profile);
  }
}
