/*
 * Wraps the selection_sheet_view layout, a CardView root holding four TextViews, and exposes them
 * as final fields so callers reach them without their own lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. Callers that already hold an inflated root can call bind
 * directly. bind looks up each child by id in a fixed order and stops with an exception at the
 * first one it cannot find.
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

public final class SelectionSheetViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView blockAlert;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView reportAlert;

  @NonNull
  public final TextView textView2;

  private SelectionSheetViewBinding(@NonNull CardView rootView, @NonNull TextView blockAlert,
      @NonNull TextView cancel, @NonNull TextView reportAlert, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.blockAlert = blockAlert;
    this.cancel = cancel;
    this.reportAlert = reportAlert;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, with the parent used only for layout params, so it
    // is added at most once by the addView below. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.selection_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionSheetViewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Because id is reassigned before each lookup, it always holds the id of the lookup that just
    // ran. For example, if blockAlert and cancel are found but reportAlert is null, the break
    // leaves id at R.id.reportAlert and the message names that view.
    missingId: {
      id = R.id.blockAlert;
      TextView blockAlert = ViewBindings.findChildViewById(rootView, id);
      if (blockAlert == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.reportAlert;
      TextView reportAlert = ViewBindings.findChildViewById(rootView, id);
      if (reportAlert == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The cast requires the layout root to
      // be a CardView and otherwise throws ClassCastException.
      return new SelectionSheetViewBinding((CardView) rootView, blockAlert, cancel, reportAlert,
          textView2);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
