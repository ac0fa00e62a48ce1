/*
 * Exposes the ten views of activity_registration as final fields, among them three TextInputLayout
 * wrappers, a CountryCodePicker and a CheckBox. It also provides static factories for inflating
 * the layout or binding an existing root view. Non-deprecated overloads fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take a component.
 * Those call inflateInternal or the bind helper with R.layout.activity_registration. The subclass
 * constructor sets each field once.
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
 * Views of activity_registration. dob and gender only display what the date and gender dialogs
 * pick, so they are plain TextViews.
 */
@SuppressWarnings("unused")
public abstract class ActivityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptTerms;

  @NonNull
  public final CountryCodePicker ccp;

  /**
   * confirmPassword, email and password are TextInputLayout wrappers, so the typed text lives in
   * their inner EditText, reached through getEditText().
   */
  @NonNull
  public final TextInputLayout confirmPassword;

  @NonNull
  public final TextView dob;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextView emaillogin;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextView phonelogin;

  @NonNull
  public final CheckBox privacyCheck;

  /**
   * Parameters follow the field names in alphabetical order, and the concrete constructor must
   * pass its cast slots in this order: acceptTerms is slot 10 yet comes first.
   */
  protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptTerms, CountryCodePicker ccp, TextInputLayout confirmPassword, TextView dob,
      TextInputLayout email, TextView emaillogin, TextView gender, TextInputLayout password,
      TextView phonelogin, CheckBox privacyCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptTerms = acceptTerms;
    this.ccp = ccp;
    this.confirmPassword = confirmPassword;
    this.dob = dob;
    this.email = email;
    this.emaillogin = emaillogin;
    this.gender = gender;
    this.password = password;
    this.phonelogin = phonelogin;
    this.privacyCheck = privacyCheck;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_registration under root and returns the binding
    // made for its root view.
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root that the caller attaches itself.
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, null, false, component);
  }

  public static ActivityRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built around view, which must be the root of an
    // inflated activity_registration.
    return (ActivityRegistrationBinding)bind(component, view, R.layout.activity_registration);
  }
}
