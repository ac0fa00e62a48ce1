/*
 * Wraps the notification_banner_view layout, whose root is a ConstraintLayout, and exposes its
 * three children as typed fields. The inflate methods create the view tree and hand it to bind.
 * bind looks the children up in a fixed order and either returns a complete binding or throws on
 * the first one that is missing.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class NotificationBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statusServer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout textmsg;

  /**
   * Reached only from bind, after all three lookups have returned non-null views.
   */
  private NotificationBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statusServer, @NonNull TextView statusText, @NonNull LinearLayout textmsg) {
    this.rootView = rootView;
    this.statusServer = statusServer;
    this.statusText = statusText;
    this.textmsg = textmsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so layout params can be built for the root; attaching happens below
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.notification_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup under way, so after a break it identifies the first
    // absent child; a missing status_text, for instance, is reported even when textmsg is also
    // missing.
    missingId: {
      id = R.id.status_server;
      TextView statusServer = ViewBindings.findChildViewById(rootView, id);
      if (statusServer == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.textmsg;
      LinearLayout textmsg = ViewBindings.findChildViewById(rootView, id);
      if (textmsg == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new NotificationBannerViewBinding((ConstraintLayout) rootView, statusServer,
          statusText, textmsg);
    }
    // Builds the message from the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
