/*
 * Holds typed references to the eight views of the initial pet-selection layout, one of them an
 * EmojiTextView from the vanniktech emoji library. Static inflate and bind methods resolve to this
 * layout's resource id. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding's inflater or binder
 * directly. Fields are set only by the protected constructor, so a subclass has to find the views
 * and pass them in order.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braneria.sniffle.R;
import com.vanniktech.emoji.EmojiTextView;

public abstract class ActivityInitialPetSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dogTypeRv;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final EmojiTextView selectedPetTypes;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView typeDes;

  @NonNull
  public final TextView undo;

  /**
   * Views arrive in alphabetical field order rather than layout order; a subclass must match these
   * positions, because several parameters share the TextView type and a swap would not fail to
   * compile.
   */
  protected ActivityInitialPetSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dogTypeRv, ImageView imageView5,
      EmojiTextView selectedPetTypes, TextView textView3, TextView textView5, TextView textView9,
      TextView typeDes, TextView undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dogTypeRv = dogTypeRv;
    this.imageView5 = imageView5;
    this.selectedPetTypes = selectedPetTypes;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.typeDes = typeDes;
    this.undo = undo;
  }

  @NonNull
  public static ActivityInitialPetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload behaves like the four-argument one called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInitialPetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflater ties the new view tree to activity_initial_pet_selection; when attachToRoot is
    // true and root is given, the tree is added to root.
    return ViewDataBinding.<ActivityInitialPetSelectionBinding>inflateInternal(inflater, R.layout.activity_initial_pet_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInitialPetSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInitialPetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root keeps no parent-derived layout params and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityInitialPetSelectionBinding>inflateInternal(inflater, R.layout.activity_initial_pet_selection, null, false, component);
  }

  public static ActivityInitialPetSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInitialPetSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_initial_pet_selection; the base bind chooses
    // the binding class by that layout id.
    return (ActivityInitialPetSelectionBinding)bind(component, view, R.layout.activity_initial_pet_selection);
  }
}
