/*
 * Gives typed, non-null handles to seven views of the comment_item_view layout: five text views,
 * an image view and a CircleImageView. Either inflate overload builds the tree and hands its root
 * to bind. bind finds each child by ID in declaration order, and constructs the binding only if
 * every one is present; otherwise it throws for the first missing one. Instance state is final, so
 * a binding keeps pointing at the views of the tree it was built from.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView commenterName;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeUnLikeBtn;

  /**
   * Declared as CircleImageView, so the view with ID profileImage must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView userComment;

  private CommentItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commentTime,
      @NonNull TextView commenterName, @NonNull TextView likeCount,
      @NonNull ImageView likeUnLikeBtn, @NonNull CircleImageView profileImage,
      @NonNull TextView textView18, @NonNull TextView userComment) {
    this.rootView = rootView;
    this.commentTime = commentTime;
    this.commenterName = commenterName;
    this.likeCount = likeCount;
    this.likeUnLikeBtn = likeUnLikeBtn;
    this.profileImage = profileImage;
    this.textView18 = textView18;
    this.userComment = userComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from and nothing is
    // attached. The caller adds getRoot to a container if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false keeps the
    // inflater from returning the parent, so bind always gets the layout's root.
    View root = inflater.inflate(R.layout.comment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is assigned before each search, so a break leaves it set to the missing view. For
    // example, if commentTime, commenterName and likeCount are found but likeUnLikeBtn is not, the
    // exception names likeUnLikeBtn.
    missingId: {
      id = R.id.commentTime;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.commenterName;
      TextView commenterName = ViewBindings.findChildViewById(rootView, id);
      if (commenterName == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeUnLikeBtn;
      ImageView likeUnLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeUnLikeBtn == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.userComment;
      TextView userComment = ViewBindings.findChildViewById(rootView, id);
      if (userComment == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here instead of
      // the missing-view exception.
      return new CommentItemViewBinding((ConstraintLayout) rootView, commentTime, commenterName,
          likeCount, likeUnLikeBtn, profileImage, textView18, userComment);
    }
    // getResourceName expands the numeric ID into its full name, so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
