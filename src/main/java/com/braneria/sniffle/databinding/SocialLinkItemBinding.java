/*
 * Wraps the social_link_item layout, a ConstraintLayout root with one TextView and two ImageViews.
 * The gridFrame field refers to the root itself, not a separate child. inflate inflates the layout
 * and passes its root to bind, which casts the root for gridFrame, then looks up the three
 * children in order. The first child it cannot find is named in a NullPointerException.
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

public final class SocialLinkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the value getRoot returns, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout gridFrame;

  @NonNull
  public final TextView linkName;

  @NonNull
  public final ImageView socialLinkImg;

  @NonNull
  public final ImageView socialLinkStatus;

  private SocialLinkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gridFrame, @NonNull TextView linkName,
      @NonNull ImageView socialLinkImg, @NonNull ImageView socialLinkStatus) {
    this.rootView = rootView;
    this.gridFrame = gridFrame;
    this.linkName = linkName;
    this.socialLinkImg = socialLinkImg;
    this.socialLinkStatus = socialLinkStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and the addView below is the only place it is attached. A
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.social_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLinkItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // This is a cast, not a lookup, so it cannot take the missing-id path. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is searched.
      ConstraintLayout gridFrame = (ConstraintLayout) rootView;

      // id changes before each lookup, so after a break it names the child that was not found. For
      // example, if linkName is present and socialLinkImg is absent, it holds R.id.socialLinkImg.
      id = R.id.linkName;
      TextView linkName = ViewBindings.findChildViewById(rootView, id);
      if (linkName == null) {
        break missingId;
      }

      id = R.id.socialLinkImg;
      ImageView socialLinkImg = ViewBindings.findChildViewById(rootView, id);
      if (socialLinkImg == null) {
        break missingId;
      }

      id = R.id.socialLinkStatus;
      ImageView socialLinkStatus = ViewBindings.findChildViewById(rootView, id);
      if (socialLinkStatus == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as gridFrame.
      return new SocialLinkItemBinding((ConstraintLayout) rootView, gridFrame, linkName,
          socialLinkImg, socialLinkStatus);
    }
    // The resource name of the last id tried becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
