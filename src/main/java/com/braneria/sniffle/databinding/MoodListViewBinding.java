/*
 * Wraps a ConstraintLayout-rooted layout and exposes eleven required descendants as final public
 * fields: six text views, two image views, a RoundedImageView and two nested containers. Creation
 * always goes through bind, either from one of the inflate overloads or on a view already inflated
 * elsewhere. bind checks all eleven IDs one after another and constructs the object only when
 * every one is present, so callers can use any field without a null check.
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

public final class MoodListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextView lastMsgTime;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageView moodType;

  @NonNull
  public final ImageView onlineStatus;

  @NonNull
  public final TextView onlineTime;

  @NonNull
  public final TextView petName;

  /**
   * Declared as the app's RoundedImageView, so the view found under R.id.profile_image must be
   * that class or bind throws ClassCastException at its assignment.
   */
  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView userName;

  /**
   * Private, with arguments in the same order as the lookups in bind. Changing the fields means
   * keeping this signature and the call at the end of bind in step.
   */
  private MoodListViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distance,
      @NonNull FrameLayout frameLayout2, @NonNull TextView lastMsgTime,
      @NonNull LinearLayout linearLayout4, @NonNull ImageView moodType,
      @NonNull ImageView onlineStatus, @NonNull TextView onlineTime, @NonNull TextView petName,
      @NonNull RoundedImageView profileImage, @NonNull TextView textView4,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.distance = distance;
    this.frameLayout2 = frameLayout2;
    this.lastMsgTime = lastMsgTime;
    this.linearLayout4 = linearLayout4;
    this.moodType = moodType;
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

  @NonNull
  public static MoodListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent but not attached by the inflater. A true attachToParent
   * adds the root afterwards and then needs a non-null parent.
   */
  @NonNull
  public static MoodListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mood_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodListViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Eleven lookups run in the order written and end at the first null. With frameLayout2
    // missing, only distance has been found, id holds R.id.frameLayout2, and the remaining nine
    // are skipped.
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

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.moodType;
      ImageView moodType = ViewBindings.findChildViewById(rootView, id);
      if (moodType == null) {
        break missingId;
      }

      // Layout IDs and field names differ in form here (online_status, profile_image), and the ID
      // side is what the layout must declare.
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

      // The root is cast rather than searched for, so a layout whose top element is not a
      // ConstraintLayout fails here even after all eleven lookups succeed.
      return new MoodListViewBinding((ConstraintLayout) rootView, distance, frameLayout2,
          lastMsgTime, linearLayout4, moodType, onlineStatus, onlineTime, petName, profileImage,
          textView4, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
