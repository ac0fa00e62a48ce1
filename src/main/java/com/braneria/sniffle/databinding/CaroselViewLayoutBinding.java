/*
 * Gives typed, non-null handles to the image view and two text views of the carosel_view_layout
 * layout, so callers need no lookups of their own. Either inflate overload builds the view tree
 * and passes its root to bind. bind finds each child by ID and builds an instance only when all
 * three exist. Every field is final and set once by the private constructor, which only bind
 * calls.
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

public final class CaroselViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caroImage;

  @NonNull
  public final TextView carodescription;

  @NonNull
  public final TextView carotitle;

  private CaroselViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView caroImage, @NonNull TextView carodescription,
      @NonNull TextView carotitle) {
    this.rootView = rootView;
    this.caroImage = caroImage;
    this.carodescription = carodescription;
    this.carotitle = carotitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaroselViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater build layout params for the root without
   * adding it, and the root is added here instead. attachToParent true needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static CaroselViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carosel_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaroselViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id keeps the last ID looked up, so after a break it names the missing view. For example, if
    // caroImage is found but carodescription is not, id holds R.id.carodescription and carotitle
    // is never searched.
    missingId: {
      id = R.id.caroImage;
      ImageView caroImage = ViewBindings.findChildViewById(rootView, id);
      if (caroImage == null) {
        break missingId;
      }

      id = R.id.carodescription;
      TextView carodescription = ViewBindings.findChildViewById(rootView, id);
      if (carodescription == null) {
        break missingId;
      }

      id = R.id.carotitle;
      TextView carotitle = ViewBindings.findChildViewById(rootView, id);
      if (carotitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CaroselViewLayoutBinding((ConstraintLayout) rootView, caroImage, carodescription,
          carotitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
