/*
 * Holds the 17 views of activity_public_profile as final public fields and offers static factories
 * that either inflate the layout or wrap an already inflated root view. Each inflate overload
 * without a component passes DataBindingUtil.getDefaultComponent() to the matching deprecated
 * overload, which calls inflateInternal with the layout id. bind does the same through the
 * ViewDataBinding bind helper. The concrete subclass fills every field once in its constructor, so
 * callers read them directly and the references never change afterwards.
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

/**
 * Views of activity_public_profile, the profile screen of another user (or of the signed-in user
 * when opened from the own profile).
 */
@SuppressWarnings("unused")
public abstract class ActivityPublicProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chat;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final ImageView favBtn;

  @NonNull
  public final TextView favPetDetailTxt;

  @NonNull
  public final TextView fromFavCount;

  @NonNull
  public final RecyclerView mediaRV;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView noContentAvailable;

  @NonNull
  public final TextView pCookiesTxt;

  @NonNull
  public final TextView petDetailTxt;

  @NonNull
  public final TextView selectPet;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toFavCount;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView userDetailTxt;

  @NonNull
  public final ImageView userProfileImage;

  /**
   * Parameters follow the field names in alphabetical order, not the slot numbers of the concrete
   * class. That class's constructor must cast and pass each view in exactly this order.
   */
  protected ActivityPublicProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chat, TextView editProfile, ImageView favBtn, TextView favPetDetailTxt,
      TextView fromFavCount, RecyclerView mediaRV, TextView more, ImageView moreBtn,
      TextView noContentAvailable, TextView pCookiesTxt, TextView petDetailTxt, TextView selectPet,
      TextView title, TextView toFavCount, ImageView toolbarLogo, TextView userDetailTxt,
      ImageView userProfileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chat = chat;
    this.editProfile = editProfile;
    this.favBtn = favBtn;
    this.favPetDetailTxt = favPetDetailTxt;
    this.fromFavCount = fromFavCount;
    this.mediaRV = mediaRV;
    this.more = more;
    this.moreBtn = moreBtn;
    this.noContentAvailable = noContentAvailable;
    this.pCookiesTxt = pCookiesTxt;
    this.petDetailTxt = petDetailTxt;
    this.selectPet = selectPet;
    this.title = title;
    this.toFavCount = toFavCount;
    this.toolbarLogo = toolbarLogo;
    this.userDetailTxt = userDetailTxt;
    this.userProfileImage = userProfileImage;
  }

  @NonNull
  public static ActivityPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_public_profile and returns the binding created
    // for its root view, cast to this type.
    return ViewDataBinding.<ActivityPublicProfileBinding>inflateInternal(inflater, R.layout.activity_public_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached and without parent
    // layout parameters until the caller attaches it.
    return ViewDataBinding.<ActivityPublicProfileBinding>inflateInternal(inflater, R.layout.activity_public_profile, null, false, component);
  }

  public static ActivityPublicProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublicProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the helper which binding class to build around view, which must be the
    // root of an inflated activity_public_profile.
    return (ActivityPublicProfileBinding)bind(component, view, R.layout.activity_public_profile);
  }
}
