/*
 * Holds typed references to the settings screen's views: a scroll-view root, text labels, three
 * switches, a button, image views and two row containers. Callers can inflate the
 * activity_settings layout, which runs bind on the new root, or they can call bind on a root they
 * already have. bind looks up each required child by id in a fixed order and builds the binding
 * only after all of them are found, so every public field is non-null after construction. A
 * missing child stops the lookup at that id and is reported as a NullPointerException naming its
 * resource.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;

/**
 * Final and implementing ViewBinding: getRoot exposes the layout root, and the children are
 * reached through the public fields, none of which change after construction.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView blockProfiles;

  @NonNull
  public final TextView contact;

  @NonNull
  public final LinearLayout containerLanguage;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView display;

  @NonNull
  public final TextView emailOpt;

  @NonNull
  public final Switch emailOptCheckBox;

  @NonNull
  public final TextView facebook;

  @NonNull
  public final MaterialButton feet;

  @NonNull
  public final TextView followUs;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView67;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView instagram;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  @NonNull
  public final TextView line5;

  @NonNull
  public final TextView line60;

  @NonNull
  public final TextView line7;

  @NonNull
  public final TextView line79;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final TextView profileTermsAndConditions;

  @NonNull
  public final TextView securityAndPrivacy;

  @NonNull
  public final TextView sound;

  @NonNull
  public final Switch soundCheck;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView tiktok;

  @NonNull
  public final TextView tvSelectedLanguage;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final TextView unitSystem;

  @NonNull
  public final TextView useSnuffle;

  @NonNull
  public final TextView vibration;

  @NonNull
  public final Switch vibrationCheck;

  @NonNull
  public final TextView youtube;

  /**
   * Private, so bind is the only way to build an instance; the constructor therefore only receives
   * views that bind has already found non-null, and it just stores them.
   */
  private ActivitySettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView blockProfiles, @NonNull TextView contact,
      @NonNull LinearLayout containerLanguage, @NonNull TextView delete,
      @NonNull TextView display, @NonNull TextView emailOpt, @NonNull Switch emailOptCheckBox,
      @NonNull TextView facebook, @NonNull MaterialButton feet, @NonNull TextView followUs,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView67,
      @NonNull ImageView imageView7, @NonNull TextView instagram, @NonNull TextView line2,
      @NonNull TextView line3, @NonNull TextView line4, @NonNull TextView line5,
      @NonNull TextView line60, @NonNull TextView line7, @NonNull TextView line79,
      @NonNull LinearLayout privacyPolicy, @NonNull TextView profileTermsAndConditions,
      @NonNull TextView securityAndPrivacy, @NonNull TextView sound, @NonNull Switch soundCheck,
      @NonNull TextView textView3, @NonNull TextView textView5, @NonNull ImageView tiktok,
      @NonNull TextView tvSelectedLanguage, @NonNull ImageView twitter,
      @NonNull TextView unitSystem, @NonNull TextView useSnuffle, @NonNull TextView vibration,
      @NonNull Switch vibrationCheck, @NonNull TextView youtube) {
    this.rootView = rootView;
    this.blockProfiles = blockProfiles;
    this.contact = contact;
    this.containerLanguage = containerLanguage;
    this.delete = delete;
    this.display = display;
    this.emailOpt = emailOpt;
    this.emailOptCheckBox = emailOptCheckBox;
    this.facebook = facebook;
    this.feet = feet;
    this.followUs = followUs;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView67 = imageView67;
    this.imageView7 = imageView7;
    this.instagram = instagram;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line60 = line60;
    this.line7 = line7;
    this.line79 = line79;
    this.privacyPolicy = privacyPolicy;
    this.profileTermsAndConditions = profileTermsAndConditions;
    this.securityAndPrivacy = securityAndPrivacy;
    this.sound = sound;
    this.soundCheck = soundCheck;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.tiktok = tiktok;
    this.tvSelectedLanguage = tvSelectedLanguage;
    this.twitter = twitter;
    this.unitSystem = unitSystem;
    this.useSnuffle = useSnuffle;
    this.vibration = vibration;
    this.vibrationCheck = vibrationCheck;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root that was passed to bind, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_ attributes have no container to apply
    // to; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attach: parent is used only to build the root's layout
    // params, and the call then returns the layout's own root instead of parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; because the view is added before bind runs, a bind failure still
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // All validation happens in bind, and inflate adds no checks of its own, so both entry points
    // fail the same way on a layout that lacks a view.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup so that on a break, id still names the failed view; the
    // checks follow the field order, and only the first missing view is reported even if several
    // are absent.
    missingId: {
      id = R.id.block_profiles;
      // findChildViewById returns null when no view below rootView has this id; the result is
      // typed by the assignment, so a view with this id that is not a TextView throws
      // ClassCastException here instead of reading as missing.
      TextView blockProfiles = ViewBindings.findChildViewById(rootView, id);
      if (blockProfiles == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.containerLanguage;
      LinearLayout containerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (containerLanguage == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.display;
      TextView display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.email_opt;
      TextView emailOpt = ViewBindings.findChildViewById(rootView, id);
      if (emailOpt == null) {
        break missingId;
      }

      id = R.id.emailOptCheckBox;
      // Typed as the framework android.widget.Switch, so the layout element with this id must be
      // that class or a subclass for the assignment cast to pass.
      Switch emailOptCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (emailOptCheckBox == null) {
        break missingId;
      }

      id = R.id.facebook;
      TextView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.feet;
      // Typed as MaterialButton, so a plain Button with the feet id would fail the assignment cast
      // instead of being reported as missing.
      MaterialButton feet = ViewBindings.findChildViewById(rootView, id);
      if (feet == null) {
        break missingId;
      }

      id = R.id.follow_us;
      TextView followUs = ViewBindings.findChildViewById(rootView, id);
      if (followUs == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView67;
      ImageView imageView67 = ViewBindings.findChildViewById(rootView, id);
      if (imageView67 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.instagram;
      TextView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      TextView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      TextView line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line60;
      TextView line60 = ViewBindings.findChildViewById(rootView, id);
      if (line60 == null) {
        break missingId;
      }

      id = R.id.line7;
      TextView line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line79;
      TextView line79 = ViewBindings.findChildViewById(rootView, id);
      if (line79 == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.profile_terms_and_conditions;
      TextView profileTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (profileTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.securityAndPrivacy;
      TextView securityAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (securityAndPrivacy == null) {
        break missingId;
      }

      id = R.id.sound;
      TextView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.soundCheck;
      Switch soundCheck = ViewBindings.findChildViewById(rootView, id);
      if (soundCheck == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tiktok;
      ImageView tiktok = ViewBindings.findChildViewById(rootView, id);
      if (tiktok == null) {
        break missingId;
      }

      id = R.id.tvSelectedLanguage;
      TextView tvSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.unit_system;
      TextView unitSystem = ViewBindings.findChildViewById(rootView, id);
      if (unitSystem == null) {
        break missingId;
      }

      id = R.id.use_snuffle;
      TextView useSnuffle = ViewBindings.findChildViewById(rootView, id);
      if (useSnuffle == null) {
        break missingId;
      }

      id = R.id.vibration;
      TextView vibration = ViewBindings.findChildViewById(rootView, id);
      if (vibration == null) {
        break missingId;
      }

      id = R.id.vibrationCheck;
      Switch vibrationCheck = ViewBindings.findChildViewById(rootView, id);
      if (vibrationCheck == null) {
        break missingId;
      }

      id = R.id.youtube;
      TextView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // Every local is non-null at this point; the cast requires the root passed in to be a
      // NestedScrollView, and any other root type throws ClassCastException here even after all
      // children were found.
      return new ActivitySettingsBinding((NestedScrollView) rootView, blockProfiles, contact,
          containerLanguage, delete, display, emailOpt, emailOptCheckBox, facebook, feet, followUs,
          imageView5, imageView6, imageView67, imageView7, instagram, line2, line3, line4, line5,
          line60, line7, line79, privacyPolicy, profileTermsAndConditions, securityAndPrivacy,
          sound, soundCheck, textView3, textView5, tiktok, tvSelectedLanguage, twitter, unitSystem,
          useSnuffle, vibration, vibrationCheck, youtube);
    }
    // Only reached through a break. getResourceName turns the stored id into its full name, so a
    // layout without line2 gives a message ending in ":id/line2".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which keeps the @NonNull contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
