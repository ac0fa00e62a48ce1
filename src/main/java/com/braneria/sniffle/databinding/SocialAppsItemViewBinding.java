/*
 * Wraps the social_apps_item_view layout, a ConstraintLayout root with an ImageView and a
 * TextView, and keeps both children as final fields. inflate inflates the layout and passes its
 * root to bind; bind can also be called on a root inflated elsewhere. bind resolves both children
 * by id and throws, naming the first missing id, if either is absent.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class SocialAppsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  private SocialAppsItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialAppsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialAppsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the addView below does the attaching only when
    // asked. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.social_apps_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialAppsItemViewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // The lookups run appIcon first, then appName. If appIcon is found but appName is null, id is
    // left at R.id.appName when the break jumps past the block.
    missingId: {
      id = R.id.appIcon;
      // The lookup result is cast to the declared type, so a view with this id that is not an
      // ImageView throws ClassCastException instead of taking the missing-id path.
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new SocialAppsItemViewBinding((ConstraintLayout) rootView, appIcon, appName);
    }
    // getResourceName converts the id left by the failed lookup into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
