/*
 * Binds the fragment_places_and_park layout, whose root LinearLayout is also exposed as the
 * mapView field. bind does no child lookups; it only null-checks and casts the root.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braneria.sniffle.R;

public final class FragmentPlacesAndParkBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout mapView;

  private FragmentPlacesAndParkBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentPlacesAndParkBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentPlacesAndParkBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_places_and_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentPlacesAndParkBinding bind(@androidx.annotation.NonNull View rootView) {
    // An explicit check, because no child lookup runs here that would otherwise fail on a null
    // root; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mapView and rootView are the same object. A root that is not a LinearLayout throws
    // ClassCastException here, before the constructor runs.
    android.widget.LinearLayout mapView = (android.widget.LinearLayout) rootView;

    return new FragmentPlacesAndParkBinding((android.widget.LinearLayout) rootView,
      mapView);
  }
}
