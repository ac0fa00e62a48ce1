/*
 * Wraps a layout whose root is a ConstraintLayout and keeps direct references to its three
 * required child views. Both inflate overloads end in bind, which can also wrap a view inflated
 * elsewhere. bind finds every child before the constructor runs, so a returned object never holds
 * a null field.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class LogsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView logDetails;

  @NonNull
  public final ImageView logIcon;

  @NonNull
  public final TextView logTimeTxt;

  private LogsItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView logDetails,
      @NonNull ImageView logIcon, @NonNull TextView logTimeTxt) {
    this.rootView = rootView;
    this.logDetails = logDetails;
    this.logIcon = logIcon;
    this.logTimeTxt = logTimeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a non-null parent only supplies layout parameters. The
   * root is then added by hand when attachToParent is true, and that case needs a non-null parent
   * or addView throws.
   */
  @NonNull
  public static LogsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logs_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogsItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. For example,
    // if logDetails is found but logIcon is not, the error names logIcon and logTimeTxt is never
    // searched.
    missingId: {
      id = R.id.logDetails;
      TextView logDetails = ViewBindings.findChildViewById(rootView, id);
      if (logDetails == null) {
        break missingId;
      }

      id = R.id.logIcon;
      ImageView logIcon = ViewBindings.findChildViewById(rootView, id);
      if (logIcon == null) {
        break missingId;
      }

      id = R.id.logTimeTxt;
      TextView logTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (logTimeTxt == null) {
        break missingId;
      }

      return new LogsItemViewBinding((ConstraintLayout) rootView, logDetails, logIcon, logTimeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
