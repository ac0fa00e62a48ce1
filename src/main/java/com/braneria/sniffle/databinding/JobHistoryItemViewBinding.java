/*
 * Holds typed references to the ConstraintLayout root and seven TextView children of the
 * job_history_item_view layout. Either inflate overload builds the tree and hands its root to
 * bind. bind looks up each child by ID in declaration order, then either constructs the instance
 * or throws, naming the first missing ID. The fields are final, so one instance serves only one
 * view tree.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class JobHistoryItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jobDate;

  @NonNull
  public final TextView jobPrice;

  @NonNull
  public final TextView jobStatus;

  @NonNull
  public final TextView jobTime;

  @NonNull
  public final TextView numberOfPets;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView walkType;

  /**
   * All seven parameters after the root are TextViews, so a swapped argument in bind would compile
   * and silently bind a field to the wrong view. Keep the order in step with the return statement
   * in bind.
   */
  private JobHistoryItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView jobDate,
      @NonNull TextView jobPrice, @NonNull TextView jobStatus, @NonNull TextView jobTime,
      @NonNull TextView numberOfPets, @NonNull TextView status, @NonNull TextView walkType) {
    this.rootView = rootView;
    this.jobDate = jobDate;
    this.jobPrice = jobPrice;
    this.jobStatus = jobStatus;
    this.jobTime = jobTime;
    this.numberOfPets = numberOfPets;
    this.status = status;
    this.walkType = walkType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params; the caller attaches
    // the returned tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.job_history_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobHistoryItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.jobDate;
      TextView jobDate = ViewBindings.findChildViewById(rootView, id);
      if (jobDate == null) {
        break missingId;
      }

      id = R.id.jobPrice;
      TextView jobPrice = ViewBindings.findChildViewById(rootView, id);
      if (jobPrice == null) {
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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.walkType;
      TextView walkType = ViewBindings.findChildViewById(rootView, id);
      if (walkType == null) {
        break missingId;
      }

      return new JobHistoryItemViewBinding((ConstraintLayout) rootView, jobDate, jobPrice, jobStatus,
          jobTime, numberOfPets, status, walkType);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, id is
    // R.id.status when jobDate through numberOfPets were all found. getResourceName gives its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
