/*
 * Gives typed access to the custom_grid layout, which has three sets of five ImageViews each
 * (image, addImage, deleteImage), five CardViews and four CoordinatorLayouts. bind resolves 24
 * children by id, takes firstlayout from the root view itself, and only then builds the object.
 * Because firstlayout is never looked up, getRoot and firstlayout always return the same
 * ConstraintLayout. A missing child aborts binding with one exception that names its id, so no
 * partly filled binding escapes.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

/**
 * The constructor is private; bind is the only source of instances, and it is what guarantees that
 * every field is non-null.
 */
public final class CustomGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImage;
  @NonNull
  public final ImageView addImage2;
  @NonNull
  public final ImageView addImage3;
  @NonNull
  public final ImageView addImage4;
  @NonNull
  public final ImageView addImage5;

  /**
   * The CoordinatorLayout fields are named constraint and the CardView fields below are named
   * coordinatorLayout. The declared types, not the names, say what each view is.
   */
  @NonNull
  public final CoordinatorLayout constraint2;
  @NonNull
  public final CoordinatorLayout constraint3;
  @NonNull
  public final CoordinatorLayout constraint4;
  @NonNull
  public final CoordinatorLayout constraint5;

  @NonNull
  public final CardView coordinatorLayout;
  @NonNull
  public final CardView coordinatorLayout2;
  @NonNull
  public final CardView coordinatorLayout3;
  @NonNull
  public final CardView coordinatorLayout5;
  @NonNull
  public final CardView coordinatorLayout6;

  @NonNull
  public final ImageView deleteImage;
  @NonNull
  public final ImageView deleteImage2;
  @NonNull
  public final ImageView deleteImage3;
  @NonNull
  public final ImageView deleteImage4;
  @NonNull
  public final ImageView deleteImage5;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout firstlayout;
  @NonNull
  public final ImageView image;
  @NonNull
  public final ImageView image2;
  @NonNull
  public final ImageView image3;
  @NonNull
  public final ImageView image4;
  @NonNull
  public final ImageView image5;


  /**
   * Copies the references without validation; keeping it private stops unchecked nulls from
   * reaching the public fields.
   */
  private CustomGridBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView addImage,
      @NonNull ImageView addImage2,
      @NonNull ImageView addImage3,
      @NonNull ImageView addImage4,
      @NonNull ImageView addImage5,
      @NonNull CoordinatorLayout constraint2,
      @NonNull CoordinatorLayout constraint3,
      @NonNull CoordinatorLayout constraint4,
      @NonNull CoordinatorLayout constraint5,
      @NonNull CardView coordinatorLayout,
      @NonNull CardView coordinatorLayout2,
      @NonNull CardView coordinatorLayout3,
      @NonNull CardView coordinatorLayout5,
      @NonNull CardView coordinatorLayout6,
      @NonNull ImageView deleteImage,
      @NonNull ImageView deleteImage2,
      @NonNull ImageView deleteImage3,
      @NonNull ImageView deleteImage4,
      @NonNull ImageView deleteImage5,
      @NonNull ConstraintLayout firstlayout,
      @NonNull ImageView image,
      @NonNull ImageView image2,
      @NonNull ImageView image3,
      @NonNull ImageView image4,
      @NonNull ImageView image5) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addImage2 = addImage2;
    this.addImage3 = addImage3;
    this.addImage4 = addImage4;
    this.addImage5 = addImage5;
    this.constraint2 = constraint2;
    this.constraint3 = constraint3;
    this.constraint4 = constraint4;
    this.constraint5 = constraint5;
    this.coordinatorLayout = coordinatorLayout;
    this.coordinatorLayout2 = coordinatorLayout2;
    this.coordinatorLayout3 = coordinatorLayout3;
    this.coordinatorLayout5 = coordinatorLayout5;
    this.coordinatorLayout6 = coordinatorLayout6;
    this.deleteImage = deleteImage;
    this.deleteImage2 = deleteImage2;
    this.deleteImage3 = deleteImage3;
    this.deleteImage4 = deleteImage4;
    this.deleteImage5 = deleteImage5;
    this.firstlayout = firstlayout;
    this.image = image;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
  }

  /**
   * Returns the view bind was called with, which firstlayout also holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so the caller decides where and when the root is added.
   */
  @NonNull
  public static CustomGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params during inflation. A null parent with
   * attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static CustomGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root may already sit inside
    // parent.
    return bind(root);
  }

  /**
   * Every child except firstlayout is found with findChildViewById. firstlayout never goes through
   * that lookup, so it can never trigger the missing-view path.
   */
  @NonNull
  public static CustomGridBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      // These one-line checks behave the same as braced ones: a null result leaves the labeled
      // block with id still naming this view.
      if (addImage == null) break missingId;

      id = R.id.addImage2;
      ImageView addImage2 = ViewBindings.findChildViewById(rootView, id);
      if (addImage2 == null) break missingId;

      id = R.id.addImage3;
      ImageView addImage3 = ViewBindings.findChildViewById(rootView, id);
      if (addImage3 == null) break missingId;

      id = R.id.addImage4;
      ImageView addImage4 = ViewBindings.findChildViewById(rootView, id);
      if (addImage4 == null) break missingId;

      id = R.id.addImage5;
      ImageView addImage5 = ViewBindings.findChildViewById(rootView, id);
      if (addImage5 == null) break missingId;

      id = R.id.constraint2;
      CoordinatorLayout constraint2 = ViewBindings.findChildViewById(rootView, id);
      if (constraint2 == null) break missingId;

      id = R.id.constraint3;
      CoordinatorLayout constraint3 = ViewBindings.findChildViewById(rootView, id);
      if (constraint3 == null) break missingId;

      id = R.id.constraint4;
      CoordinatorLayout constraint4 = ViewBindings.findChildViewById(rootView, id);
      if (constraint4 == null) break missingId;

      id = R.id.constraint5;
      CoordinatorLayout constraint5 = ViewBindings.findChildViewById(rootView, id);
      if (constraint5 == null) break missingId;

      id = R.id.coordinatorLayout;
      CardView coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) break missingId;

      id = R.id.coordinatorLayout2;
      CardView coordinatorLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout2 == null) break missingId;

      id = R.id.coordinatorLayout3;
      CardView coordinatorLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout3 == null) break missingId;

      id = R.id.coordinatorLayout5;
      CardView coordinatorLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout5 == null) break missingId;

      id = R.id.coordinatorLayout6;
      CardView coordinatorLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout6 == null) break missingId;

      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) break missingId;

      id = R.id.deleteImage2;
      ImageView deleteImage2 = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage2 == null) break missingId;

      id = R.id.deleteImage3;
      ImageView deleteImage3 = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage3 == null) break missingId;

      id = R.id.deleteImage4;
      ImageView deleteImage4 = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage4 == null) break missingId;

      id = R.id.deleteImage5;
      ImageView deleteImage5 = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage5 == null) break missingId;

      // firstlayout is the root view itself
      ConstraintLayout firstlayout = (ConstraintLayout) rootView;

      // The cast to ConstraintLayout just above happens partway through the scan. A root of
      // another type therefore throws ClassCastException before image through image5 are checked,
      // unlike the other bindings, where the cast comes last.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) break missingId;

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) break missingId;

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) break missingId;

      // Example: with every other view present and image5 absent, 23 lookups succeed, the break
      // fires here, and the message names R.id.image5.
      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) break missingId;

      // firstlayout is passed twice, first as the root and then as its own field. The other
      // arguments must keep the constructor's order, since most share the type ImageView and a
      // swap would still compile.
      return new CustomGridBinding(firstlayout, addImage, addImage2, addImage3,
          addImage4, addImage5, constraint2, constraint3, constraint4, constraint5,
          coordinatorLayout, coordinatorLayout2, coordinatorLayout3, coordinatorLayout5,
          coordinatorLayout6, deleteImage, deleteImage2, deleteImage3, deleteImage4,
          deleteImage5, firstlayout, image, image2, image3, image4, image5);
    }
    // Only reached by a break. id names the missing view, and getResourceName gives its full
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
