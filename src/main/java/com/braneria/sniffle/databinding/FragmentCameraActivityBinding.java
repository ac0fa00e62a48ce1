/*
 * Holds typed references to the views of the fragment_camera_activity layout: a CameraX
 * PreviewView and four ImageViews under a FrameLayout root. inflate builds the view tree and
 * passes it to bind, which resolves each child by id and throws an exception naming the first
 * absent one.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class FragmentCameraActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView pickFromGallery;

  @NonNull
  public final ImageView rotateCamera;

  @NonNull
  public final ImageView switchFlashLight;

  private FragmentCameraActivityBinding(@NonNull FrameLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull ImageView imageView9,
      @NonNull ImageView pickFromGallery, @NonNull ImageView rotateCamera,
      @NonNull ImageView switchFlashLight) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.imageView9 = imageView9;
    this.pickFromGallery = pickFromGallery;
    this.rotateCamera = rotateCamera;
    this.switchFlashLight = switchFlashLight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view directly; a given parent only supplies layout params
    // until addView runs. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_camera_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cameraPreview, imageView9, pickFromGallery, rotateCamera,
    // switchFlashLight. id always holds the last id tried, so after a break it names the missing
    // view.
    missingId: {
      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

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

      // Reached only once all five lookups have returned non-null, which is what lets the fields
      // carry NonNull.
      return new FragmentCameraActivityBinding((FrameLayout) rootView, cameraPreview, imageView9,
          pickFromGallery, rotateCamera, switchFlashLight);
    }
    // getResourceName turns the id into its qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
