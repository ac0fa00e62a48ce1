/*
 * Holds one final reference for each view with an id in activity_login, set once through the
 * constructor that ActivityLoginBindingImpl calls. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_login, and the bind overloads wrap a tree
 * that is already inflated; overloads without a component pass DataBindingUtil's default one.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braneria.sniffle.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Views of activity_login. email and password are TextInputLayouts, so callers reach the typed text
 * through editText; ccp is shown only while the phone tab is selected.
 */
@SuppressWarnings("unused")
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptTerms;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextView emaillogin;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextView phonelogin;

  @NonNull
  public final CheckBox privacyCheck;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and
   * ActivityLoginBindingImpl passes 0. The views come in the same alphabetical order as the
   * fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptTerms, CountryCodePicker ccp, TextInputLayout email, TextView emaillogin,
      TextInputLayout password, TextView phonelogin, CheckBox privacyCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptTerms = acceptTerms;
    this.ccp = ccp;
    this.email = email;
    this.emaillogin = emaillogin;
    this.password = password;
    this.phonelogin = phonelogin;
    this.privacyCheck = privacyCheck;
  }

  /**
   * The views take root's layout params and are added to root only when attachToRoot is true; a
   * null root gives neither.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step, so the returned
    // fields already point at the new views.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no parent layout params and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps views already inflated from activity_login instead of inflating them again.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, which is why the result can be cast to
    // this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
