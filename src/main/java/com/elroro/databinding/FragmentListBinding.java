/*
 * Declares the list screen's binding: the progress bar, the list and the two included bindings as
 * final fields, the configurationList property and static factories for R.layout.fragment_list.
 * One configuration drives the whole screen. The concrete binding applies its list and progress
 * visibility and passes the same object on to the empty and error includes while binding.
 */
package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.R;
import com.elroro.core.common.ListConfigurationVO;

/**
 * Base type for the fragment_list layout: the list, its progress bar and the included empty and
 * error views, all driven by one list configuration.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
  /**
   * Its visibility is set from configurationList.progressVisibility on each bindings pass after a
   * change.
   */
  @NonNull
  public final ProgressBar pbList;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The included binding for the empty view. It receives this binding's configuration, so there is
   * no need to set one on it separately.
   */
  @NonNull
  public final EmptyListViewBinding vEmptyList;

  /**
   * Works like vEmptyList for the error view, including the lifecycle owner and pending-work
   * checks.
   */
  @NonNull
  public final ErrorListViewBinding vErrorList;

  /**
   * Set through setConfigurationList: writing the field directly does not mark the binding dirty.
   */
  @Bindable
  protected ListConfigurationVO mConfigurationList;

  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbList,
      RecyclerView rvList,
      EmptyListViewBinding vEmptyList,
      ErrorListViewBinding vErrorList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbList = pbList;
    this.rvList = rvList;
    this.vEmptyList = vEmptyList;
    this.vErrorList = vErrorList;
  }

  /**
   * With null, the list and the progress bar both get visibility 0, so both show.
   */
  public abstract void setConfigurationList(@Nullable ListConfigurationVO configurationList);

  @Nullable
  public ListConfigurationVO getConfigurationList() {
    return mConfigurationList;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, null, false, component);
  }

  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_list, including both includes.
    return (FragmentListBinding)bind(component, view, R.layout.fragment_list);
  }
}
