/*
 * Wraps the fragment_provider_list layout so callers reach its seven child views through typed
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind, and bind is the only caller of the private constructor. bind checks every required
 * child and throws with the missing resource's name rather than returning a partly filled object.
 * getRoot hands back the ConstraintLayout that the whole tree hangs from.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;

@SuppressWarnings("unused")
public final class FragmentProviderListBinding implements ViewBinding {
  /**
   * Outer view of the layout, kept private and reached only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView hamburgerIcon;

  @NonNull
  public final MaterialButton offlinebtn;

  @NonNull
  public final MaterialButton onlineBtn;

  @NonNull
  public final RecyclerView providerRV;

  @NonNull
  public final TextView statusAvailableJob;

  @NonNull
  public final TextView upload;

  private FragmentProviderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView hamburgerIcon,
      @NonNull MaterialButton offlinebtn, @NonNull MaterialButton onlineBtn,
      @NonNull RecyclerView providerRV, @NonNull TextView statusAvailableJob,
      @NonNull TextView upload) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.hamburgerIcon = hamburgerIcon;
    this.offlinebtn = offlinebtn;
    this.onlineBtn = onlineBtn;
    this.providerRV = providerRV;
    this.statusAvailableJob = statusAvailableJob;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProviderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProviderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the returned view is the
    // layout's own root rather than the parent; passing parent still lets the inflater build
    // layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_provider_list, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; attachToParent true with a null parent fails
      // here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProviderListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup leaves this labeled block with id still holding the resource that was not
    // found. For example, if hamburgerIcon is absent, id is R.id.hamburgerIcon and the
    // constraintLayout2 already found is dropped.
    missingId: {
      id = R.id.constraintLayout2;
      // findChildViewById searches below rootView; the cast throws ClassCastException if a view
      // with this ID exists but has another type.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.hamburgerIcon;
      ImageView hamburgerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hamburgerIcon == null) {
        break missingId;
      }

      id = R.id.offlinebtn;
      MaterialButton offlinebtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (offlinebtn == null) {
        break missingId;
      }

      id = R.id.onlineBtn;
      MaterialButton onlineBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (onlineBtn == null) {
        break missingId;
      }

      id = R.id.providerRV;
      RecyclerView providerRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (providerRV == null) {
        break missingId;
      }

      id = R.id.statusAvailableJob;
      TextView statusAvailableJob = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusAvailableJob == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes the layout's top element
      // is a ConstraintLayout.
      return new FragmentProviderListBinding((ConstraintLayout) rootView, constraintLayout2,
          hamburgerIcon, offlinebtn, onlineBtn, providerRV, statusAvailableJob, upload);
    }
    // Turns the numeric ID into its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
