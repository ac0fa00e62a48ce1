/*
 * Binds a smaller layout in the same way: inflate loads it and passes the root to bind. bind finds
 * eleven required children by id in field order and returns them, with the ConstraintLayout root,
 * as final non-null fields, or throws naming the first missing id. Instances hold no other state.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Final with a private constructor, so every instance comes from a bind call that found all
 * children.
 */
@SuppressWarnings("CanBeFinal")
public final class ProviderItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final TextView jobDistance;

  @NonNull
  public final TextView jobPrice;

  @NonNull
  public final TextView jobType;

  /**
   * Declared as MaterialButton, as is seeRequest; a view of another class under either id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton notNoww;

  @NonNull
  public final TextView numberOfPets;

  @NonNull
  public final ImageView onlineStatus;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final MaterialButton seeRequest;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView walkType;

  /**
   * Stores the arguments unchecked; several share the TextView type, so the argument order in bind
   * must match this parameter order exactly.
   */
  private ProviderItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btns,
      @NonNull TextView jobDistance, @NonNull TextView jobPrice, @NonNull TextView jobType,
      @NonNull MaterialButton notNoww, @NonNull TextView numberOfPets,
      @NonNull ImageView onlineStatus, @NonNull CircleImageView profileImage,
      @NonNull MaterialButton seeRequest, @NonNull TextView userName, @NonNull TextView walkType) {
    this.rootView = rootView;
    this.btns = btns;
    this.jobDistance = jobDistance;
    this.jobPrice = jobPrice;
    this.jobType = jobType;
    this.notNoww = notNoww;
    this.numberOfPets = numberOfPets;
    this.onlineStatus = onlineStatus;
    this.profileImage = profileImage;
    this.seeRequest = seeRequest;
    this.userName = userName;
    this.walkType = walkType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root rather than the parent; a given
    // parent only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.provider_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderItemViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; its id is reported below.
    int id;
    // Only a full pass reaches the return; a break leaves id set to the lookup that failed.
    missingId: {
      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.jobDistance;
      TextView jobDistance = ViewBindings.findChildViewById(rootView, id);
      if (jobDistance == null) {
        break missingId;
      }

      id = R.id.jobPrice;
      TextView jobPrice = ViewBindings.findChildViewById(rootView, id);
      if (jobPrice == null) {
        break missingId;
      }

      id = R.id.jobType;
      TextView jobType = ViewBindings.findChildViewById(rootView, id);
      if (jobType == null) {
        break missingId;
      }

      id = R.id.notNoww;
      MaterialButton notNoww = ViewBindings.findChildViewById(rootView, id);
      if (notNoww == null) {
        break missingId;
      }

      id = R.id.numberOfPets;
      TextView numberOfPets = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPets == null) {
        break missingId;
      }

      // The resource name differs from the field name: if this view is absent, the message names
      // online_status, not onlineStatus.
      id = R.id.online_status;
      ImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.seeRequest;
      MaterialButton seeRequest = ViewBindings.findChildViewById(rootView, id);
      if (seeRequest == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.walkType;
      TextView walkType = ViewBindings.findChildViewById(rootView, id);
      if (walkType == null) {
        break missingId;
      }

      // rootView is cast only here, after all children are found, so a root of another class
      // throws ClassCastException even when every child exists.
      return new ProviderItemViewBinding((ConstraintLayout) rootView, btns, jobDistance, jobPrice,
          jobType, notNoww, numberOfPets, onlineStatus, profileImage, seeRequest, userName,
          walkType);
    }
    // Reached only through a break, with id still set to the failed lookup; the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
