/*
 * Keeps the one bound view of activity_looking_for in a final field set once by the constructor.
 * The inflate overloads build a new tree through inflateInternal and the bind overloads wrap an
 * existing one, all keyed by R.layout.activity_looking_for.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braneria.sniffle.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Views of activity_looking_for. tagsChipGroup is the FlexboxLayout that LookingForActivity fills
 * with chips.
 */
@SuppressWarnings("unused")
public abstract class ActivityLookingForBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout tagsChipGroup;

  /**
   * The subclass passes 0 for _localFieldCount, as nothing in this layout is observed.
   */
  protected ActivityLookingForBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout tagsChipGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagsChipGroup = tagsChipGroup;
  }

  /**
   * Views are added to root only when attachToRoot is true; root also supplies the layout params.
   */
  @NonNull
  public static ActivityLookingForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLookingForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's tagsChipGroup already refers to the newly inflated view.
    return ViewDataBinding.<ActivityLookingForBinding>inflateInternal(inflater, R.layout.activity_looking_for, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLookingForBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the new tree is left unattached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLookingForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLookingForBinding>inflateInternal(inflater, R.layout.activity_looking_for, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_looking_for; nothing is inflated again.
   */
  public static ActivityLookingForBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLookingForBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that is built, which is why the cast to this type
    // holds.
    return (ActivityLookingForBinding)bind(component, view, R.layout.activity_looking_for);
  }
}
