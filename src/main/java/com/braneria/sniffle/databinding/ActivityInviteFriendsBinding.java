/*
 * Binds the invite-friends layout by looking up nine required views under a given root and storing
 * them as final fields. inflate builds activity_invite_friends, optionally adds it to a parent,
 * and hands the root to bind. bind runs its lookups in a fixed order inside a labelled block, and
 * the first lookup that returns null jumps out to throw with that view's resource name. A holder
 * is built only when every lookup succeeds, so a returned binding never has a missing field.
 * getRoot returns the root view unchanged.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class ActivityInviteFriendsBinding implements ViewBinding {
  /**
   * The root bind was called with, kept private and exposed through getRoot typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contactsRV;

  @NonNull
  public final EditText edtSearchText;

  @NonNull
  public final ConstraintLayout inviteSheet;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView skipInvite;

  @NonNull
  public final RecyclerView socialMediaAppsRV;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityInviteFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contactsRV, @NonNull EditText edtSearchText,
      @NonNull ConstraintLayout inviteSheet, @NonNull ImageView ivClearText,
      @NonNull LinearLayout linearLayout7, @NonNull TextView skipInvite,
      @NonNull RecyclerView socialMediaAppsRV, @NonNull TextView textView10,
      @NonNull TextView textView12) {
    this.rootView = rootView;
    this.contactsRV = contactsRV;
    this.edtSearchText = edtSearchText;
    this.inviteSheet = inviteSheet;
    this.ivClearText = ivClearText;
    this.linearLayout7 = linearLayout7;
    this.skipInvite = skipInvite;
    this.socialMediaAppsRV = socialMediaAppsRV;
    this.textView10 = textView10;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attachment
    // happens separately below, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind re-finds every view under the new root; if the layout lacks one of the nine ids,
    // inflate throws instead of returning.
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. For example, if contactsRV is found but
    // edt_search_text is not, the break leaves id set to edt_search_text and the message names
    // that view.
    missingId: {
      id = R.id.contactsRV;
      // findChildViewById searches among rootView's children and their descendants and returns
      // null when no view carries the id.
      RecyclerView contactsRV = ViewBindings.findChildViewById(rootView, id);
      if (contactsRV == null) {
        break missingId;
      }

      id = R.id.edt_search_text;
      EditText edtSearchText = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchText == null) {
        break missingId;
      }

      id = R.id.invite_sheet;
      // The invite sheet is looked up by id like any other view and is held separately from the
      // root.
      ConstraintLayout inviteSheet = ViewBindings.findChildViewById(rootView, id);
      if (inviteSheet == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.skipInvite;
      TextView skipInvite = ViewBindings.findChildViewById(rootView, id);
      if (skipInvite == null) {
        break missingId;
      }

      id = R.id.socialMediaAppsRV;
      RecyclerView socialMediaAppsRV = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaAppsRV == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // Reached only when all nine views are found. The cast requires the root passed to bind to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityInviteFriendsBinding((ConstraintLayout) rootView, contactsRV, edtSearchText,
          inviteSheet, ivClearText, linearLayout7, skipInvite, socialMediaAppsRV, textView10,
          textView12);
    }
    // Converts the numeric id into its resource name so the error names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that the view tree does not match the layout this class
    // expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
