/*
 * Declares the data-binding type for a layout with a back button, a title and a WebView, exposing
 * each as a final field. It extends ViewDataBinding and is abstract, so instances come only
 * through the static factories. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and bind ends in the inherited static bind. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braneria.sniffle.R;

public abstract class ActivityStripeWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  protected ActivityStripeWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ConstraintLayout constraintLayout2, TextView title, WebView webview) {
    // The root view and the local field count go to ViewDataBinding; this constructor only stores
    // the four child views it receives.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.constraintLayout2 = constraintLayout2;
    this.title = title;
    this.webview = webview;
  }

  @NonNull
  public static ActivityStripeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which selects the four-argument overload; attachToRoot
    // is passed through unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityStripeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStripeWebViewBinding>inflateInternal(inflater, R.layout.activity_stripe_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStripeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is passed as the second argument, so this resolves to the
    // (LayoutInflater, Object) overload below rather than recursing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityStripeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityStripeWebViewBinding>inflateInternal(inflater, R.layout.activity_stripe_web_view, null, false, component);
  }

  @NonNull
  public static ActivityStripeWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityStripeWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The arguments (Object, View, int) match ViewDataBinding's protected static bind, not this
    // class's two-argument bind, so this does not recurse; the cast narrows the result to this
    // type.
    return (ActivityStripeWebViewBinding)bind(component, view, R.layout.activity_stripe_web_view);
  }
}
