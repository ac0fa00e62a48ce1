/*
 * Binds activity_provider_flow_base to a class with one final field, providersTabs, set once in
 * the constructor. The inflate overloads build the layout through inflateInternal and the bind
 * overloads wrap a tree that already exists, all using R.layout.activity_provider_flow_base and,
 * when no component is given, DataBindingUtil's default one.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braneria.sniffle.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of activity_provider_flow_base. Only the bottom navigation is bound; the fragment
 * container is reached through R.id.container.
 */
@SuppressWarnings("unused")
public abstract class ActivityProviderFlowBaseBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView providersTabs;

  /**
   * _localFieldCount counts observed fields; none are observed in this layout.
   */
  protected ActivityProviderFlowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView providersTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.providersTabs = providersTabs;
  }

  /**
   * The views take root's layout params and are added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityProviderFlowBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProviderFlowBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, so the returned providersTabs already refers
    // to the new view.
    return ViewDataBinding.<ActivityProviderFlowBaseBinding>inflateInternal(inflater, R.layout.activity_provider_flow_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProviderFlowBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree is left unattached, as for an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProviderFlowBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProviderFlowBaseBinding>inflateInternal(inflater, R.layout.activity_provider_flow_base, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout; nothing is inflated again.
   */
  public static ActivityProviderFlowBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProviderFlowBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, which is why the cast to this type
    // holds.
    return (ActivityProviderFlowBaseBinding)bind(component, view, R.layout.activity_provider_flow_base);
  }
}
