/*
 * Declares the binding for the empty-list view: the text view field, the configurationList
 * property and static factories that inflate or attach R.layout.empty_list_view. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with the layout id. Each passes
 * DataBindingUtil's default component unless one is given. The concrete subclass does the binding
 * work once setConfigurationList is called.
 */
package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.R;
import com.elroro.core.common.ListConfigurationVO;

/**
 * Base type for the empty_list_view layout: the text shown when a list has no items, bound to
 * the list configuration (root visibility and item name).
 */
public abstract class EmptyListViewBinding extends ViewDataBinding {
  /**
   * Final and assigned once by the constructor from the views found in the layout.
   */
  @NonNull
  public final TextView tvEmptyListText;

  /**
   * Set through setConfigurationList: writing the field directly does not mark the binding dirty.
   */
  @Bindable
  protected ListConfigurationVO mConfigurationList;

  protected EmptyListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEmptyListText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmptyListText = tvEmptyListText;
  }

  /**
   * Implementations store the value and schedule a rebind, so the text and visibility change on
   * the next bindings pass, not during this call.
   */
  public abstract void setConfigurationList(@Nullable ListConfigurationVO configurationList);

  @Nullable
  public ListConfigurationVO getConfigurationList() {
    return mConfigurationList;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyListViewBinding>inflateInternal(inflater, R.layout.empty_list_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not applied.
   */
  @NonNull
  public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyListViewBinding>inflateInternal(inflater, R.layout.empty_list_view, null, false, component);
  }

  /**
   * Expects a view inflated from empty_list_view, because the cast assumes the binding found for
   * it is this type.
   */
  public static EmptyListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyListViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyListViewBinding)bind(component, view, R.layout.empty_list_view);
  }
}
