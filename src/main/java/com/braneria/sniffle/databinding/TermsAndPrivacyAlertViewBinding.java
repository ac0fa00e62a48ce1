/*
 * Wraps the terms_and_privacy_alert_view layout, a CardView root holding five TextViews. inflate
 * inflates the layout and passes its root to bind. bind looks up CookiePolicy, ok, snufflePrivacy,
 * terms_and_conditons and textView4 in that order, and builds the binding only if all five are
 * found. Otherwise it throws a NullPointerException naming the first id it could not resolve.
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

public final class TermsAndPrivacyAlertViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The field keeps the capitalised resource id as its name.
   */
  @NonNull
  public final TextView CookiePolicy;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView snufflePrivacy;

  @NonNull
  public final TextView termsAndConditons;

  @NonNull
  public final TextView textView4;

  private TermsAndPrivacyAlertViewBinding(@NonNull CardView rootView,
      @NonNull TextView CookiePolicy, @NonNull TextView ok, @NonNull TextView snufflePrivacy,
      @NonNull TextView termsAndConditons, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.CookiePolicy = CookiePolicy;
    this.ok = ok;
    this.snufflePrivacy = snufflePrivacy;
    this.termsAndConditons = termsAndConditons;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsAndPrivacyAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndPrivacyAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and attached by addView only on request. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.terms_and_privacy_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndPrivacyAlertViewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // id is reassigned before each of the five lookups. For example, if the first three succeed
    // and terms_and_conditons returns null, the break leaves id at R.id.terms_and_conditons and
    // later lookups are skipped.
    missingId: {
      id = R.id.CookiePolicy;
      // Each result is cast to TextView on assignment, so a non-TextView with this id throws
      // ClassCastException rather than reaching the missing-id path.
      TextView CookiePolicy = ViewBindings.findChildViewById(rootView, id);
      if (CookiePolicy == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.snufflePrivacy;
      TextView snufflePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (snufflePrivacy == null) {
        break missingId;
      }

      // The resource id terms_and_conditons is exposed as the field termsAndConditons. Code that
      // looks the view up by id must use the resource form.
      id = R.id.terms_and_conditons;
      TextView termsAndConditons = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditons == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Built only once every lookup succeeded. The root cast requires a CardView.
      return new TermsAndPrivacyAlertViewBinding((CardView) rootView, CookiePolicy, ok,
          snufflePrivacy, termsAndConditons, textView4);
    }
    // Converts the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
