/*
 * Wraps a CardView-rooted layout and exposes nine required descendants as final public fields,
 * among them image views, a text view and three nested containers. Either inflate overload
 * inflates the layout and hands the root to bind, and bind can also wrap a view inflated by other
 * code. bind checks all nine IDs in a fixed order and builds the object only when none is missing,
 * so every field is non-null for the life of the instance.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;
import com.braneria.sniffle.Utils.RoundedImageView;

public final class MediaItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addContent;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final TextView cookieCount;

  @NonNull
  public final FrameLayout gridFrame;

  @NonNull
  public final ImageView imageFile;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Typed as the app's RoundedImageView, so the view bind finds under R.id.mediaPhoto must be that
   * class or the assignment there throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView mediaPhoto;

  @NonNull
  public final ImageView videoFile;

  private MediaItemViewBinding(@NonNull CardView rootView, @NonNull ImageView addContent,
      @NonNull ConstraintLayout containerContent, @NonNull TextView cookieCount,
      @NonNull FrameLayout gridFrame, @NonNull ImageView imageFile, @NonNull ImageView imageView4,
      @NonNull LinearLayout linearLayout6, @NonNull RoundedImageView mediaPhoto,
      @NonNull ImageView videoFile) {
    this.rootView = rootView;
    this.addContent = addContent;
    this.containerContent = containerContent;
    this.cookieCount = cookieCount;
    this.gridFrame = gridFrame;
    this.imageFile = imageFile;
    this.imageView4 = imageView4;
    this.linearLayout6 = linearLayout6;
    this.mediaPhoto = mediaPhoto;
    this.videoFile = videoFile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a non-null parent supplies the root's layout parameters
   * without adding it. The root is added separately only when attachToParent is true, which
   * requires parent to be non-null.
   */
  @NonNull
  public static MediaItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With nine lookups, where the search stops decides the message. If the first four are found
    // and imageFile is missing, id is R.id.imageFile at the break, and imageView4 through
    // videoFile are never searched.
    missingId: {
      id = R.id.add_content;
      ImageView addContent = ViewBindings.findChildViewById(rootView, id);
      if (addContent == null) {
        break missingId;
      }

      id = R.id.containerContent;
      ConstraintLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.cookieCount;
      TextView cookieCount = ViewBindings.findChildViewById(rootView, id);
      if (cookieCount == null) {
        break missingId;
      }

      id = R.id.gridFrame;
      FrameLayout gridFrame = ViewBindings.findChildViewById(rootView, id);
      if (gridFrame == null) {
        break missingId;
      }

      id = R.id.imageFile;
      ImageView imageFile = ViewBindings.findChildViewById(rootView, id);
      if (imageFile == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.mediaPhoto;
      RoundedImageView mediaPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mediaPhoto == null) {
        break missingId;
      }

      id = R.id.videoFile;
      ImageView videoFile = ViewBindings.findChildViewById(rootView, id);
      if (videoFile == null) {
        break missingId;
      }

      // The root and the nine children go to the constructor in its parameter order. The cast
      // fails if the layout's root is not a CardView.
      return new MediaItemViewBinding((CardView) rootView, addContent, containerContent,
          cookieCount, gridFrame, imageFile, imageView4, linearLayout6, mediaPhoto, videoFile);
    }
    // Reached only via break, so id is never left unassigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
