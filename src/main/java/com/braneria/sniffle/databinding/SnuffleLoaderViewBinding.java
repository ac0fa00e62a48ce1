/*
 * Wraps the snuffle_loader_view layout, whose root is itself a LottieAnimationView. As a result,
 * getRoot and animationView return the same object. inflate inflates the layout and passes its
 * root to bind, which checks for null and casts the root without searching for any child.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.braneria.sniffle.R;

public final class SnuffleLoaderViewBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  private SnuffleLoaderViewBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static SnuffleLoaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnuffleLoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that, when attachToParent is true, the root is added exactly once
    // below. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.snuffle_loader_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnuffleLoaderViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check makes a null root
    // fail at once with the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the animation view is the root itself. A root of any other
    // type throws ClassCastException here.
    LottieAnimationView animationView = (LottieAnimationView) rootView;

    return new SnuffleLoaderViewBinding((LottieAnimationView) rootView, animationView);
  }
}
