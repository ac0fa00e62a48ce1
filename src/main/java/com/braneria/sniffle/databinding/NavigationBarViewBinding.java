/*
 * Holds typed references to the views of the navigation_bar_view layout, whose root is a
 * FrameLayout. Both inflate methods and bind end in bind, which looks up ten child views by ID and
 * throws if any one of them is absent. Only once every lookup has succeeded does bind pass the
 * views to the private constructor. The root and each child are then kept in final fields, so the
 * references stay fixed for the life of the object.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;
import com.braneria.sniffle.Utils.RoundedImageView;

public final class NavigationBarViewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the ViewBinding return type to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout logOutLayout;

  @NonNull
  public final LinearLayout lostPet;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final LinearLayout resetPassword;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final MaterialButton switchToProvider;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView userName;

  private NavigationBarViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout logOutLayout, @NonNull LinearLayout lostPet,
      @NonNull RoundedImageView profileImage, @NonNull LinearLayout resetPassword,
      @NonNull LinearLayout settings, @NonNull LinearLayout shareButton,
      @NonNull LinearLayout support, @NonNull MaterialButton switchToProvider,
      @NonNull TextView textView5, @NonNull TextView userName) {
    this.rootView = rootView;
    this.logOutLayout = logOutLayout;
    this.lostPet = lostPet;
    this.profileImage = profileImage;
    this.resetPassword = resetPassword;
    this.settings = settings;
    this.shareButton = shareButton;
    this.support = support;
    this.switchToProvider = switchToProvider;
    this.textView5 = textView5;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag handed to the inflater is always false; the parent is still passed so layout
    // params for the root can be built from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.navigation_bar_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBarViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labelled block leaves id on the
    // first view that was not found; if lostPet is absent, the later lookups are skipped and the
    // error names lostPet.
    missingId: {
      id = R.id.logOutLayout;
      // findChildViewById searches the descendants of rootView and does not match rootView itself.
      LinearLayout logOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logOutLayout == null) {
        break missingId;
      }

      id = R.id.lostPet;
      LinearLayout lostPet = ViewBindings.findChildViewById(rootView, id);
      if (lostPet == null) {
        break missingId;
      }

      id = R.id.profile_image;
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.resetPassword;
      LinearLayout resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.shareButton;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.switchToProvider;
      MaterialButton switchToProvider = ViewBindings.findChildViewById(rootView, id);
      if (switchToProvider == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a FrameLayout, even when all
      // ten children were found.
      return new NavigationBarViewBinding((FrameLayout) rootView, logOutLayout, lostPet,
          profileImage, resetPassword, settings, shareButton, support, switchToProvider, textView5,
          userName);
    }
    // Turns the numeric ID into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
