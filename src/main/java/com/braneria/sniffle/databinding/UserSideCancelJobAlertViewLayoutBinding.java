/*
 * Wraps an inflated cancel-job alert layout whose root is a NestedScrollView, and exposes its two
 * text views, three radio buttons and radio group as final fields. Callers either use an inflate
 * overload, which ends in bind, or hand an already inflated view straight to bind. bind resolves
 * every child by ID before it calls the private constructor, so an instance it returns never holds
 * a null child field.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class UserSideCancelJobAlertViewLayoutBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final TextView cancel;

  public final RadioButton changePlan;

  public final RadioButton notFeelComfortable;

  public final RadioButton petNotAgree;

  public final RadioGroup reportContentRadioGroup;

  public final TextView submit;

  private UserSideCancelJobAlertViewLayoutBinding(NestedScrollView rootView,
      TextView cancel, RadioButton changePlan,
      RadioButton notFeelComfortable, RadioButton petNotAgree,
      RadioGroup reportContentRadioGroup, TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.changePlan = changePlan;
    this.notFeelComfortable = notFeelComfortable;
    this.petNotAgree = petNotAgree;
    this.reportContentRadioGroup = reportContentRadioGroup;
    this.submit = submit;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static UserSideCancelJobAlertViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserSideCancelJobAlertViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to inflate, so the root is never attached here; parent is still
    // passed so it can supply layout params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.user_side_cancel_job_alert_view_layout, parent, false);
    // The single-argument overload passes a null parent with false, so this branch is skipped;
    // calling with true and a null parent would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserSideCancelJobAlertViewLayoutBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that failed;
    // for example, if changePlan is absent, id holds R.id.changePlan and the later message names
    // that resource.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.changePlan;
      RadioButton changePlan = ViewBindings.findChildViewById(rootView, id);
      if (changePlan == null) {
        break missingId;
      }

      id = R.id.notFeelComfortable;
      RadioButton notFeelComfortable = ViewBindings.findChildViewById(rootView, id);
      if (notFeelComfortable == null) {
        break missingId;
      }

      id = R.id.petNotAgree;
      RadioButton petNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (petNotAgree == null) {
        break missingId;
      }

      id = R.id.reportContentRadioGroup;
      RadioGroup reportContentRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportContentRadioGroup == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // given root is not a NestedScrollView.
      return new UserSideCancelJobAlertViewLayoutBinding((NestedScrollView) rootView, cancel,
          changePlan, notFeelComfortable, petNotAgree, reportContentRadioGroup, submit);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
