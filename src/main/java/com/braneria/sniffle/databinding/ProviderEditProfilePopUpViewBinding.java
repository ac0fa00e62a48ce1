/*
 * Binds the provider_edit_profile_pop_up_view layout, whose root is a BubbleLayout from the
 * com.daasuu.bl library, and its five TextView children. Both inflate methods create the view tree
 * and pass it to bind. bind resolves the children one by one and throws on the first that is
 * absent. A complete set goes to the private constructor, and the resulting fields and getRoot
 * give callers typed access without their own findViewById calls.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.braneria.sniffle.R;

public final class ProviderEditProfilePopUpViewBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final TextView editProviderDetails;

  @NonNull
  public final TextView editProviderPublicProfile;

  @NonNull
  public final TextView switchToPetUser;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView2s0;

  /**
   * textView20 and textView2s0 are distinct IDs with distinct fields, and both must be present for
   * bind to reach this constructor.
   */
  private ProviderEditProfilePopUpViewBinding(@NonNull BubbleLayout rootView,
      @NonNull TextView editProviderDetails, @NonNull TextView editProviderPublicProfile,
      @NonNull TextView switchToPetUser, @NonNull TextView textView20,
      @NonNull TextView textView2s0) {
    this.rootView = rootView;
    this.editProviderDetails = editProviderDetails;
    this.editProviderPublicProfile = editProviderPublicProfile;
    this.switchToPetUser = switchToPetUser;
    this.textView20 = textView20;
    this.textView2s0 = textView2s0;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderEditProfilePopUpViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached BubbleLayout with no container supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderEditProfilePopUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets it build layout params for the root, while the false
    // flag keeps it from attaching; the manual addView below does that, and it fails on a null
    // parent.
    View root = inflater.inflate(R.layout.provider_edit_profile_pop_up_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderEditProfilePopUpViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and id is updated before each one, so the exception names
    // only the first missing view; if editProviderPublicProfile is missing, switchToPetUser and
    // the two text views are never searched for.
    missingId: {
      id = R.id.editProviderDetails;
      // findChildViewById looks through the descendants of rootView, so a matching ID on rootView
      // itself is not found.
      TextView editProviderDetails = ViewBindings.findChildViewById(rootView, id);
      if (editProviderDetails == null) {
        break missingId;
      }

      id = R.id.editProviderPublicProfile;
      TextView editProviderPublicProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProviderPublicProfile == null) {
        break missingId;
      }

      id = R.id.switchToPetUser;
      TextView switchToPetUser = ViewBindings.findChildViewById(rootView, id);
      if (switchToPetUser == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView2s0;
      TextView textView2s0 = ViewBindings.findChildViewById(rootView, id);
      if (textView2s0 == null) {
        break missingId;
      }

      // bind only accepts a BubbleLayout root; another root type throws ClassCastException here
      // after all five lookups have succeeded.
      return new ProviderEditProfilePopUpViewBinding((BubbleLayout) rootView, editProviderDetails,
          editProviderPublicProfile, switchToPetUser, textView20, textView2s0);
    }
    // The numeric id is resolved through the root's resources to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
