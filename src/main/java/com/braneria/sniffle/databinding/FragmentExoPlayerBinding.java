/*
 * Holds typed references to the twelve id-bearing views of the fragment_exo_player layout,
 * including an ExoPlayer PlayerView and the project's ExpandableTextView, each assigned once in
 * the protected constructor. The static inflate overloads create the tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated forms that do the
 * work.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.braneria.sniffle.R;
import com.braneria.sniffle.customviews.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract; FragmentExoPlayerBindingImpl fills these fields from the inflated views.
 */
public abstract class FragmentExoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableTextView captiontxt;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView cookie;

  @NonNull
  public final TextView cookiesCount;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView shareContent;

  @NonNull
  public final ImageView soundOnOFF;

  @NonNull
  public final ImageView streamImage;

  @NonNull
  public final CircleImageView streamerProfile;

  /**
   * Arguments arrive in field order and must be non-null. _localFieldCount is how many observable
   * objects the base class may watch.
   */
  protected FragmentExoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableTextView captiontxt, ImageView comment, TextView commentCount, ImageView cookie,
      TextView cookiesCount, LinearLayout linearLayout8, PlayerView playerView,
      ProgressBar progressBar, ImageView shareContent, ImageView soundOnOFF, ImageView streamImage,
      CircleImageView streamerProfile) {
    // The base class is set up first because it owns the root view and rebind scheduling.
    super(_bindingComponent, _root, _localFieldCount);
    this.captiontxt = captiontxt;
    this.comment = comment;
    this.commentCount = commentCount;
    this.cookie = cookie;
    this.cookiesCount = cookiesCount;
    this.linearLayout8 = linearLayout8;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.shareContent = shareContent;
    this.soundOnOFF = soundOnOFF;
    this.streamImage = streamImage;
    this.streamerProfile = streamerProfile;
  }

  /**
   * When attachToRoot is true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_exo_player selects which binding the library builds, and the type argument
    // fixes the return type.
    return ViewDataBinding.<FragmentExoPlayerBinding>inflateInternal(inflater, R.layout.fragment_exo_player, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the returned root is detached and has no container layout parameters.
   */
  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Gives the same detached result as inflate(inflater), but with a caller-chosen component.
    return ViewDataBinding.<FragmentExoPlayerBinding>inflateInternal(inflater, R.layout.fragment_exo_player, null, false, component);
  }

  /**
   * For a view already inflated from fragment_exo_player, using the default component.
   */
  @NonNull
  public static FragmentExoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (FragmentExoPlayerBinding)bind(component, view, R.layout.fragment_exo_player);
  }
}
