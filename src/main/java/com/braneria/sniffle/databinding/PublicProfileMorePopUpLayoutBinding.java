/*
 * Wraps a pop-up layout whose root is a BubbleLayout holding two ImageViews and three TextViews,
 * which are looked up once and kept in final fields. inflate forwards the new root to bind. bind
 * resolves five IDs in order and builds the binding, or throws for the first one missing.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.braneria.sniffle.R;

public final class PublicProfileMorePopUpLayoutBinding implements ViewBinding {
  /**
   * Private, so the root is only reached through getRoot, typed as BubbleLayout.
   */
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final ImageView blockUserIcon;

  @NonNull
  public final TextView blockUserTxt;

  @NonNull
  public final ImageView reportUserIcon;

  @NonNull
  public final TextView reportUserTxt;

  @NonNull
  public final TextView textView11;

  private PublicProfileMorePopUpLayoutBinding(@NonNull BubbleLayout rootView,
      @NonNull ImageView blockUserIcon, @NonNull TextView blockUserTxt,
      @NonNull ImageView reportUserIcon, @NonNull TextView reportUserTxt,
      @NonNull TextView textView11) {
    this.rootView = rootView;
    this.blockUserIcon = blockUserIcon;
    this.blockUserTxt = blockUserTxt;
    this.reportUserIcon = reportUserIcon;
    this.reportUserTxt = reportUserTxt;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicProfileMorePopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicProfileMorePopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the BubbleLayout itself. Attaching is then done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.public_profile_more_pop_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicProfileMorePopUpLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The order only matters for the error: if blockUserTxt and textView11 are both absent, the
      // message names blockUserTxt.
      id = R.id.blockUserIcon;
      ImageView blockUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockUserIcon == null) {
        break missingId;
      }

      id = R.id.blockUserTxt;
      TextView blockUserTxt = ViewBindings.findChildViewById(rootView, id);
      if (blockUserTxt == null) {
        break missingId;
      }

      id = R.id.reportUserIcon;
      ImageView reportUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportUserIcon == null) {
        break missingId;
      }

      id = R.id.reportUserTxt;
      TextView reportUserTxt = ViewBindings.findChildViewById(rootView, id);
      if (reportUserTxt == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // A root that is not a BubbleLayout throws ClassCastException here.
      return new PublicProfileMorePopUpLayoutBinding((BubbleLayout) rootView, blockUserIcon,
          blockUserTxt, reportUserIcon, reportUserTxt, textView11);
    }
    // Reached only through break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
