/*
 * Gives typed, non-null handles to eleven child views of the chat_list_view layout: seven text
 * views, a frame layout, a linear layout, a status image and a RoundedImageView. Either inflate
 * overload builds the view tree, attaches it to a parent if asked, and passes the root to bind.
 * bind looks up each child by ID in the order the fields are declared. It constructs the instance
 * only when all eleven are found, and otherwise throws naming the first absent ID. Fields are
 * final and set once, so a binding always refers to the views it was built with.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;
import com.braneria.sniffle.Utils.RoundedImageView;

public final class ChatListViewBinding implements ViewBinding {
  /**
   * rootView stays private and is exposed only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextView lastMsgTime;

  @NonNull
  public final TextView latestMsgCount;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageView onlineStatus;

  @NonNull
  public final TextView onlineTime;

  @NonNull
  public final TextView petName;

  /**
   * Typed as RoundedImageView, so the view with ID profile_image must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView userName;

  private ChatListViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distance,
      @NonNull FrameLayout frameLayout2, @NonNull TextView lastMsgTime,
      @NonNull TextView latestMsgCount, @NonNull LinearLayout linearLayout4,
      @NonNull ImageView onlineStatus, @NonNull TextView onlineTime, @NonNull TextView petName,
      @NonNull RoundedImageView profileImage, @NonNull TextView textView4,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.distance = distance;
    this.frameLayout2 = frameLayout2;
    this.lastMsgTime = lastMsgTime;
    this.latestMsgCount = latestMsgCount;
    this.linearLayout4 = linearLayout4;
    this.onlineStatus = onlineStatus;
    this.onlineTime = onlineTime;
    this.petName = petName;
    this.profileImage = profileImage;
    this.textView4 = textView4;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is not attached anywhere, and its layout attributes get no
   * container to build params from.
   */
  @NonNull
  public static ChatListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added afterwards. Inflating with
   * attach true would return the parent, so this keeps bind receiving the layout's own root. A
   * true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ChatListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup writes id before searching, so when a check breaks out, id names the missing
    // view. For example, with distance and frameLayout2 present but lastMsgTime absent, the
    // message names lastMsgTime and the other eight views are never searched.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.lastMsgTime;
      TextView lastMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (lastMsgTime == null) {
        break missingId;
      }

      id = R.id.latestMsgCount;
      TextView latestMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (latestMsgCount == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // The resource IDs online_status and profile_image are snake case while their fields are
      // camel case. The ID, not the field name, is what must match the layout.
      id = R.id.online_status;
      ImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.onlineTime;
      TextView onlineTime = ViewBindings.findChildViewById(rootView, id);
      if (onlineTime == null) {
        break missingId;
      }

      id = R.id.petName;
      TextView petName = ViewBindings.findChildViewById(rootView, id);
      if (petName == null) {
        break missingId;
      }

      id = R.id.profile_image;
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ChatListViewBinding((ConstraintLayout) rootView, distance, frameLayout2,
          lastMsgTime, latestMsgCount, linearLayout4, onlineStatus, onlineTime, petName,
          profileImage, textView4, userName);
    }
    // Reached only through a break, with id set to the absent view. getResourceName turns it into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
