/*
 * Wraps the selected_dog_type_view layout, whose root is itself a Chip and has no child lookups,
 * so the binding only holds that root. inflate builds the view and bind casts it.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.braneria.sniffle.R;

public final class SelectedDogTypeViewBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private SelectedDogTypeViewBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedDogTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedDogTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached through addView afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.selected_dog_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedDogTypeViewBinding bind(@NonNull View rootView) {
    // The only check bind makes; a non-null view that is not a Chip fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SelectedDogTypeViewBinding((Chip) rootView);
  }
}
