/*
 * Binds home_pop_up_layout, whose root must be a BubbleLayout, to two required LinearLayout
 * children, filter and share. Both inflate overloads inflate the layout and pass its root to bind.
 * bind checks filter first, then share, and throws on the first one absent, so a returned binding
 * always holds both.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.braneria.sniffle.R;

public final class HomePopUpLayoutBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final LinearLayout share;

  private HomePopUpLayoutBinding(@NonNull BubbleLayout rootView, @NonNull LinearLayout filter,
      @NonNull LinearLayout share) {
    this.rootView = rootView;
    this.filter = filter;
    this.share = share;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_pop_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopUpLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.filter;
      LinearLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a BubbleLayout, even when both
      // children were found.
      return new HomePopUpLayoutBinding((BubbleLayout) rootView, filter, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
