/*
 * Binds the fragment_messages layout to typed fields: a RecyclerView, a TextView and a
 * SwipeRefreshLayout under a ConstraintLayout root. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up each required child by id and calls the private constructor
 * only when all three were found. A missing child ends in a NullPointerException that names its
 * resource, so a returned binding never holds a null field.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class FragmentMessagesBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView chatRv;

  @androidx.annotation.NonNull
  public final android.widget.TextView noDataDes;

  @androidx.annotation.NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh;

  private FragmentMessagesBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView chatRv,
      @androidx.annotation.NonNull android.widget.TextView noDataDes,
      @androidx.annotation.NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.chatRv = chatRv;
    this.noDataDes = noDataDes;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentMessagesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentMessagesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params, and the attach is left to
    // the explicit addView below; passing attachToParent true with a null parent therefore throws.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentMessagesBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first absence. If chatRv exists but noDataDes
    // does not, id still holds R.id.noDataDes when the block is left, and that is the id reported.
    missingId: {
      id = R.id.chatRv;
      androidx.recyclerview.widget.RecyclerView chatRv = ViewBindings.findChildViewById(rootView, id);
      if (chatRv == null) {
        break missingId;
      }

      id = R.id.noDataDes;
      android.widget.TextView noDataDes = ViewBindings.findChildViewById(rootView, id);
      if (noDataDes == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentMessagesBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, chatRv,
          noDataDes, swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
