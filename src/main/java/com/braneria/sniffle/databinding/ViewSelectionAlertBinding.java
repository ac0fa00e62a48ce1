/*
 * Wraps an inflated selection alert whose root is a CardView, and exposes four text views as final
 * fields. The inflate overloads inflate the layout without attaching, add it to the parent only
 * when asked, and then call bind. bind looks up every child by ID before constructing, so a
 * returned binding never has a null field, and the first missing child ends in a
 * NullPointerException naming its resource.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class ViewSelectionAlertBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView cancel;

  public final TextView textView2;

  public final TextView viewImage;

  public final TextView viewProfile;

  private ViewSelectionAlertBinding(CardView rootView, TextView cancel,
      TextView textView2, TextView viewImage, TextView viewProfile) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.textView2 = textView2;
    this.viewImage = viewImage;
    this.viewProfile = viewProfile;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ViewSelectionAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSelectionAlertBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by inflate, so the root is never
    // added twice.
    View root = inflater.inflate(R.layout.view_selection_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSelectionAlertBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // A break from this labeled block leaves id at the ID of the child that was not found, which
    // the code after the block reports.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.viewImage;
      TextView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      TextView viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      // Reached only when all four children were found; a root that is not a CardView throws
      // ClassCastException here.
      return new ViewSelectionAlertBinding((CardView) rootView, cancel, textView2, viewImage,
          viewProfile);
    }
    // The ID is turned into its resource name only on this failure path, just before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
