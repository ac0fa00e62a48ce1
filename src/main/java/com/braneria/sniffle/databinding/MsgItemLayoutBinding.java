/*
 * Wraps a RelativeLayout-rooted layout and exposes thirteen required descendants as final fields:
 * five text views, two RoundedImageViews, two nested RelativeLayouts, two Google Maps MapViews and
 * two ContentLoadingProgressBars. Both inflate overloads inflate the layout and pass its root to
 * bind, which can also wrap a view inflated elsewhere. bind looks the thirteen IDs up in a fixed
 * order and constructs the object only when all are present, so no field is ever null.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.braneria.sniffle.R;
import com.braneria.sniffle.Utils.RoundedImageView;

public final class MsgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView itemImgL;

  @NonNull
  public final RoundedImageView itemImgR;

  @NonNull
  public final RelativeLayout itemLayoutL;

  @NonNull
  public final RelativeLayout itemLayoutR;

  @NonNull
  public final TextView itemMsgL;

  @NonNull
  public final TextView itemMsgLtime;

  @NonNull
  public final TextView itemMsgR;

  @NonNull
  public final TextView itemMsgRtime;

  /**
   * A MapView renders nothing until its owner forwards lifecycle calls such as onCreate and
   * onResume to it. This binding only holds the reference and forwards none of them.
   */
  @NonNull
  public final MapView mapViewL;

  @NonNull
  public final MapView mapViewR;

  @NonNull
  public final TextView msgTime;

  /**
   * ContentLoadingProgressBar's show() and hide() apply a delay before showing and a minimum
   * display time. Setting visibility directly skips both.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBarOther;

  @NonNull
  public final ContentLoadingProgressBar progressBarSelf;

  /**
   * Private and called only at the end of bind, with the thirteen views in the same order they are
   * looked up.
   */
  private MsgItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView itemImgL, @NonNull RoundedImageView itemImgR,
      @NonNull RelativeLayout itemLayoutL, @NonNull RelativeLayout itemLayoutR,
      @NonNull TextView itemMsgL, @NonNull TextView itemMsgLtime, @NonNull TextView itemMsgR,
      @NonNull TextView itemMsgRtime, @NonNull MapView mapViewL, @NonNull MapView mapViewR,
      @NonNull TextView msgTime, @NonNull ContentLoadingProgressBar progressBarOther,
      @NonNull ContentLoadingProgressBar progressBarSelf) {
    this.rootView = rootView;
    this.itemImgL = itemImgL;
    this.itemImgR = itemImgR;
    this.itemLayoutL = itemLayoutL;
    this.itemLayoutR = itemLayoutR;
    this.itemMsgL = itemMsgL;
    this.itemMsgLtime = itemMsgLtime;
    this.itemMsgR = itemMsgR;
    this.itemMsgRtime = itemMsgRtime;
    this.mapViewL = mapViewL;
    this.mapViewR = mapViewR;
    this.msgTime = msgTime;
    this.progressBarOther = progressBarOther;
    this.progressBarSelf = progressBarSelf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false in the inflate call, so the inflater only uses parent for layout
   * parameters. The explicit addView runs only for a true attachToParent and then needs parent to
   * be non-null.
   */
  @NonNull
  public static MsgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With thirteen lookups, the stop point decides the message. If both RoundedImageViews and
    // both RelativeLayouts are found but item_msg_l is absent, id is R.id.item_msg_l at the break
    // and the eight later views are never searched.
    missingId: {
      id = R.id.item_img_l;
      RoundedImageView itemImgL = ViewBindings.findChildViewById(rootView, id);
      if (itemImgL == null) {
        break missingId;
      }

      id = R.id.item_img_r;
      RoundedImageView itemImgR = ViewBindings.findChildViewById(rootView, id);
      if (itemImgR == null) {
        break missingId;
      }

      id = R.id.item_layout_l;
      RelativeLayout itemLayoutL = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutL == null) {
        break missingId;
      }

      id = R.id.item_layout_r;
      RelativeLayout itemLayoutR = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutR == null) {
        break missingId;
      }

      id = R.id.item_msg_l;
      TextView itemMsgL = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgL == null) {
        break missingId;
      }

      id = R.id.item_msg_ltime;
      TextView itemMsgLtime = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgLtime == null) {
        break missingId;
      }

      id = R.id.item_msg_r;
      TextView itemMsgR = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgR == null) {
        break missingId;
      }

      id = R.id.item_msg_rtime;
      TextView itemMsgRtime = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgRtime == null) {
        break missingId;
      }

      id = R.id.mapView_L;
      // The found view is assigned as a MapView, so a different class under R.id.mapView_L throws
      // ClassCastException at this line rather than a missing-view error.
      MapView mapViewL = ViewBindings.findChildViewById(rootView, id);
      if (mapViewL == null) {
        break missingId;
      }

      id = R.id.mapView_R;
      MapView mapViewR = ViewBindings.findChildViewById(rootView, id);
      if (mapViewR == null) {
        break missingId;
      }

      id = R.id.msgTime;
      TextView msgTime = ViewBindings.findChildViewById(rootView, id);
      if (msgTime == null) {
        break missingId;
      }

      id = R.id.progressBarOther;
      ContentLoadingProgressBar progressBarOther = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOther == null) {
        break missingId;
      }

      id = R.id.progressBarSelf;
      ContentLoadingProgressBar progressBarSelf = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSelf == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a
      // RelativeLayout or this throws after all thirteen lookups pass.
      return new MsgItemLayoutBinding((RelativeLayout) rootView, itemImgL, itemImgR, itemLayoutL,
          itemLayoutR, itemMsgL, itemMsgLtime, itemMsgR, itemMsgRtime, mapViewL, mapViewR, msgTime,
          progressBarOther, progressBarSelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
