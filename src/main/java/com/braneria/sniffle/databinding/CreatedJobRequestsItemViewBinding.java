/*
 * Wraps one inflated created_job_requests_item_view tree and exposes its nine child views as final
 * fields. Both inflate overloads end in bind, which checks every child before calling the private
 * constructor. A binding that is returned therefore never holds a null view reference, even though
 * most fields carry no @NonNull annotation.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CreatedJobRequestsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  public final TextView confirmAndPay;
  public final ImageView imageView12;
  public final TextView instructionDes;
  public final TextView jobPrice;
  public final TextView jobRequesterName;
  public final TextView newProfile;

  public final TextView notInterested;
  public final RatingBar providerRating;

  /**
   * CircleImageView comes from the hdodenhof library; the layout element must be that class, or
   * the generic lookup in bind throws ClassCastException.
   */
  public final CircleImageView userProfileImage;

  private CreatedJobRequestsItemViewBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView confirmAndPay,
      @NonNull ImageView imageView12,
      @NonNull TextView instructionDes,
      @NonNull TextView jobPrice,
      @NonNull TextView jobRequesterName,
      @NonNull TextView newProfile,
      @NonNull TextView notInterested,
      @NonNull RatingBar providerRating,
      @NonNull CircleImageView userProfileImage) {
    this.rootView = rootView;
    this.confirmAndPay = confirmAndPay;
    this.imageView12 = imageView12;
    this.instructionDes = instructionDes;
    this.jobPrice = jobPrice;
    this.jobRequesterName = jobRequesterName;
    this.newProfile = newProfile;
    this.notInterested = notInterested;
    this.providerRating = providerRating;
    this.userProfileImage = userProfileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatedJobRequestsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is done by hand. A null
   * parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static CreatedJobRequestsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.created_job_requests_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine children in order. The first null result breaks out to the error path, with
   * id naming that view.
   */
  @NonNull
  public static CreatedJobRequestsItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirmAndPay;
      TextView confirmAndPay = ViewBindings.findChildViewById(rootView, id);
      if (confirmAndPay == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.instructionDes;
      TextView instructionDes = ViewBindings.findChildViewById(rootView, id);
      if (instructionDes == null) {
        break missingId;
      }

      id = R.id.jobPrice;
      TextView jobPrice = ViewBindings.findChildViewById(rootView, id);
      if (jobPrice == null) {
        break missingId;
      }

      id = R.id.jobRequesterName;
      TextView jobRequesterName = ViewBindings.findChildViewById(rootView, id);
      if (jobRequesterName == null) {
        break missingId;
      }

      id = R.id.newProfile;
      TextView newProfile = ViewBindings.findChildViewById(rootView, id);
      if (newProfile == null) {
        break missingId;
      }

      id = R.id.notInterested;
      TextView notInterested = ViewBindings.findChildViewById(rootView, id);
      if (notInterested == null) {
        break missingId;
      }

      id = R.id.providerRating;
      RatingBar providerRating = ViewBindings.findChildViewById(rootView, id);
      if (providerRating == null) {
        break missingId;
      }

      // Example: if only userProfileImage is absent, the eight earlier lookups succeed, id ends as
      // R.id.userProfileImage, and the exception message names that id.
      id = R.id.userProfileImage;
      CircleImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      // The root is cast here, after the lookups, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException only once all children were found.
      return new CreatedJobRequestsItemViewBinding((ConstraintLayout) rootView, confirmAndPay,
          imageView12, instructionDes, jobPrice, jobRequesterName, newProfile, notInterested,
          providerRating, userProfileImage);
    }
    // The numeric id is turned into its resource name for the message; an id that cannot be
    // resolved would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
