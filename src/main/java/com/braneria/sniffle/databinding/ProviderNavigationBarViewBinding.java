/*
 * Declares the typed binding for a layout whose only named view is switchToUser, and routes every
 * inflate and bind call into the data-binding library, which builds the concrete subclass. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent, and the deprecated ones
 * accept a component directly.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;

public abstract class ProviderNavigationBarViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton switchToUser;

  /**
   * Called by the concrete subclass with the views already found; the button is stored as given.
   */
  protected ProviderNavigationBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton switchToUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchToUser = switchToUser;
  }

  @NonNull
  public static ProviderNavigationBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderNavigationBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the library creates for it,
    // cast to this type.
    return ViewDataBinding.<ProviderNavigationBarViewBinding>inflateInternal(inflater, R.layout.provider_navigation_bar_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderNavigationBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderNavigationBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching.
    return ViewDataBinding.<ProviderNavigationBarViewBinding>inflateInternal(inflater, R.layout.provider_navigation_bar_view, null, false, component);
  }

  @NonNull
  public static ProviderNavigationBarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderNavigationBarViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the layout id lets the library pick
    // the matching binding class.
    return (ProviderNavigationBarViewBinding)bind(component, view, R.layout.provider_navigation_bar_view);
  }
}
