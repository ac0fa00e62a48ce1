/*
 * Binds the views of the fragment_home layout using view binding: bind resolves six required views
 * by id below the root and throws, naming the id, at the first one that is absent. inflate creates
 * the tree with LayoutInflater and always passes it through bind, so a returned binding always
 * holds non-null references for every public field.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton contents;

  @NonNull
  public final RecyclerView dogProfilesRV;

  @NonNull
  public final LinearLayout filterButton;

  @NonNull
  public final ImageView filterGrid;

  @NonNull
  public final MaterialButton peoples;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton contents, @NonNull RecyclerView dogProfilesRV,
      @NonNull LinearLayout filterButton, @NonNull ImageView filterGrid,
      @NonNull MaterialButton peoples, @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.contents = contents;
    this.dogProfilesRV = dogProfilesRV;
    this.filterButton = filterButton;
    this.filterGrid = filterGrid;
    this.peoples = peoples;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches with addView only when asked. A null parent with
    // attachToParent set to true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same missing-view checks as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks follow the order below. For example, if filterGrid is missing, contents,
    // dogProfilesRV and filterButton are found first, the block exits with id equal to
    // R.id.filterGrid, and peoples and swiperefresh are never checked.
    missingId: {
      id = R.id.contents;
      MaterialButton contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.dogProfilesRV;
      RecyclerView dogProfilesRV = ViewBindings.findChildViewById(rootView, id);
      if (dogProfilesRV == null) {
        break missingId;
      }

      id = R.id.filterButton;
      LinearLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterGrid;
      ImageView filterGrid = ViewBindings.findChildViewById(rootView, id);
      if (filterGrid == null) {
        break missingId;
      }

      id = R.id.peoples;
      MaterialButton peoples = ViewBindings.findChildViewById(rootView, id);
      if (peoples == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, contents, dogProfilesRV,
          filterButton, filterGrid, peoples, swiperefresh);
    }
    // Only reached after a break; the resource name makes the message identify the missing view by
    // name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
