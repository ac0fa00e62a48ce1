/*
 * Binds the filter_bottom_sheet layout to typed fields. inflate turns the layout into views and
 * hands the root to bind, which looks up each required child by resource id and builds an
 * immutable holder. Callers reach the apply button, close icon, radio group, five radio buttons
 * and title through the public final fields, and getRoot returns the top ConstraintLayout. A child
 * that cannot be found stops binding with an exception naming the first missing id.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;

public final class FilterBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final ImageView closeSheet;

  @NonNull
  public final RadioGroup filterRadioButtons;

  @NonNull
  public final RadioButton nearBy;

  @NonNull
  public final RadioButton newest;

  @NonNull
  public final RadioButton random;

  @NonNull
  public final RadioButton showContents;

  @NonNull
  public final RadioButton showProfiles;

  @NonNull
  public final TextView titleBtm;

  /**
   * Private so that instances come only from bind, after every view has been checked to be
   * non-null.
   */
  private FilterBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton apply,
      @NonNull ImageView closeSheet, @NonNull RadioGroup filterRadioButtons,
      @NonNull RadioButton nearBy, @NonNull RadioButton newest, @NonNull RadioButton random,
      @NonNull RadioButton showContents, @NonNull RadioButton showProfiles,
      @NonNull TextView titleBtm) {
    this.rootView = rootView;
    this.apply = apply;
    this.closeSheet = closeSheet;
    this.filterRadioButtons = filterRadioButtons;
    this.nearBy = nearBy;
    this.newest = newest;
    this.random = random;
    this.showContents = showContents;
    this.showProfiles = showProfiles;
    this.titleBtm = titleBtm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent only
    // supplies layout params, and the view is added below. A true flag with a null parent fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first view not
    // found. Views are checked in the order listed: if closeSheet and titleBtm are both absent,
    // only closeSheet is reported.
    missingId: {
      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.closeSheet;
      ImageView closeSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeSheet == null) {
        break missingId;
      }

      id = R.id.filterRadioButtons;
      RadioGroup filterRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (filterRadioButtons == null) {
        break missingId;
      }

      id = R.id.nearBy;
      RadioButton nearBy = ViewBindings.findChildViewById(rootView, id);
      if (nearBy == null) {
        break missingId;
      }

      id = R.id.newest;
      RadioButton newest = ViewBindings.findChildViewById(rootView, id);
      if (newest == null) {
        break missingId;
      }

      id = R.id.random;
      RadioButton random = ViewBindings.findChildViewById(rootView, id);
      if (random == null) {
        break missingId;
      }

      id = R.id.showContents;
      RadioButton showContents = ViewBindings.findChildViewById(rootView, id);
      if (showContents == null) {
        break missingId;
      }

      id = R.id.showProfiles;
      RadioButton showProfiles = ViewBindings.findChildViewById(rootView, id);
      if (showProfiles == null) {
        break missingId;
      }

      id = R.id.titleBtm;
      TextView titleBtm = ViewBindings.findChildViewById(rootView, id);
      if (titleBtm == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; any other root type fails here
      // with ClassCastException, after every lookup has succeeded.
      return new FilterBottomSheetBinding((ConstraintLayout) rootView, apply, closeSheet,
          filterRadioButtons, nearBy, newest, random, showContents, showProfiles, titleBtm);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
