/*
 * Exposes pinView, resendCode, verifyBackToLogin and verifyCode of activity_verify_email as final
 * fields, along with the static ways to obtain them. inflate builds a new tree for that layout,
 * and bind wraps one that already exists. Overloads without a component fall back to
 * DataBindingUtil's default. The concrete subclass hands the views to the protected constructor in
 * the order of its parameters.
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
 * Views of activity_verify_email. pinView holds the code typed by the user.
 */
@SuppressWarnings("unused")
public abstract class ActivityVerifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText pinView;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final ImageView verifyBackToLogin;

  @NonNull
  public final TextView verifyCode;

  /**
   * The views arrive in alphabetical order of their ids, pinView first, which is not the order of
   * their slots.
   */
  protected ActivityVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText pinView, TextView resendCode, ImageView verifyBackToLogin, TextView verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinView = pinView;
    this.resendCode = resendCode;
    this.verifyBackToLogin = verifyBackToLogin;
    this.verifyCode = verifyCode;
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root and this binding is still what is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, null, false, component);
  }

  public static ActivityVerifyEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for an existing tree instead of inflating a new one; the fixed layout id
    // decides which binding class is built.
    return (ActivityVerifyEmailBinding)bind(component, view, R.layout.activity_verify_email);
  }
}
