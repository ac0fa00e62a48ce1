/*
 * Declares the data-binding holder for the fragment_confirm_jobs layout: six public view fields
 * filled by the constructor, plus static factories. The non-deprecated inflate and bind overloads
 * fetch DataBindingUtil's default component and forward to the deprecated overloads. Those pass
 * the layout id to ViewDataBinding's library routines, which produce the concrete instance.
 * Because the class is abstract, callers get instances only through those factories.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;

public abstract class FragmentConfirmJobsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView confirmJobRV;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final MaterialButton offlinebtn;

  @NonNull
  public final MaterialButton onlineBtn;

  @NonNull
  public final TextView statusNoJobAvailable;

  @NonNull
  public final TextView upload;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it tracks. The views arrive
   * already resolved and are stored in the alphabetical order of their names.
   */
  protected FragmentConfirmJobsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView confirmJobRV, ConstraintLayout constraintLayout2, MaterialButton offlinebtn,
      MaterialButton onlineBtn, TextView statusNoJobAvailable, TextView upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmJobRV = confirmJobRV;
    this.constraintLayout2 = constraintLayout2;
    this.offlinebtn = offlinebtn;
    this.onlineBtn = onlineBtn;
    this.statusNoJobAvailable = statusNoJobAvailable;
    this.upload = upload;
  }

  @NonNull
  public static FragmentConfirmJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a default component was set, and either value is
    // forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfirmJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is left to the library's inflate call rather than done by hand.
    return ViewDataBinding.<FragmentConfirmJobsBinding>inflateInternal(inflater, R.layout.fragment_confirm_jobs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfirmJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and has no parent layout params.
    return ViewDataBinding.<FragmentConfirmJobsBinding>inflateInternal(inflater, R.layout.fragment_confirm_jobs, null, false, component);
  }

  public static FragmentConfirmJobsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmJobsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id, and the cast narrows its
    // ViewDataBinding result.
    return (FragmentConfirmJobsBinding)bind(component, view, R.layout.fragment_confirm_jobs);
  }
}
