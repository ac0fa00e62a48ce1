/*
 * Binds the language-settings layout, whose root is a LinearLayout, by finding eight required
 * views under that root and keeping them as final fields. inflate builds
 * activity_language_settings, optionally attaches it to a parent, and then calls bind. bind checks
 * the views one at a time in a fixed order and throws on the first one that is absent, naming it
 * by resource name. Because the holder is built only after every check passes, each public field
 * of a returned binding refers to a real view.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class ActivityLanguageSettingsBinding implements ViewBinding {
  /**
   * The view bind started from, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RadioButton radioCatalan;

  @NonNull
  public final RadioButton radioEnglish;

  @NonNull
  public final RadioGroup radioGroupLanguages;

  @NonNull
  public final RadioButton radioSpanish;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Reachable only from bind, after every argument has been found and checked for null.
   */
  private ActivityLanguageSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull RadioButton radioCatalan,
      @NonNull RadioButton radioEnglish, @NonNull RadioGroup radioGroupLanguages,
      @NonNull RadioButton radioSpanish, @NonNull TextView saveButton, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.radioCatalan = radioCatalan;
    this.radioEnglish = radioEnglish;
    this.radioGroupLanguages = radioGroupLanguages;
    this.radioSpanish = radioSpanish;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params and never attaches; the addView below does
    // the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any of the eight ids missing from the inflated tree makes this throw rather than return.
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched when the break fires. For example, if backButton and
    // radioCatalan are found but radioEnglish is not, the message names radioEnglish.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches below rootView and returns null for an id it cannot find.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.radioCatalan;
      RadioButton radioCatalan = ViewBindings.findChildViewById(rootView, id);
      if (radioCatalan == null) {
        break missingId;
      }

      id = R.id.radioEnglish;
      RadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioEnglish == null) {
        break missingId;
      }

      id = R.id.radioGroupLanguages;
      // The radio group and the three radio buttons are looked up separately, so each is reachable
      // directly, whatever their nesting in the layout.
      RadioGroup radioGroupLanguages = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLanguages == null) {
        break missingId;
      }

      id = R.id.radioSpanish;
      RadioButton radioSpanish = ViewBindings.findChildViewById(rootView, id);
      if (radioSpanish == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup is typed as the AndroidX Toolbar, so the view with this id must be that class
      // or a subclass.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the bound root to be a
      // LinearLayout, matching getRoot's return type.
      return new ActivityLanguageSettingsBinding((LinearLayout) rootView, backButton, radioCatalan,
          radioEnglish, radioGroupLanguages, radioSpanish, saveButton, toolbar, toolbarTitle);
    }
    // getResourceName maps the numeric id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
