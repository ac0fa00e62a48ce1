/*
 * Wraps a CardView-rooted layout holding three TextViews and a RatingBar, and exposes each as a
 * final field. Both inflate overloads route into bind, which looks the four children up in a fixed
 * order. It calls the private constructor only once all four exist.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class MarkerDetailViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView parkName;

  /**
   * Because this is declared as RatingBar, bind assigns the view found under R.id.rating straight
   * to this type. If that view is another widget class, bind fails at that assignment rather than
   * when the field is used.
   */
  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView ratings;

  private MarkerDetailViewBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull TextView parkName, @NonNull RatingBar rating, @NonNull TextView ratings) {
    this.rootView = rootView;
    this.address = address;
    this.parkName = parkName;
    this.rating = rating;
    this.ratings = ratings;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView, since the attach step is done by
   * hand rather than by the inflater.
   */
  @NonNull
  public static MarkerDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerDetailViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.parkName;
      TextView parkName = ViewBindings.findChildViewById(rootView, id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratings;
      TextView ratings = ViewBindings.findChildViewById(rootView, id);
      if (ratings == null) {
        break missingId;
      }

      return new MarkerDetailViewBinding((CardView) rootView, address, parkName, rating, ratings);
    }
    // Runs only after a break and turns the numeric id of the first missing view into its resource
    // name for the message. For example, a missing parkName reports the parkName entry, and rating
    // and ratings are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
