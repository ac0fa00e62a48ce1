/*
 * Gives typed access to the views of the blocked-profiles layout, so callers avoid repeated id
 * lookups. Both inflate overloads inflate R.layout.activity_blocked_profiles and end in bind, and
 * bind can also wrap a root view that was inflated elsewhere. bind resolves every required child
 * by id and builds the immutable holder only when all five are found; otherwise it throws, naming
 * the first id it could not find.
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

import com.braneria.sniffle.R;

@SuppressWarnings("unused")
public final class ActivityBlockedProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView blockedProfileDes;

  @NonNull
  public final RecyclerView blockedUserProfiles;

  @NonNull
  public final TextView blockedUsersTitle;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  private ActivityBlockedProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView blockedProfileDes,
      @NonNull RecyclerView blockedUserProfiles, @NonNull TextView blockedUsersTitle,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.blockedProfileDes = blockedProfileDes;
    this.blockedUserProfiles = blockedUserProfiles;
    this.blockedUsersTitle = blockedUsersTitle;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies LayoutParams;
    // addView then attaches the view, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blocked_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedProfilesBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before looking it up, so breaking out of this labeled block leaves
    // id set to the first missing view, checked in the order below.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.blocked_profile_des;
      TextView blockedProfileDes = ViewBindings.findChildViewById(rootView, id);
      if (blockedProfileDes == null) {
        break missingId;
      }

      id = R.id.blockedUserProfiles;
      RecyclerView blockedUserProfiles = ViewBindings.findChildViewById(rootView, id);
      if (blockedUserProfiles == null) {
        break missingId;
      }

      id = R.id.blockedUsersTitle;
      TextView blockedUsersTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockedUsersTitle == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityBlockedProfilesBinding((ConstraintLayout) rootView, backBtn,
          blockedProfileDes, blockedUserProfiles, blockedUsersTitle, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
