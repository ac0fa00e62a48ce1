/*
 * Binds the privacy_policy_alert layout: a CardView root holding two MaterialButtons, two
 * TextViews and a WebView. The inflate methods produce the root and pass it to bind. bind resolves
 * the five children by ID in order and throws on the first one that cannot be found. A binding
 * object therefore only exists when every field holds a view.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;

public final class PrivacyPolicyAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton agree;

  @NonNull
  public final TextView blockAlert;

  @NonNull
  public final MaterialButton disagree;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final WebView webView;

  /**
   * Called from bind alone, with children already checked for null.
   */
  private PrivacyPolicyAlertBinding(@NonNull CardView rootView, @NonNull MaterialButton agree,
      @NonNull TextView blockAlert, @NonNull MaterialButton disagree, @NonNull TextView textView2,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.agree = agree;
    this.blockAlert = blockAlert;
    this.disagree = disagree;
    this.textView2 = textView2;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the CardView is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null when attachToParent is false; when it is true, the root is added to
    // parent just below.
    View root = inflater.inflate(R.layout.privacy_policy_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyAlertBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names whichever of agree, blockAlert, disagree, textView2 and webView was
    // searched for last, which is the first one absent.
    missingId: {
      id = R.id.agree;
      MaterialButton agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.blockAlert;
      TextView blockAlert = ViewBindings.findChildViewById(rootView, id);
      if (blockAlert == null) {
        break missingId;
      }

      id = R.id.disagree;
      MaterialButton disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is found like the other children; its lookup runs last, so it is reported only
      // when the four views before it exist.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root handed to bind is not a CardView.
      return new PrivacyPolicyAlertBinding((CardView) rootView, agree, blockAlert, disagree,
          textView2, webView);
    }
    // The resource name of id, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
