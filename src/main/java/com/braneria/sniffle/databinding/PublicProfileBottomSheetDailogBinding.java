/*
 * Finds the views of a ConstraintLayout-rooted layout and holds them in final fields: a TabLayout,
 * three TabItems, a TextView, an ImageView, a RecyclerView and a FlexboxLayout. inflate builds the
 * layout and forwards its root to bind. bind resolves eight IDs in a set order, then either
 * constructs the binding or throws naming the first ID not found. Callers reach the views through
 * the public fields and the container through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.braneria.sniffle.R;

public final class PublicProfileBottomSheetDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionDetail;

  /**
   * Looked up like any other view, so a view with this ID must be present under the root when bind
   * runs, or binding fails.
   */
  @NonNull
  public final TabItem descriptiontxt;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TabItem lookingFortxt;

  @NonNull
  public final RecyclerView socialLinkRV;

  @NonNull
  public final TabItem socialtxt;

  @NonNull
  public final TabLayout userDetailTabs;

  /**
   * Field name differs from its ID: bind finds this view by R.id.user_tagsChipGroup.
   */
  @NonNull
  public final FlexboxLayout userTagsChipGroup;

  private PublicProfileBottomSheetDailogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionDetail, @NonNull TabItem descriptiontxt,
      @NonNull ImageView imageView10, @NonNull TabItem lookingFortxt,
      @NonNull RecyclerView socialLinkRV, @NonNull TabItem socialtxt,
      @NonNull TabLayout userDetailTabs, @NonNull FlexboxLayout userTagsChipGroup) {
    this.rootView = rootView;
    this.descriptionDetail = descriptionDetail;
    this.descriptiontxt = descriptiontxt;
    this.imageView10 = imageView10;
    this.lookingFortxt = lookingFortxt;
    this.socialLinkRV = socialLinkRV;
    this.socialtxt = socialtxt;
    this.userDetailTabs = userDetailTabs;
    this.userTagsChipGroup = userTagsChipGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicProfileBottomSheetDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is detached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicProfileBottomSheetDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the call returns the inflated ConstraintLayout; adding it to parent
    // by hand keeps that return value. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.public_profile_bottom_sheet_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicProfileBottomSheetDailogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Example: if both descriptionDetail and socialLinkRV are missing, the exception names only
      // descriptionDetail's ID.
      id = R.id.descriptionDetail;
      TextView descriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDetail == null) {
        break missingId;
      }

      id = R.id.descriptiontxt;
      TabItem descriptiontxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptiontxt == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.lookingFortxt;
      TabItem lookingFortxt = ViewBindings.findChildViewById(rootView, id);
      if (lookingFortxt == null) {
        break missingId;
      }

      id = R.id.socialLinkRV;
      RecyclerView socialLinkRV = ViewBindings.findChildViewById(rootView, id);
      if (socialLinkRV == null) {
        break missingId;
      }

      id = R.id.socialtxt;
      TabItem socialtxt = ViewBindings.findChildViewById(rootView, id);
      if (socialtxt == null) {
        break missingId;
      }

      id = R.id.userDetailTabs;
      TabLayout userDetailTabs = ViewBindings.findChildViewById(rootView, id);
      if (userDetailTabs == null) {
        break missingId;
      }

      id = R.id.user_tagsChipGroup;
      FlexboxLayout userTagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (userTagsChipGroup == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new PublicProfileBottomSheetDailogBinding((ConstraintLayout) rootView,
          descriptionDetail, descriptiontxt, imageView10, lookingFortxt, socialLinkRV, socialtxt,
          userDetailTabs, userTagsChipGroup);
    }
    // id still holds the failed lookup, e.g. R.id.user_tagsChipGroup when only the FlexboxLayout
    // is absent. getResourceName turns it into the package-qualified entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
