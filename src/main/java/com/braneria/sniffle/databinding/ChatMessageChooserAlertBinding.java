/*
 * Gives typed, non-null handles to four text views inside the CardView root of the
 * chat_message_chooser_alert layout. inflate builds the tree and hands its root to bind, which
 * looks up cancel, reportAlert, textView2 and uploadImage in that order. It builds the instance
 * only when all four exist. The root and every field are final and fixed at construction.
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

public final class ChatMessageChooserAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView reportAlert;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView uploadImage;

  private ChatMessageChooserAlertBinding(@NonNull CardView rootView, @NonNull TextView cancel,
      @NonNull TextView reportAlert, @NonNull TextView textView2,
      @NonNull TextView uploadImage) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.reportAlert = reportAlert;
    this.textView2 = textView2;
    this.uploadImage = uploadImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageChooserAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent here rather than by the inflater, so bind gets the layout's own
   * CardView and not the parent. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ChatMessageChooserAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_message_chooser_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageChooserAlertBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // After a break, id holds the ID of the first view not found. For example, if cancel and
    // reportAlert exist but textView2 does not, the message names textView2 and uploadImage is
    // skipped.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.reportAlert;
      TextView reportAlert = ViewBindings.findChildViewById(rootView, id);
      if (reportAlert == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.uploadImage;
      TextView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a CardView.
      return new ChatMessageChooserAlertBinding((CardView) rootView, cancel, reportAlert, textView2,
          uploadImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
