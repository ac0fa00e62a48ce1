/*
 * Declares the abstract data-binding type for the create-new-password layout, exposing its ten
 * views as public final fields that subclasses set through the constructor. The inflate overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the component
 * overloads, which call ViewDataBinding.inflateInternal with
 * R.layout.activity_create_new_password. bind works the same way through ViewDataBinding.bind, and
 * its cast assumes the view was inflated from this layout. ActivityCreateNewPasswordBindingImpl is
 * the concrete subclass that supplies the views.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braneria.sniffle.R;

public abstract class ActivityCreateNewPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cNPBackToLogin;

  @NonNull
  public final TextView cancelNewPassword;

  @NonNull
  public final TextView createNewPasswordDescription;

  @NonNull
  public final TextView createNewPasswordTitle;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final TextView newPasswordTitle;

  @NonNull
  public final EditText reTypePassword;

  @NonNull
  public final TextView reTypePasswordTitle;

  @NonNull
  public final Button submitNewPassword;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding;
   * ActivityCreateNewPasswordBindingImpl passes 0 local fields, as it observes no fields.
   */
  protected ActivityCreateNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cNPBackToLogin, TextView cancelNewPassword, TextView createNewPasswordDescription,
      TextView createNewPasswordTitle, ImageView imageView11, EditText newPassword,
      TextView newPasswordTitle, EditText reTypePassword, TextView reTypePasswordTitle,
      Button submitNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cNPBackToLogin = cNPBackToLogin;
    this.cancelNewPassword = cancelNewPassword;
    this.createNewPasswordDescription = createNewPasswordDescription;
    this.createNewPasswordTitle = createNewPasswordTitle;
    this.imageView11 = imageView11;
    this.newPassword = newPassword;
    this.newPasswordTitle = newPasswordTitle;
    this.reTypePassword = reTypePassword;
    this.reTypePasswordTitle = reTypePasswordTitle;
    this.submitNewPassword = submitNewPassword;
  }

  @NonNull
  public static ActivityCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the app-wide default component at call time, so whatever DataBindingUtil holds then is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the data-binding library which binding class to build; the explicit type
    // argument only fixes the return type.
    return ViewDataBinding.<ActivityCreateNewPasswordBinding>inflateInternal(inflater, R.layout.activity_create_new_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attach.
    return ViewDataBinding.<ActivityCreateNewPasswordBinding>inflateInternal(inflater, R.layout.activity_create_new_password, null, false, component);
  }

  public static ActivityCreateNewPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateNewPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind finds the binding for this layout id; the cast assumes the result is
    // this type.
    return (ActivityCreateNewPasswordBinding)bind(component, view, R.layout.activity_create_new_password);
  }
}
