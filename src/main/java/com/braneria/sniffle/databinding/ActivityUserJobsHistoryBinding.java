/*
 * Holds the back button, history list and title of activity_user_jobs_history, plus the static
 * ways to get them. The inflate overloads without a component fill in DataBindingUtil's default
 * one and end in inflateInternal with this layout id. bind does the same for a view that was
 * inflated elsewhere. The generated subclass supplies the views through the protected constructor.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braneria.sniffle.R;

/**
 * Views of activity_user_jobs_history. The layout is also inflated as the content of MyWalkFragment.
 */
@SuppressWarnings("unused")
public abstract class ActivityUserJobsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView jobHistoryRV;

  @NonNull
  public final TextView userJobHistory;

  /**
   * The fields are final and set only here, so a binding never points at a different view later.
   */
  protected ActivityUserJobsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, RecyclerView jobHistoryRV, TextView userJobHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.jobHistoryRV = jobHistoryRV;
    this.userJobHistory = userJobHistory;
  }

  @NonNull
  public static ActivityUserJobsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component, which stays
    // null unless one was set for the whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserJobsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserJobsHistoryBinding>inflateInternal(inflater, R.layout.activity_user_jobs_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserJobsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserJobsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters until it is added to a container.
    return ViewDataBinding.<ActivityUserJobsHistoryBinding>inflateInternal(inflater, R.layout.activity_user_jobs_history, null, false, component);
  }

  public static ActivityUserJobsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserJobsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_user_jobs_history.
    return (ActivityUserJobsHistoryBinding)bind(component, view, R.layout.activity_user_jobs_history);
  }
}
