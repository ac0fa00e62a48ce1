/*
 * Holds typed references to the ConstraintLayout root of the loader_view_for_create_or_accept_job
 * layout, together with a LottieAnimationView and two TextViews. inflate builds the tree, and bind
 * looks up each child by ID. It constructs the instance only when all three are found and
 * otherwise throws with the first missing ID.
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

import com.airbnb.lottie.LottieAnimationView;
import com.braneria.sniffle.R;

public final class LoaderViewForCreateOrAcceptJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Lottie library's LottieAnimationView. The layout must use that class, since
   * bind's assignment casts the lookup result to it.
   */
  @NonNull
  public final LottieAnimationView animatedLoader;

  @NonNull
  public final TextView cancelJob;

  @NonNull
  public final TextView upload;

  private LoaderViewForCreateOrAcceptJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animatedLoader, @NonNull TextView cancelJob,
      @NonNull TextView upload) {
    this.rootView = rootView;
    this.animatedLoader = animatedLoader;
    this.cancelJob = cancelJob;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderViewForCreateOrAcceptJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderViewForCreateOrAcceptJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the layout's own root for bind, while a non-null parent
    // still supplies its layout params. Attachment, if requested, happens in the addView below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.loader_view_for_create_or_accept_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderViewForCreateOrAcceptJobBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // animatedLoader is checked first, so if both it and upload are missing, the message names
      // only animatedLoader.
      id = R.id.animatedLoader;
      LottieAnimationView animatedLoader = ViewBindings.findChildViewById(rootView, id);
      if (animatedLoader == null) {
        break missingId;
      }

      id = R.id.cancelJob;
      TextView cancelJob = ViewBindings.findChildViewById(rootView, id);
      if (cancelJob == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      return new LoaderViewForCreateOrAcceptJobBinding((ConstraintLayout) rootView, animatedLoader,
          cancelJob, upload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
