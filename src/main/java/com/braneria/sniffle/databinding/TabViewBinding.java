/*
 * Wraps the tab_view layout, a RelativeLayout root with one TextView. inflate inflates the layout
 * and passes its root to bind, which looks up that single child. bind exposes the child as
 * txtTabName, or throws naming the id if the child is absent.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class TabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtTabName;

  private TabViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtTabName) {
    this.rootView = rootView;
    this.txtTabName = txtTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching, so the only attachment is the addView below. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabViewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // The resource id is txt_tab_name while the field is txtTabName. Code that looks the view up
      // by id must use the resource form.
      id = R.id.txt_tab_name;
      // The result is cast to TextView on assignment, so a differently typed view with this id
      // throws ClassCastException instead of breaking out.
      TextView txtTabName = ViewBindings.findChildViewById(rootView, id);
      if (txtTabName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new TabViewBinding((RelativeLayout) rootView, txtTabName);
    }
    // With only one lookup, this path always reports R.id.txt_tab_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
