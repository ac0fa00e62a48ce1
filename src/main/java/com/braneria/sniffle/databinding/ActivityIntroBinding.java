/*
 * Binds the intro layout by plain id lookup. inflate builds activity_intro and passes its root to
 * bind, which finds each of the six required child views and builds an immutable holder. Lookups
 * run in a fixed order and stop at the first failure, so a missing view becomes an exception
 * naming that id instead of a null field. No data-binding machinery is involved, and getRoot
 * simply returns the root the holder was built from.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * The root view handed to bind, exposed only through getRoot with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final TextView introTxt;

  @NonNull
  public final ConstraintLayout introViewPager;

  @NonNull
  public final Button nextIntro;

  @NonNull
  public final TextView textView13;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView11,
      @NonNull ImageView introImage, @NonNull TextView introTxt,
      @NonNull ConstraintLayout introViewPager, @NonNull Button nextIntro,
      @NonNull TextView textView13) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.introImage = introImage;
    this.introTxt = introTxt;
    this.introViewPager = introViewPager;
    this.nextIntro = nextIntro;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params from
    // parent. Because the view is added by hand afterwards, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that came back
    // null, and the message below can name it.
    missingId: {
      id = R.id.imageView11;
      // findChildViewById looks among rootView's children and their descendants and returns null
      // when no view has the id.
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.introImage;
      ImageView introImage = ViewBindings.findChildViewById(rootView, id);
      if (introImage == null) {
        break missingId;
      }

      id = R.id.introTxt;
      TextView introTxt = ViewBindings.findChildViewById(rootView, id);
      if (introTxt == null) {
        break missingId;
      }

      id = R.id.introViewPager;
      ConstraintLayout introViewPager = ViewBindings.findChildViewById(rootView, id);
      if (introViewPager == null) {
        break missingId;
      }

      id = R.id.nextIntro;
      Button nextIntro = ViewBindings.findChildViewById(rootView, id);
      if (nextIntro == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the bound root to be a
      // ConstraintLayout.
      return new ActivityIntroBinding((ConstraintLayout) rootView, imageView11, introImage, introTxt,
          introViewPager, nextIntro, textView13);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // reads as that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
