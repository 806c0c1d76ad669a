/*
 * Declares typed fields for the searchable-country layout as a data-binding class: a
 * ConstraintLayout container, checked and icon images, and a name text. Every static factory ends
 * in ViewDataBinding, passing R.layout.view_searchable_country and a binding component. The
 * component is DataBindingUtil's default one when the caller gives none, and what comes back is
 * cast to this type.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelix.widgetsdemo.R;

public abstract class ViewSearchableCountryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Receives the views already resolved by a subclass, together with the local field count
   * ViewDataBinding tracks for observed fields.
   */
  public ViewSearchableCountryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView ivChecked, ImageView ivIcon,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivChecked = ivChecked;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ViewSearchableCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchableCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only fill in the default component and forward to the
    // deprecated ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchableCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewSearchableCountryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_searchable_country, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewSearchableCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attaching, so the returned binding's root is detached from any
    // view tree.
    return (ViewSearchableCountryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_searchable_country, null, false, component);
  }

  public static ViewSearchableCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchableCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout; the cast throws ClassCastException if the
    // binding built for it is of another type.
    return (ViewSearchableCountryBinding)ViewDataBinding.bind(component, view, R.layout.view_searchable_country);
  }
}
