/*
 * Holds typed references to the camera screen's views: a CameraX PreviewView, the capture button,
 * three image controls and a layout guideline. inflate, with or without a parent, inflates
 * R.layout.activity_cameo and hands the result to bind, which can also take an existing root. bind
 * looks up the six views in a fixed order and throws NullPointerException naming the first absent
 * id, so a returned binding never has a null field.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iammert.library.cameravideobuttonlib.CameraVideoButton;
import com.braneria.sniffle.R;

@SuppressWarnings("unused")
public final class ActivityCameoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pickFromGallery;

  @NonNull
  public final ImageView rotateCamera;

  @NonNull
  public final ImageView switchFlashLight;

  @NonNull
  public final Guideline verticalCenterline;

  @NonNull
  public final CameraVideoButton videoCaptureButton;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityCameoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pickFromGallery, @NonNull ImageView rotateCamera,
      @NonNull ImageView switchFlashLight, @NonNull Guideline verticalCenterline,
      @NonNull CameraVideoButton videoCaptureButton, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.pickFromGallery = pickFromGallery;
    this.rotateCamera = rotateCamera;
    this.switchFlashLight = switchFlashLight;
    this.verticalCenterline = verticalCenterline;
    this.videoCaptureButton = videoCaptureButton;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so no container LayoutParams are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's LayoutParams without
    // letting the inflater attach; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cameo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id whose view
    // was missing; for example, if rotateCamera is absent the search stops there and
    // switchFlashLight is never looked up.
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

      id = R.id.switchFlashLight;
      ImageView switchFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashLight == null) {
        break missingId;
      }

      id = R.id.vertical_centerline;
      Guideline verticalCenterline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterline == null) {
        break missingId;
      }

      id = R.id.video_capture_button;
      CameraVideoButton videoCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCaptureButton == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new ActivityCameoBinding((ConstraintLayout) rootView, pickFromGallery, rotateCamera,
          switchFlashLight, verticalCenterline, videoCaptureButton, viewFinder);
    }
    // getResourceName turns the int id into its full package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
