/*
 * Binds the picture_upload_alert_view layout, a CardView root with eight TextView children.
 * Callers get an instance only through inflate or bind, and inflate always ends by calling bind.
 * bind looks up the eight views in a fixed order and stops at the first one that is missing,
 * reporting its resource name in the exception. When all eight are present, it passes them with
 * the root to the private constructor.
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

public final class PictureUploadAlertViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final TextView snufflePrivacy;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView update;

  /**
   * The argument order must match the order bind uses when it calls this constructor, since all
   * eight children share the TextView type and a swap would not be caught by the compiler.
   */
  private PictureUploadAlertViewBinding(@NonNull CardView rootView, @NonNull TextView cancel,
      @NonNull TextView later, @NonNull TextView reminder, @NonNull TextView snufflePrivacy,
      @NonNull TextView textView4, @NonNull TextView textView6, @NonNull TextView textView8,
      @NonNull TextView update) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.later = later;
    this.reminder = reminder;
    this.snufflePrivacy = snufflePrivacy;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.update = update;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureUploadAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureUploadAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the attach step below calls addView on parent, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.picture_upload_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureUploadAlertViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from cancel to update, and each one sets id first; if both reminder and
    // textView6 are missing, id is left on reminder, and only reminder is named.
    missingId: {
      id = R.id.cancel;
      // findChildViewById checks the children of rootView and their descendants.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.snufflePrivacy;
      TextView snufflePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (snufflePrivacy == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws before any binding is returned.
      return new PictureUploadAlertViewBinding((CardView) rootView, cancel, later, reminder,
          snufflePrivacy, textView4, textView6, textView8, update);
    }
    // Converts the ID of the failed lookup into its resource name so the exception names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
