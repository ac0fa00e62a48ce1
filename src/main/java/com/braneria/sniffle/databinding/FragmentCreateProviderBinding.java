/*
 * Holds typed references to the views of the fragment_create_provider layout for the data binding
 * library, and each public final field is set once by the protected constructor. The static
 * inflate overloads build the view tree through ViewDataBinding.inflateInternal, and bind wraps a
 * view tree that already exists. Both return an instance built by the library for this layout,
 * never one made by calling the constructor here. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which do the actual work.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.braneria.sniffle.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so callers never construct it directly; a subclass such as
 * FragmentCreateProviderBindingImpl fills these fields from the inflated views.
 */
public abstract class FragmentCreateProviderBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptTerms;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CountryCodePicker countryCodeHolder;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView etPassport;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final EditText number;

  @NonNull
  public final ConstraintLayout passportContainer;

  @NonNull
  public final ImageView passportPreview;

  @NonNull
  public final LinearLayout phoneLy;

  @NonNull
  public final CheckBox privacyCheck;

  @NonNull
  public final FrameLayout profileFrameWork;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final MaterialButton submitProviderDetails;

  @NonNull
  public final ImageView takeSelfie;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tvFieldIdTitle;

  @NonNull
  public final TextView upload;

  /**
   * The view arguments arrive in the same order as the fields and are annotated non-null, so every
   * one must already be found in the inflated tree. _localFieldCount tells the base class how many
   * observable objects this binding may watch.
   */
  protected FragmentCreateProviderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptTerms, ImageView backBtn, ConstraintLayout constraintLayout2,
      CountryCodePicker countryCodeHolder, EditText email, TextView etPassport,
      EditText firstName, EditText lastName, LinearLayout linearLayout1, LinearLayout linearLayout10,
      LinearLayout linearLayout17, LinearLayout linearLayout9, EditText number,
      ConstraintLayout passportContainer, ImageView passportPreview, LinearLayout phoneLy,
      CheckBox privacyCheck, FrameLayout profileFrameWork, CircleImageView profileImage,
      MaterialButton submitProviderDetails, ImageView takeSelfie, TextView textView22,
      TextView tvFieldIdTitle, TextView upload) {
    // The base class is set up first because it owns the root view and the rebind scheduling that
    // subclasses rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptTerms = acceptTerms;
    this.backBtn = backBtn;
    this.constraintLayout2 = constraintLayout2;
    this.countryCodeHolder = countryCodeHolder;
    this.email = email;
    this.etPassport = etPassport;
    this.firstName = firstName;
    this.lastName = lastName;
    this.linearLayout1 = linearLayout1;
    this.linearLayout10 = linearLayout10;
    this.linearLayout17 = linearLayout17;
    this.linearLayout9 = linearLayout9;
    this.number = number;
    this.passportContainer = passportContainer;
    this.passportPreview = passportPreview;
    this.phoneLy = phoneLy;
    this.privacyCheck = privacyCheck;
    this.profileFrameWork = profileFrameWork;
    this.profileImage = profileImage;
    this.submitProviderDetails = submitProviderDetails;
    this.takeSelfie = takeSelfie;
    this.textView22 = textView22;
    this.tvFieldIdTitle = tvFieldIdTitle;
    this.upload = upload;
  }

  /**
   * Uses the process-wide default component. When attachToRoot is true the new tree is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCreateProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an untyped Object; the non-deprecated three-argument overload
   * routes through here with the default component.
   */
  @Deprecated
  @NonNull
  public static FragmentCreateProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, and the layout id tells the library which
    // binding to create for the inflated tree.
    return ViewDataBinding.<FragmentCreateProviderBinding>inflateInternal(inflater, R.layout.fragment_create_provider, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no container layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static FragmentCreateProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives the same detached result as inflate(inflater),
    // but with a caller-chosen component.
    return ViewDataBinding.<FragmentCreateProviderBinding>inflateInternal(inflater, R.layout.fragment_create_provider, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_create_provider; uses the default
   * component.
   */
  @NonNull
  public static FragmentCreateProviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateProviderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type; the layout id
    // selects which binding the library builds for the view.
    return (FragmentCreateProviderBinding)bind(component, view, R.layout.fragment_create_provider);
  }
}
