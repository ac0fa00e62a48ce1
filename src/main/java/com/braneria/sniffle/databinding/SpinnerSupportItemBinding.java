/*
 * Wraps the spinner_support_item layout, whose root is a single CheckedTextView with no children
 * to bind. inflate inflates the layout and hands the root to bind, which only null-checks and
 * casts it, so getRoot is the only view exposed.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braneria.sniffle.R;

public final class SpinnerSupportItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private SpinnerSupportItemBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSupportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSupportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and attached by addView only on request. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.spinner_support_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSupportItemBinding bind(@NonNull View rootView) {
    // This run-time check backs up the @NonNull annotation, which the language does not enforce.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a CheckedTextView and otherwise throws
    // ClassCastException.
    return new SpinnerSupportItemBinding((CheckedTextView) rootView);
  }
}
