/*
 * Wraps the fragment_user_details layout, a FrameLayout that holds a ViewPager2, in a ViewBinding.
 * inflate builds the tree without attaching it, adds it to the parent by hand if asked, and passes
 * it to bind. bind is the only caller of the private constructor and throws with the resource name
 * if the pager is missing.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braneria.sniffle.R;

public final class FragmentUserDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPagerStories;

  private FragmentUserDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 viewPagerStories) {
    this.rootView = rootView;
    this.viewPagerStories = viewPagerStories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; with attachToParent true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailsBinding bind(@NonNull View rootView) {
    // A missing child is reported by its resource ID.
    int id;
    missingId: {
      // The resource is named view_pager_stories while the field is viewPagerStories; only the ID
      // is used for the lookup.
      id = R.id.view_pager_stories;
      ViewPager2 viewPagerStories = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStories == null) {
        break missingId;
      }

      // Assumes the root is a FrameLayout; another root type throws ClassCastException.
      return new FragmentUserDetailsBinding((FrameLayout) rootView, viewPagerStories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
