/*
 * Binds the image_picker_dialog layout, rooted at a CardView, to three required TextViews:
 * browseGallery, cancel and takePhoto. inflate builds the view tree and delegates to bind, which
 * looks the three up in that order and only then calls the private constructor. A binding
 * therefore exists only when all three views are present.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class ImagePickerDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView browseGallery;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView takePhoto;

  /**
   * All three view parameters are TextView, so a call with swapped arguments would compile yet
   * would, for example, put the takePhoto view into the cancel field.
   */
  private ImagePickerDialogBinding(@NonNull CardView rootView, @NonNull TextView browseGallery,
      @NonNull TextView cancel, @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.browseGallery = browseGallery;
    this.cancel = cancel;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the card root gets no parent-derived layout params and stays detached until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.browseGallery;
      TextView browseGallery = ViewBindings.findChildViewById(rootView, id);
      if (browseGallery == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      return new ImagePickerDialogBinding((CardView) rootView, browseGallery, cancel, takePhoto);
    }
    // Example: if browseGallery and cancel are found but takePhoto is not, id still equals
    // R.id.takePhoto here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
