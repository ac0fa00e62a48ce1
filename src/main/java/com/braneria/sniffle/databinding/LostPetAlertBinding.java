/*
 * Wraps a layout whose root is a CardView and keeps direct references to its five required
 * TextViews. Callers reach it through either inflate overload or through bind on an already
 * inflated view. Only bind constructs an instance, and only after all five lookups succeed, so the
 * public fields are never null.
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

public final class LostPetAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView showLostPet;

  @NonNull
  public final TextView showProfile;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  private LostPetAlertBinding(@NonNull CardView rootView, @NonNull TextView cancel,
      @NonNull TextView showLostPet, @NonNull TextView showProfile, @NonNull TextView textView2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.showLostPet = showLostPet;
    this.showProfile = showProfile;
    this.textView2 = textView2;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LostPetAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters, so width and height attributes
    // on the root element are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LostPetAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lost_pet_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LostPetAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The five lookups run in this fixed order and stop at the first null. id then holds that
    // view's ID, which the code after the block turns into a name of the form package:id/entry.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.showLostPet;
      TextView showLostPet = ViewBindings.findChildViewById(rootView, id);
      if (showLostPet == null) {
        break missingId;
      }

      id = R.id.showProfile;
      TextView showProfile = ViewBindings.findChildViewById(rootView, id);
      if (showProfile == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CardView. A different root type fails here with
      // ClassCastException, after every child lookup has passed.
      return new LostPetAlertBinding((CardView) rootView, cancel, showLostPet, showProfile,
          textView2, title);
    }
    // This is reached only through a break, so id is always one of the five IDs assigned inside
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
