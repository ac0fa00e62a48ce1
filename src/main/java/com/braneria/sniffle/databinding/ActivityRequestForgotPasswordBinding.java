/*
 * Exposes the ImageView backToLogin, EditText emailId and TextView sendForgotPasswordRequest of
 * activity_request_forgot_password as final fields set once by the concrete subclass, and provides
 * static factories. The inflate overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those call
 * inflateInternal with R.layout.activity_request_forgot_password. bind goes through the
 * ViewDataBinding bind helper with the same layout id.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braneria.sniffle.R;

/**
 * Views of activity_request_forgot_password.
 */
@SuppressWarnings("unused")
public abstract class ActivityRequestForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backToLogin;

  @NonNull
  public final EditText emailId;

  @NonNull
  public final TextView sendForgotPasswordRequest;

  /**
   * Here the alphabetical parameter order matches the slot order 1, 2, 3, so the subclass passes
   * bindings[1] to bindings[3] in sequence.
   */
  protected ActivityRequestForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backToLogin, EditText emailId, TextView sendForgotPasswordRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToLogin = backToLogin;
    this.emailId = emailId;
    this.sendForgotPasswordRequest = sendForgotPasswordRequest;
  }

  @NonNull
  public static ActivityRequestForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_request_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequestForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root without parent layout
    // parameters.
    return ViewDataBinding.<ActivityRequestForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_request_forgot_password, null, false, component);
  }

  public static ActivityRequestForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built around view, which must be the root of an
    // inflated activity_request_forgot_password.
    return (ActivityRequestForgotPasswordBinding)bind(component, view, R.layout.activity_request_forgot_password);
  }
}
