/*
 * Exposes the backBtn and relocate ImageViews, the pJobcontainer FrameLayout and the
 * submitProviderDetails TextView of activity_see_request as final fields. It provides static
 * factories to inflate the layout or bind an already inflated root. Inflate overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those
 * call inflateInternal with R.layout.activity_see_request, while bind goes through the
 * ViewDataBinding bind helper with the same id.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braneria.sniffle.R;

/**
 * Views of activity_see_request. pJobcontainer carries the BottomSheetBehavior, so it must be a
 * FrameLayout child of the CoordinatorLayout root.
 */
@SuppressWarnings("unused")
public abstract class ActivitySeeRequestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout pJobcontainer;

  @NonNull
  public final ImageView relocate;

  @NonNull
  public final TextView submitProviderDetails;

  /**
   * Parameters are in alphabetical field order, and a subclass must pass its cast views in exactly
   * this order. The fields are final, so they never change after construction.
   */
  protected ActivitySeeRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, FrameLayout pJobcontainer, ImageView relocate,
      TextView submitProviderDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.pJobcontainer = pJobcontainer;
    this.relocate = relocate;
    this.submitProviderDetails = submitProviderDetails;
  }

  @NonNull
  public static ActivitySeeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeeRequestBinding>inflateInternal(inflater, R.layout.activity_see_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySeeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root, so the caller attaches it, for instance
    // through setContentView.
    return ViewDataBinding.<ActivitySeeRequestBinding>inflateInternal(inflater, R.layout.activity_see_request, null, false, component);
  }

  public static ActivitySeeRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeeRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built around view, which must be the root of an
    // inflated activity_see_request.
    return (ActivitySeeRequestBinding)bind(component, view, R.layout.activity_see_request);
  }
}
