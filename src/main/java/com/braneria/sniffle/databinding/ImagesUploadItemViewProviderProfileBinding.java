/*
 * Binds the images_upload_item_view_provider_profile layout, rooted at a FrameLayout, to its two
 * ImageViews and one RoundedImageView. Both inflate overloads end in bind, which checks
 * addProviderImg, deleteProviderImage and roundedUploadedImage in that order. It throws a
 * NullPointerException naming the first missing one, and otherwise builds the binding through the
 * private constructor. Each inflate call produces a new view tree and a new binding; bind on an
 * existing root reuses that root's views.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;
import com.braneria.sniffle.Utils.RoundedImageView;

public final class ImagesUploadItemViewProviderProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addProviderImg;

  @NonNull
  public final ImageView deleteProviderImage;

  @NonNull
  public final RoundedImageView roundedUploadedImage;

  /**
   * Parameter order matches the lookup order in bind. The two ImageView parameters share a type,
   * so swapping them would compile but would exchange the add and delete views.
   */
  private ImagesUploadItemViewProviderProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addProviderImg, @NonNull ImageView deleteProviderImage,
      @NonNull RoundedImageView roundedUploadedImage) {
    this.rootView = rootView;
    this.addProviderImg = addProviderImg;
    this.deleteProviderImage = deleteProviderImage;
    this.roundedUploadedImage = roundedUploadedImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesUploadItemViewProviderProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the item root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesUploadItemViewProviderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root's layout params be built for that
    // parent's type. It also keeps the inflated FrameLayout, not the parent, as the view handed to
    // bind.
    View root = inflater.inflate(R.layout.images_upload_item_view_provider_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesUploadItemViewProviderProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.addProviderImg;
      ImageView addProviderImg = ViewBindings.findChildViewById(rootView, id);
      if (addProviderImg == null) {
        break missingId;
      }

      id = R.id.deleteProviderImage;
      ImageView deleteProviderImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteProviderImage == null) {
        break missingId;
      }

      id = R.id.roundedUploadedImage;
      // If the view with this ID is not a RoundedImageView, the assignment throws
      // ClassCastException rather than taking the missing-ID path.
      RoundedImageView roundedUploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedUploadedImage == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast requires the layout's root to be a
      // FrameLayout.
      return new ImagesUploadItemViewProviderProfileBinding((FrameLayout) rootView, addProviderImg,
          deleteProviderImage, roundedUploadedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
