/*
 * Looks up, once, the views of a NestedScrollView-rooted layout: a RadioGroup, three RadioButtons
 * and three TextViews, which it keeps in final fields. inflate creates the layout and passes its
 * root to bind. bind finds each child by ID in a fixed order, then either builds the binding
 * through the private constructor or throws for the first ID it cannot find. getRoot hands back
 * the scroll view.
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

public final class ProviderSideCancelJobAlertViewLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RadioButton changePlan;

  @NonNull
  public final RadioButton notFeelComfortable;

  @NonNull
  public final RadioButton petNotAgree;

  @NonNull
  public final RadioGroup reportContentRadioGroup;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textView2;

  private ProviderSideCancelJobAlertViewLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView cancel, @NonNull RadioButton changePlan,
      @NonNull RadioButton notFeelComfortable, @NonNull RadioButton petNotAgree,
      @NonNull RadioGroup reportContentRadioGroup, @NonNull TextView submit,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.changePlan = changePlan;
    this.notFeelComfortable = notFeelComfortable;
    this.petNotAgree = petNotAgree;
    this.reportContentRadioGroup = reportContentRadioGroup;
    this.submit = submit;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderSideCancelJobAlertViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderSideCancelJobAlertViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView makes this call return the layout root,
    // not the parent, so bind receives the right view. attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.provider_side_cancel_job_alert_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderSideCancelJobAlertViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches the root's descendants, not the root itself.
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root throws
      // ClassCastException here.
      return new ProviderSideCancelJobAlertViewLayoutBinding((NestedScrollView) rootView, cancel,
          changePlan, notFeelComfortable, petNotAgree, reportContentRadioGroup, submit, textView2);
    }
    // id still holds the lookup that failed. Its full name looks like
    // com.braneria.sniffle:id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding means every public field is non-null
    // once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
