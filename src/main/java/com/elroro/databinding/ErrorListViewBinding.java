/*
 * Declares the binding for the error-list view: the icon field, the configurationList property and
 * static factories for R.layout.error_list_view. Inflate overloads without a component fill in
 * DataBindingUtil's default, and those that take a parent also forward attachToRoot. bind attaches
 * to a view that is already inflated. The subclass reacts when setConfigurationList is called.
 */
package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.R;
import com.elroro.core.common.ListConfigurationVO;

/**
 * Base type for the error_list_view layout: the icon and text shown when a list failed to load,
 * bound to the list configuration (root visibility and error icon).
 */
public abstract class ErrorListViewBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so callers can hold it for the binding's lifetime.
   */
  @NonNull
  public final ImageView ivErrorListIcon;

  /**
   * Set through setConfigurationList: writing the field directly does not mark the binding dirty.
   */
  @Bindable
  protected ListConfigurationVO mConfigurationList;

  protected ErrorListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivErrorListIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivErrorListIcon = ivErrorListIcon;
  }

  /**
   * Null is accepted; implementations then show the root and pass resource 0 to the icon adapter.
   */
  public abstract void setConfigurationList(@Nullable ListConfigurationVO configurationList);

  @Nullable
  public ListConfigurationVO getConfigurationList() {
    return mConfigurationList;
  }

  @NonNull
  public static ErrorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorListViewBinding>inflateInternal(inflater, R.layout.error_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view comes back detached.
    return ViewDataBinding.<ErrorListViewBinding>inflateInternal(inflater, R.layout.error_list_view, null, false, component);
  }

  public static ErrorListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from error_list_view.
    return (ErrorListViewBinding)bind(component, view, R.layout.error_list_view);
  }
}
