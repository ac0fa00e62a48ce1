/*
 * Gives typed, non-null handles to eight child views of the
 * confirm_job_request_provider_side_item_view layout: six text views, an image view and a
 * CircleImageView. inflate builds the tree and passes the root to bind, which looks up each ID in
 * field order and returns a binding only when all eight are found. A missing view ends the search
 * at once with an exception naming its ID, so later views are never looked up. All view references
 * are final and set only through the private constructor.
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

public final class ConfirmJobRequestProviderSideItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jobDate;

  /**
   * jobStatus is distinct from the status field below, and each is bound by its own ID, so the
   * layout must contain both.
   */
  @NonNull
  public final TextView jobStatus;

  @NonNull
  public final TextView jobTime;

  @NonNull
  public final TextView numberOfPets;

  /**
   * Bound from the snake-case ID online_status, unlike the other fields, whose IDs match their
   * names.
   */
  @NonNull
  public final ImageView onlineStatus;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView userName;

  private ConfirmJobRequestProviderSideItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView jobDate, @NonNull TextView jobStatus, @NonNull TextView jobTime,
      @NonNull TextView numberOfPets, @NonNull ImageView onlineStatus,
      @NonNull CircleImageView profileImage, @NonNull TextView status,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.jobDate = jobDate;
    this.jobStatus = jobStatus;
    this.jobTime = jobTime;
    this.numberOfPets = numberOfPets;
    this.onlineStatus = onlineStatus;
    this.profileImage = profileImage;
    this.status = status;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmJobRequestProviderSideItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but adds the root itself, so bind sees the layout
   * root and not the parent. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ConfirmJobRequestProviderSideItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_job_request_provider_side_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmJobRequestProviderSideItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id always holds the ID being searched, so the code after the block can report it. For
    // example, if jobDate, jobStatus and jobTime exist but numberOfPets does not, the exception
    // names numberOfPets and the last four lookups never run.
    missingId: {
      id = R.id.jobDate;
      TextView jobDate = ViewBindings.findChildViewById(rootView, id);
      if (jobDate == null) {
        break missingId;
      }

      id = R.id.jobStatus;
      TextView jobStatus = ViewBindings.findChildViewById(rootView, id);
      if (jobStatus == null) {
        break missingId;
      }

      id = R.id.jobTime;
      TextView jobTime = ViewBindings.findChildViewById(rootView, id);
      if (jobTime == null) {
        break missingId;
      }

      id = R.id.numberOfPets;
      TextView numberOfPets = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPets == null) {
        break missingId;
      }

      id = R.id.online_status;
      ImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ConfirmJobRequestProviderSideItemViewBinding((ConstraintLayout) rootView, jobDate,
          jobStatus, jobTime, numberOfPets, onlineStatus, profileImage, status, userName);
    }
    // Runs only after a break; getResourceName expands the numeric ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
