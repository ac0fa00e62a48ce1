/*
 * Declares the four views of activity_user_comment as fields, along with the static entry points
 * that produce a binding for that layout. Every inflate overload ends in inflateInternal with
 * R.layout.activity_user_comment, and both bind overloads end in ViewDataBinding.bind. When the
 * caller gives no DataBindingComponent, the default one is filled in. The subclass constructor
 * fills the fields once, and since they are final they never change afterwards.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braneria.sniffle.R;

/**
 * Views of activity_user_comment: the comment list and the field and button that post a new one.
 */
@SuppressWarnings("unused")
public abstract class ActivityUserCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView commentBackBtn;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final ImageView sendComment;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the concrete subclass
   * passes 0.
   */
  protected ActivityUserCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView commentBackBtn, EditText commentEditText, RecyclerView commentRecyclerView,
      ImageView sendComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentBackBtn = commentBackBtn;
    this.commentEditText = commentEditText;
    this.commentRecyclerView = commentRecyclerView;
    this.sendComment = sendComment;
  }

  @NonNull
  public static ActivityUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCommentBinding>inflateInternal(inflater, R.layout.activity_user_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false here means the returned tree carries no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ActivityUserCommentBinding>inflateInternal(inflater, R.layout.activity_user_comment, null, false, component);
  }

  /**
   * view must be the root of an activity_user_comment tree, because the layout id passed on below
   * is fixed.
   */
  public static ActivityUserCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserCommentBinding)bind(component, view, R.layout.activity_user_comment);
  }
}
