/*
 * Wraps a CardView-rooted layout with four required TextViews and exposes them as final fields
 * next to the root. Instances come only from bind, reached directly or through either inflate
 * overload. bind builds one only after every lookup succeeds.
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

public final class MoodAlertViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView moodTime;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to obtain an instance is bind, which has found all four arguments
   * first.
   */
  private MoodAlertViewBinding(@NonNull CardView rootView, @NonNull TextView moodTime,
      @NonNull TextView ok, @NonNull TextView textView4, @NonNull TextView title) {
    this.rootView = rootView;
    this.moodTime = moodTime;
    this.ok = ok;
    this.textView4 = textView4;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for placing
    // getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mood_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodAlertViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If title is the only missing view, the first three lookups pass and id is R.id.title at the
    // break, so the message names title.
    missingId: {
      id = R.id.moodTime;
      TextView moodTime = ViewBindings.findChildViewById(rootView, id);
      if (moodTime == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout rooted in another class throws
      // ClassCastException here.
      return new MoodAlertViewBinding((CardView) rootView, moodTime, ok, textView4, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
