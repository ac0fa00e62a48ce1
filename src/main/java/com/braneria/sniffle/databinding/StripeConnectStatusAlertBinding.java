/*
 * Wraps the stripe_connect_status_alert layout, a CardView root holding four TextViews: later, ok,
 * textView4 and title. inflate inflates the layout and passes its root to bind, which resolves the
 * four children by id in that order. bind builds the binding only when all four are present and
 * otherwise throws a NullPointerException naming the first missing id.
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

public final class StripeConnectStatusAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView title;

  private StripeConnectStatusAlertBinding(@NonNull CardView rootView, @NonNull TextView later,
      @NonNull TextView ok, @NonNull TextView textView4, @NonNull TextView title) {
    this.rootView = rootView;
    this.later = later;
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
  public static StripeConnectStatusAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeConnectStatusAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true. That
    // combination with a null parent throws at addView.
    View root = inflater.inflate(R.layout.stripe_connect_status_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeConnectStatusAlertBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // The lookup order is later, ok, textView4, title. Since id is reassigned before each lookup,
    // a missing ok after a found later leaves id at R.id.ok when the break jumps to the error
    // path.
    missingId: {
      id = R.id.later;
      // The lookup result is cast to TextView on assignment, so a view with this id that is not a
      // TextView throws ClassCastException.
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.ok;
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

      // Reached only when none of the four lookups returned null. The cast requires a CardView
      // root.
      return new StripeConnectStatusAlertBinding((CardView) rootView, later, ok, textView4, title);
    }
    // The resource name of the failing id is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
