/*
 * Holds typed references to the CardView root and four TextView children of the language_alert
 * layout. Either inflate overload builds the tree and passes its root to bind. bind checks each
 * child in declaration order, then either constructs the instance or throws with the first ID it
 * could not find.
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

public final class LanguageAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView english;

  @NonNull
  public final TextView spanish;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  /**
   * All four view parameters are TextViews, so their order must match the argument list in bind; a
   * swap compiles but binds fields to the wrong views.
   */
  private LanguageAlertBinding(@NonNull CardView rootView, @NonNull TextView english,
      @NonNull TextView spanish, @NonNull TextView textView4, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.english = english;
    this.spanish = spanish;
    this.textView4 = textView4;
    this.textView6 = textView6;
  }

  /**
   * Returns the root narrowed to CardView, so card-specific methods need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageAlertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.english;
      TextView english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.spanish;
      TextView spanish = ViewBindings.findChildViewById(rootView, id);
      if (spanish == null) {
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

      // The cast to CardView runs only after all four lookups pass, and it throws
      // ClassCastException if the root is another class.
      return new LanguageAlertBinding((CardView) rootView, english, spanish, textView4, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, keeps bind's @NonNull result valid for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
