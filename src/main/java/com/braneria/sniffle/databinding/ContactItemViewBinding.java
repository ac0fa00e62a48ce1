/*
 * Gives typed, non-null handles to three text views inside the CardView root of the
 * contact_item_view layout. inflate builds the tree and passes the root to bind, which finds
 * contactName, contactNumber and inviteFriend in that order. It constructs the binding only when
 * all three exist. All fields are final and set once.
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

public final class ContactItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final TextView inviteFriend;

  private ContactItemViewBinding(@NonNull CardView rootView, @NonNull TextView contactName,
      @NonNull TextView contactNumber, @NonNull TextView inviteFriend) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.inviteFriend = inviteFriend;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and no layout params come from a container; attaching
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind gets the CardView root.
    // The root is added below instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If contactName is found but contactNumber is not, id still holds R.id.contactNumber at the
    // break. The message then names contactNumber, and inviteFriend is never searched.
    missingId: {
      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contactNumber;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.inviteFriend;
      TextView inviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriend == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a CardView.
      return new ContactItemViewBinding((CardView) rootView, contactName, contactNumber,
          inviteFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
