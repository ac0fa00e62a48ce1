/*
 * Wraps the test_layout layout, a FrameLayout root holding two ImageViews and a CameraVideoButton
 * from the imported cameravideobuttonlib library. inflate inflates the layout and passes its root
 * to bind, which resolves pickFromGallery, rotateCamera and video_capture_button in that order. If
 * any of them is absent, bind throws a NullPointerException carrying that child's resource name.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iammert.library.cameravideobuttonlib.CameraVideoButton;
import com.braneria.sniffle.R;

public final class TestLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pickFromGallery;

  @NonNull
  public final ImageView rotateCamera;

  @NonNull
  public final CameraVideoButton videoCaptureButton;

  private TestLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView pickFromGallery,
      @NonNull ImageView rotateCamera, @NonNull CameraVideoButton videoCaptureButton) {
    this.rootView = rootView;
    this.pickFromGallery = pickFromGallery;
    this.rotateCamera = rotateCamera;
    this.videoCaptureButton = videoCaptureButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the addView below attaches it exactly once when
    // requested. With a null parent and attachToParent true, it throws there.
    View root = inflater.inflate(R.layout.test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Because id is set before each lookup, it always names the most recent one. If
    // pickFromGallery and rotateCamera exist but video_capture_button does not, the error names
    // video_capture_button.
    missingId: {
      id = R.id.pickFromGallery;
      ImageView pickFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (pickFromGallery == null) {
        break missingId;
      }

      id = R.id.rotateCamera;
      ImageView rotateCamera = ViewBindings.findChildViewById(rootView, id);
      if (rotateCamera == null) {
        break missingId;
      }

      // The resource id video_capture_button is exposed as the field videoCaptureButton.
      id = R.id.video_capture_button;
      // The generic lookup is cast to CameraVideoButton on assignment, so a plain view with this
      // id throws ClassCastException rather than breaking out.
      CameraVideoButton videoCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCaptureButton == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast requires a FrameLayout root.
      return new TestLayoutBinding((FrameLayout) rootView, pickFromGallery, rotateCamera,
          videoCaptureButton);
    }
    // The id left by the failed lookup is mapped to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
