/*
 * Holds typed references to the trimmer screen's views: a constraint-layout root, image-view
 * controls, two text views, a video view inside a frame wrapper, and a CustomVideoTimelinePlayView
 * from the app's own package. Callers inflate activity_snuffle_trimmer or pass an existing root to
 * bind. bind checks ten required children by id, in order, and constructs the binding only when
 * all of them resolve. Every public field is therefore non-null, and the first missing child
 * becomes a NullPointerException carrying its resource name.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;
import com.braneria.sniffle.VideoTrimmerPackage.CustomVideoTimelinePlayView;

public final class ActivitySnuffleTrimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final CustomVideoTimelinePlayView timelineView;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final ImageView trimBtn;

  @NonNull
  public final TextView trimDurAndSizeTxt;

  @NonNull
  public final TextView trimDurRangeTxt;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final FrameLayout videoViewWrapper;

  private ActivitySnuffleTrimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView playBtn, @NonNull CustomVideoTimelinePlayView timelineView,
      @NonNull ImageView toolbarLogo, @NonNull ImageView trimBtn,
      @NonNull TextView trimDurAndSizeTxt, @NonNull TextView trimDurRangeTxt,
      @NonNull VideoView videoView, @NonNull FrameLayout videoViewWrapper) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.constraintLayout2 = constraintLayout2;
    this.playBtn = playBtn;
    this.timelineView = timelineView;
    this.toolbarLogo = toolbarLogo;
    this.trimBtn = trimBtn;
    this.trimDurAndSizeTxt = trimDurAndSizeTxt;
    this.trimDurRangeTxt = trimDurRangeTxt;
    this.videoView = videoView;
    this.videoViewWrapper = videoViewWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnuffleTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnuffleTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root rather than parent; parent
    // only shapes the root's layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.activity_snuffle_trimmer, parent, false);
    // Requires a non-null parent when attachToParent is true; the add happens before bind, so the
    // view stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnuffleTrimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.timelineView;
      // The layout element for this id must be the custom timeline class or a subclass; the typed
      // assignment casts, so another view class with the same id throws ClassCastException instead
      // of reading as missing.
      CustomVideoTimelinePlayView timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }

      id = R.id.toolbarLogo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.trimBtn;
      ImageView trimBtn = ViewBindings.findChildViewById(rootView, id);
      if (trimBtn == null) {
        break missingId;
      }

      id = R.id.trimDurAndSizeTxt;
      TextView trimDurAndSizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (trimDurAndSizeTxt == null) {
        break missingId;
      }

      id = R.id.trimDurRangeTxt;
      TextView trimDurRangeTxt = ViewBindings.findChildViewById(rootView, id);
      if (trimDurRangeTxt == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoViewWrapper;
      FrameLayout videoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoViewWrapper == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; all ten children
      // were already checked non-null above.
      return new ActivitySnuffleTrimmerBinding((ConstraintLayout) rootView, backBtn,
          constraintLayout2, playBtn, timelineView, toolbarLogo, trimBtn, trimDurAndSizeTxt,
          trimDurRangeTxt, videoView, videoViewWrapper);
    }
    // Reached only through a break, with id left at the first lookup that failed; for example, a
    // layout without videoView produces a message ending in ":id/videoView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
