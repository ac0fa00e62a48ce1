/*
 * Gives typed references to the views in the report_contents_alert_view layout: a NestedScrollView
 * root, a RadioGroup, eight RadioButtons and three TextViews. inflate produces the tree and
 * delegates to bind, which resolves each child by id in a fixed order and throws naming the first
 * absent one. Only when all twelve are present does the private constructor store them. The fields
 * are final, so a binding always reflects the tree it was built from.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class ReportContentsAlertViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RadioButton harasmentContent;

  @NonNull
  public final RadioButton harmfulContent;

  @NonNull
  public final RadioButton hateFullContent;

  @NonNull
  public final RadioButton imminentContent;

  @NonNull
  public final RadioButton promoteContent;

  @NonNull
  public final RadioGroup reportContentRadioGroup;

  @NonNull
  public final TextView send;

  @NonNull
  public final RadioButton sexualContent;

  @NonNull
  public final RadioButton spamContent;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RadioButton voiletContent;

  private ReportContentsAlertViewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView cancel, @NonNull RadioButton harasmentContent,
      @NonNull RadioButton harmfulContent, @NonNull RadioButton hateFullContent,
      @NonNull RadioButton imminentContent, @NonNull RadioButton promoteContent,
      @NonNull RadioGroup reportContentRadioGroup, @NonNull TextView send,
      @NonNull RadioButton sexualContent, @NonNull RadioButton spamContent,
      @NonNull TextView textView2, @NonNull RadioButton voiletContent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.harasmentContent = harasmentContent;
    this.harmfulContent = harmfulContent;
    this.hateFullContent = hateFullContent;
    this.imminentContent = imminentContent;
    this.promoteContent = promoteContent;
    this.reportContentRadioGroup = reportContentRadioGroup;
    this.send = send;
    this.sexualContent = sexualContent;
    this.spamContent = spamContent;
    this.textView2 = textView2;
    this.voiletContent = voiletContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportContentsAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportContentsAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, which needs a non-null parent;
    // the binding for the layout root is returned either way.
    View root = inflater.inflate(R.layout.report_contents_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportContentsAlertViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, after a break, it still names the view that was
    // missing; e.g. if everything through promoteContent is found but reportContentRadioGroup is
    // not, the exception names reportContentRadioGroup.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.harasmentContent;
      // The generic lookup casts to RadioButton at this assignment, so a different view class
      // under this id fails with ClassCastException rather than reaching the null check.
      RadioButton harasmentContent = ViewBindings.findChildViewById(rootView, id);
      if (harasmentContent == null) {
        break missingId;
      }

      id = R.id.harmfulContent;
      RadioButton harmfulContent = ViewBindings.findChildViewById(rootView, id);
      if (harmfulContent == null) {
        break missingId;
      }

      id = R.id.hateFullContent;
      RadioButton hateFullContent = ViewBindings.findChildViewById(rootView, id);
      if (hateFullContent == null) {
        break missingId;
      }

      id = R.id.imminentContent;
      RadioButton imminentContent = ViewBindings.findChildViewById(rootView, id);
      if (imminentContent == null) {
        break missingId;
      }

      id = R.id.promoteContent;
      RadioButton promoteContent = ViewBindings.findChildViewById(rootView, id);
      if (promoteContent == null) {
        break missingId;
      }

      // Looked up like the buttons; a missing group stops binding just as a missing button would.
      id = R.id.reportContentRadioGroup;
      RadioGroup reportContentRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportContentRadioGroup == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sexualContent;
      RadioButton sexualContent = ViewBindings.findChildViewById(rootView, id);
      if (sexualContent == null) {
        break missingId;
      }

      id = R.id.spamContent;
      RadioButton spamContent = ViewBindings.findChildViewById(rootView, id);
      if (spamContent == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.voiletContent;
      RadioButton voiletContent = ViewBindings.findChildViewById(rootView, id);
      if (voiletContent == null) {
        break missingId;
      }

      // All twelve lookups passed; the root must be a NestedScrollView or this cast throws.
      return new ReportContentsAlertViewBinding((NestedScrollView) rootView, cancel,
          harasmentContent, harmfulContent, hateFullContent, imminentContent, promoteContent,
          reportContentRadioGroup, send, sexualContent, spamContent, textView2, voiletContent);
    }
    // Only the break path reaches here, turning the saved id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
