/*
 * Declares the data-binding holder for the fragment_create_job_map layout, exposing 22 views as
 * public final fields. They include three MaterialButtons, a ViewPager2, a CircleIndicator3, a
 * RecyclerView and several containers. Instances come from the static inflate and bind factories.
 * These either read DataBindingUtil's default component or take one explicitly, then forward to
 * ViewDataBinding's library routines with the layout id. The abstract class only stores views; the
 * subclass supplies the binding cycle.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;

import me.relex.circleindicator.CircleIndicator3;

public abstract class FragmentCreateJobMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialButton btnList;

  @NonNull
  public final MaterialButton btnMap;

  @NonNull
  public final CardView carroselLayout;

  @NonNull
  public final ConstraintLayout containerListWalker;

  @NonNull
  public final LinearLayout containerMenu;

  @NonNull
  public final LinearLayout containerWalkerListTitle;

  @NonNull
  public final CoordinatorLayout coordinatorLayout4;

  @NonNull
  public final FrameLayout createJobContainer;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ImageView ivCloseBanner;

  @NonNull
  public final TextView jobsHistory;

  @NonNull
  public final MaterialButton letsWalk;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ImageView pinLoc;

  @NonNull
  public final ImageView relocate;

  @NonNull
  public final RecyclerView rvWalkerList;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow the same alphabetical order as the fields, and each is stored unchanged. A
   * caller must pass views in exactly this order, because several share a type and a swap still
   * compiles; btnList and btnMap, for example, are both MaterialButton.
   */
  protected FragmentCreateJobMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, MaterialButton btnList, MaterialButton btnMap, CardView carroselLayout,
      ConstraintLayout containerListWalker, LinearLayout containerMenu,
      LinearLayout containerWalkerListTitle, CoordinatorLayout coordinatorLayout4,
      FrameLayout createJobContainer, FrameLayout frameLayout4, CircleIndicator3 indicator,
      ImageView ivCloseBanner, TextView jobsHistory, MaterialButton letsWalk,
      LinearLayout linearLayout9, ImageView pinLoc, ImageView relocate, RecyclerView rvWalkerList,
      ConstraintLayout toolbarLayout, ImageView toolbarLogo, TextView tvMessage,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.btnList = btnList;
    this.btnMap = btnMap;
    this.carroselLayout = carroselLayout;
    this.containerListWalker = containerListWalker;
    this.containerMenu = containerMenu;
    this.containerWalkerListTitle = containerWalkerListTitle;
    this.coordinatorLayout4 = coordinatorLayout4;
    this.createJobContainer = createJobContainer;
    this.frameLayout4 = frameLayout4;
    this.indicator = indicator;
    this.ivCloseBanner = ivCloseBanner;
    this.jobsHistory = jobsHistory;
    this.letsWalk = letsWalk;
    this.linearLayout9 = linearLayout9;
    this.pinLoc = pinLoc;
    this.relocate = relocate;
    this.rvWalkerList = rvWalkerList;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLogo = toolbarLogo;
    this.tvMessage = tvMessage;
    this.viewPager = viewPager;
  }

  /**
   * Resolves the default DataBindingComponent, which is null unless one was set, and forwards it
   * with the caller's parent and attach flag.
   */
  @NonNull
  public static FragmentCreateJobMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateJobMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_create_job_map and returns the binding; the
    // explicit type argument only fixes the return type.
    return ViewDataBinding.<FragmentCreateJobMapBinding>inflateInternal(inflater, R.layout.fragment_create_job_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateJobMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateJobMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with a null parent and false, so the caller must add the root to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentCreateJobMapBinding>inflateInternal(inflater, R.layout.fragment_create_job_map, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of creating one; the view must come from
   * this layout for the cast in the overload to hold.
   */
  public static FragmentCreateJobMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateJobMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id, and the cast narrows its
    // ViewDataBinding result to this type.
    return (FragmentCreateJobMapBinding)bind(component, view, R.layout.fragment_create_job_map);
  }
}
