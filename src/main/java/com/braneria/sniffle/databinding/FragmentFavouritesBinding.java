/*
 * Binds the views of the fragment_favourites layout using view binding, without any binding
 * expressions. bind looks up each required view by id below the root and either returns a holder
 * of final references or throws, naming the first id that is missing. inflate creates the tree
 * with LayoutInflater and then goes through bind, so both paths share the same checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class FragmentFavouritesBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView favProfilesDes;

  @NonNull
  public final RecyclerView favProfilesRv;

  @NonNull
  public final TextView searchNearBy;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentFavouritesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView favProfilesDes,
      @NonNull RecyclerView favProfilesRv, @NonNull TextView searchNearBy,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.constraintLayout2 = constraintLayout2;
    this.favProfilesDes = favProfilesDes;
    this.favProfilesRv = favProfilesRv;
    this.searchNearBy = searchNearBy;
    this.swiperefresh = swiperefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so parent supplies layout parameters and the
    // single addView below does the attaching. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends the new tree through bind, so inflate fails the same way as bind if a required view is
    // absent.
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in this fixed order, so only the first missing view is reported. For example, if
    // both fav_profiles_des and title are absent, backBtn and constraintLayout2 are found, the
    // break happens with id equal to R.id.fav_profiles_des, and title is never looked up.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.fav_profiles_des;
      TextView favProfilesDes = ViewBindings.findChildViewById(rootView, id);
      if (favProfilesDes == null) {
        break missingId;
      }

      id = R.id.favProfilesRv;
      RecyclerView favProfilesRv = ViewBindings.findChildViewById(rootView, id);
      if (favProfilesRv == null) {
        break missingId;
      }

      id = R.id.searchNearBy;
      TextView searchNearBy = ViewBindings.findChildViewById(rootView, id);
      if (searchNearBy == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFavouritesBinding((ConstraintLayout) rootView, backBtn,
          constraintLayout2, favProfilesDes, favProfilesRv, searchNearBy, swiperefresh, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type signals a required view that resolved to null, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
