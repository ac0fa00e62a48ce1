/*
 * Binds the payment_success_loader_layout layout, whose root is a CardView holding a
 * LottieAnimationView. inflate creates the view tree and hands it to bind. bind finds the
 * animation view by ID, and a missing view ends in an exception that names its resource. Otherwise
 * both views are kept in final fields.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.braneria.sniffle.R;

public final class PaymentSuccessLoaderLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  private PaymentSuccessLoaderLayoutBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSuccessLoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated CardView detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSuccessLoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the root is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.payment_success_loader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSuccessLoaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label gives the failed lookup one exit path, with id still set to animation_view for the
    // error message.
    missingId: {
      id = R.id.animation_view;
      // Only descendants of rootView are searched.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // bind expects the root to be a CardView; any other view type fails this cast.
      return new PaymentSuccessLoaderLayoutBinding((CardView) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
