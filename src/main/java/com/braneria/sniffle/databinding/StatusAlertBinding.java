/*
 * Wraps the status_alert layout, a CardView root holding three TextViews: ok, textView4 and title.
 * inflate inflates the layout and passes its root to bind, or callers pass an existing root to
 * bind themselves. bind looks up ok, textView4 and title in that order, and the first one missing
 * ends the lookup with a NullPointerException naming its id.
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

public final class StatusAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView title;

  private StatusAlertBinding(@NonNull CardView rootView, @NonNull TextView ok,
      @NonNull TextView textView4, @NonNull TextView title) {
    this.rootView = rootView;
    this.ok = ok;
    this.textView4 = textView4;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so the attachment below happens at most once. Passing true
    // for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.status_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusAlertBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Each step sets id before looking up, so on a break id names the failed child. For example,
    // if ok and textView4 are found but title is not, the message names title.
    missingId: {
      id = R.id.ok;
      // The generic lookup result is cast to TextView on assignment, so a view with this id of
      // another type throws ClassCastException rather than breaking out.
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The binding is built only after all three lookups succeed. The root must be a CardView for
      // this cast.
      return new StatusAlertBinding((CardView) rootView, ok, textView4, title);
    }
    // Maps the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
