/*
 * Gives typed access to eighteen views of the fragment_public layout for data binding; one of them
 * is the root SwipeRefreshLayout, held in the swiperefresh field. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_public, and the data binding runtime builds the concrete class. Overloads
 * without a component substitute DataBindingUtil.getDefaultComponent(). The protected constructor
 * only stores what it is given, so its parameter order is the contract a subclass must follow.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unused")
public abstract class FragmentPublicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addContent;

  @NonNull
  public final ImageView cookies;

  @NonNull
  public final TextView cookiesTxt;

  @NonNull
  public final ImageView followers;

  @NonNull
  public final TextView followersTxt;

  @NonNull
  public final ImageView fromFav;

  @NonNull
  public final TextView fromFavCount;

  @NonNull
  public final RecyclerView mediaRV;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final TextView noContentAvailable;

  @NonNull
  public final TextView petDetailTxt;

  @NonNull
  public final EmojiTextView selectPet;

  /**
   * Also the layout's root view, so this field and getRoot() point at the same object.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView toFav;

  @NonNull
  public final TextView toFavCount;

  @NonNull
  public final TextView userDetailTxt;

  @NonNull
  public final CircleImageView userProfileImage;

  /**
   * Parameters are alphabetical by field name, not in layout order. A subclass passing views by
   * position must match this order exactly, and since many neighbours are ImageViews or TextViews,
   * a swap would still compile.
   */
  protected FragmentPublicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addContent, ImageView cookies, TextView cookiesTxt, ImageView followers,
      TextView followersTxt, ImageView fromFav, TextView fromFavCount, RecyclerView mediaRV,
      MaterialButton more, TextView noContentAvailable, TextView petDetailTxt,
      EmojiTextView selectPet, SwipeRefreshLayout swiperefresh, TextView textView3, ImageView toFav,
      TextView toFavCount, TextView userDetailTxt, CircleImageView userProfileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContent = addContent;
    this.cookies = cookies;
    this.cookiesTxt = cookiesTxt;
    this.followers = followers;
    this.followersTxt = followersTxt;
    this.fromFav = fromFav;
    this.fromFavCount = fromFavCount;
    this.mediaRV = mediaRV;
    this.more = more;
    this.noContentAvailable = noContentAvailable;
    this.petDetailTxt = petDetailTxt;
    this.selectPet = selectPet;
    this.swiperefresh = swiperefresh;
    this.textView3 = textView3;
    this.toFav = toFav;
    this.toFavCount = toFavCount;
    this.userDetailTxt = userDetailTxt;
    this.userProfileImage = userProfileImage;
  }

  @NonNull
  public static FragmentPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_public under root, lets the inflater honour
    // attachToRoot, and binds the result.
    return ViewDataBinding.<FragmentPublicBinding>inflateInternal(inflater, R.layout.fragment_public, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublicBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return ViewDataBinding.<FragmentPublicBinding>inflateInternal(inflater, R.layout.fragment_public, null, false, component);
  }

  @NonNull
  public static FragmentPublicBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentPublicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID decides which binding class the runtime builds; the cast relies on that
    // mapping to FragmentPublicBinding.
    return (FragmentPublicBinding)bind(component, view, R.layout.fragment_public);
  }
}
