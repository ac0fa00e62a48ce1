/*
 * Gives typed references to the five views of the reviews_item_view layout, rooted in a
 * ConstraintLayout: a RatingBar, a CircleImageView and three TextViews. inflate builds the tree
 * and calls bind, which resolves each child by id and throws naming the first one missing.
 * Otherwise the private constructor stores them in final fields.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ReviewsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBar ratingsGivenByUser;

  @NonNull
  public final CircleImageView reviewProfilePicture;

  @NonNull
  public final TextView reviewProvideByUser;

  @NonNull
  public final TextView reviewUserName;

  @NonNull
  public final TextView reviewtime;

  private ReviewsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBar ratingsGivenByUser, @NonNull CircleImageView reviewProfilePicture,
      @NonNull TextView reviewProvideByUser, @NonNull TextView reviewUserName,
      @NonNull TextView reviewtime) {
    this.rootView = rootView;
    this.ratingsGivenByUser = ratingsGivenByUser;
    this.reviewProfilePicture = reviewProfilePicture;
    this.reviewProvideByUser = reviewProvideByUser;
    this.reviewUserName = reviewUserName;
    this.reviewtime = reviewtime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.reviews_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so a break carries the missing id out of the
    // block; if reviewProfilePicture is found but reviewProvideByUser is not, the message names
    // reviewProvideByUser.
    missingId: {
      id = R.id.ratingsGivenByUser;
      // The lookup is cast to RatingBar at this assignment; another class under this id throws
      // ClassCastException.
      RatingBar ratingsGivenByUser = ViewBindings.findChildViewById(rootView, id);
      if (ratingsGivenByUser == null) {
        break missingId;
      }

      id = R.id.reviewProfilePicture;
      CircleImageView reviewProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (reviewProfilePicture == null) {
        break missingId;
      }

      id = R.id.reviewProvideByUser;
      TextView reviewProvideByUser = ViewBindings.findChildViewById(rootView, id);
      if (reviewProvideByUser == null) {
        break missingId;
      }

      id = R.id.reviewUserName;
      TextView reviewUserName = ViewBindings.findChildViewById(rootView, id);
      if (reviewUserName == null) {
        break missingId;
      }

      id = R.id.reviewtime;
      TextView reviewtime = ViewBindings.findChildViewById(rootView, id);
      if (reviewtime == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the root must be a ConstraintLayout.
      return new ReviewsItemViewBinding((ConstraintLayout) rootView, ratingsGivenByUser,
          reviewProfilePicture, reviewProvideByUser, reviewUserName, reviewtime);
    }
    // Turns the id left by the break into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
