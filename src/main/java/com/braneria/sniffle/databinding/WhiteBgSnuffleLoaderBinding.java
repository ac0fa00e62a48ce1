/*
 * Wraps the white-background loader layout, whose root is itself a LottieAnimationView. inflate
 * inflates it without attaching, adds it to the parent only when asked, and calls bind, which
 * checks the root for null and casts it. animationView and getRoot() both refer to that one root
 * view.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.braneria.sniffle.R;

public final class WhiteBgSnuffleLoaderBinding implements ViewBinding {
  private final LottieAnimationView rootView;

  public final LottieAnimationView animationView;

  private WhiteBgSnuffleLoaderBinding(LottieAnimationView rootView,
      LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  public LottieAnimationView getRoot() {
    return rootView;
  }

  public static WhiteBgSnuffleLoaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WhiteBgSnuffleLoaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.white_bg_snuffle_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WhiteBgSnuffleLoaderBinding bind(View rootView) {
    // A null root is rejected with the message rootView before either cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the root itself is the animation view, so a root of another type
    // throws ClassCastException here.
    LottieAnimationView animationView = (LottieAnimationView) rootView;

    return new WhiteBgSnuffleLoaderBinding((LottieAnimationView) rootView, animationView);
  }
}
