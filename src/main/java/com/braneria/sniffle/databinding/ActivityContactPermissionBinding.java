/*
 * Wraps the contact-permission layout: two buttons, an image, three text views and an inner
 * ConstraintLayout, all under a ConstraintLayout root. Callers get an instance from inflate, which
 * inflates R.layout.activity_contact_permission and then calls bind, or call bind on a root they
 * already have. bind resolves the seven children in declaration order and constructs the binding
 * only when none is null, throwing with the missing view's resource name otherwise.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

@SuppressWarnings("unused")
public final class ActivityContactPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button inviteFriends;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final Button notNow;

  @NonNull
  public final ConstraintLayout permissionLayout;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  private ActivityContactPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button inviteFriends, @NonNull ImageView inviteImage, @NonNull Button notNow,
      @NonNull ConstraintLayout permissionLayout, @NonNull TextView textView12,
      @NonNull TextView textView14, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.inviteFriends = inviteFriends;
    this.inviteImage = inviteImage;
    this.notNow = notNow;
    this.permissionLayout = permissionLayout;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; parent, if given, only shapes LayoutParams, and the explicit
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The break target: any failed lookup jumps past the return with id still set to the view that
    // could not be found.
    missingId: {
      id = R.id.inviteFriends;
      Button inviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriends == null) {
        break missingId;
      }

      id = R.id.inviteImage;
      ImageView inviteImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteImage == null) {
        break missingId;
      }

      id = R.id.notNow;
      Button notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.permissionLayout;
      ConstraintLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all seven views exist.
      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ActivityContactPermissionBinding((ConstraintLayout) rootView, inviteFriends,
          inviteImage, notNow, permissionLayout, textView12, textView14, textView15);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name, for example ending in
    // id/notNow when that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
