/*
 * Holds typed references to the LinearLayout root of the job_request_bottom_sheet layout, a
 * TextView and a RecyclerView. inflate builds the tree, and bind looks up both children by ID,
 * then either builds the instance or throws, naming the first missing ID.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class JobRequestBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelJob;

  /**
   * Only the view itself is bound; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView createdJobRequestRV;

  private JobRequestBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelJob, @NonNull RecyclerView createdJobRequestRV) {
    this.rootView = rootView;
    this.cancelJob = cancelJob;
    this.createdJobRequestRV = createdJobRequestRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_request_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // The inflate call above never attaches, so the returned root is the layout's own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobRequestBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancelJob;
      TextView cancelJob = ViewBindings.findChildViewById(rootView, id);
      if (cancelJob == null) {
        break missingId;
      }

      id = R.id.createdJobRequestRV;
      // The generic lookup is cast to RecyclerView at this assignment, so a view of another class
      // under this ID throws ClassCastException rather than reaching the null check.
      RecyclerView createdJobRequestRV = ViewBindings.findChildViewById(rootView, id);
      if (createdJobRequestRV == null) {
        break missingId;
      }

      return new JobRequestBottomSheetBinding((LinearLayout) rootView, cancelJob,
          createdJobRequestRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
