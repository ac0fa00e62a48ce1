/*
 * Abstract data-binding type for the dog-type layout, holding a RecyclerView, an EmojiTextView, an
 * image and four text views as public final fields. Every inflate and bind path ends in a
 * ViewDataBinding call keyed by R.layout.activity_dog_type, and the overloads that take no
 * component use DataBindingUtil.getDefaultComponent(). ActivityDogTypeBindingImpl supplies the
 * concrete views through the protected constructor.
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

public abstract class ActivityDogTypeBinding extends ViewDataBinding {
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
  public final TextView typeDes;

  @NonNull
  public final TextView undo;

  /**
   * Views arrive in field order; ActivityDogTypeBindingImpl takes them from mapped slots, for
   * example dogTypeRv from bindings[7].
   */
  protected ActivityDogTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dogTypeRv, ImageView imageView5, EmojiTextView selectedPetTypes,
      TextView textView3, TextView textView5, TextView typeDes, TextView undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dogTypeRv = dogTypeRv;
    this.imageView5 = imageView5;
    this.selectedPetTypes = selectedPetTypes;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.typeDes = typeDes;
    this.undo = undo;
  }

  @NonNull
  public static ActivityDogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call rather than cached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the data-binding library, which picks the binding class for this
    // layout id.
    return ViewDataBinding.<ActivityDogTypeBinding>inflateInternal(inflater, R.layout.activity_dog_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDogTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the root is not added anywhere.
    return ViewDataBinding.<ActivityDogTypeBinding>inflateInternal(inflater, R.layout.activity_dog_type, null, false, component);
  }

  public static ActivityDogTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDogTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_dog_type; the layout id is what selects the
    // binding.
    return (ActivityDogTypeBinding)bind(component, view, R.layout.activity_dog_type);
  }
}
