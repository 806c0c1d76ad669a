/*
 * Declares the success screen's binding: view fields for the rows list, the continue container and
 * its button, a viewModel property, and static factories for R.layout.fragment_generic_success.
 * The factories go through ViewDataBinding with DataBindingUtil's default component unless one is
 * passed. The constructor sets the view fields once. The view model is only stored and read back.
 */
package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.R;
import com.elroro.coreui.operationsuccess.GenericSuccessViewModel;

/**
 * Base type for the fragment_generic_success layout: the success rows list and the fixed bottom
 * button, with the success screen's view model.
 */
public abstract class FragmentGenericSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btFlatButton;

  /**
   * Typed as a FrameLayout, so only View and ViewGroup methods apply to it.
   */
  @NonNull
  public final FrameLayout btnContinue;

  /**
   * Nothing in this binding sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvSuccessRows;

  /**
   * Set through setViewModel: writing the field directly does not mark the binding dirty.
   */
  @Bindable
  protected GenericSuccessViewModel mViewModel;

  protected FragmentGenericSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btFlatButton,
      FrameLayout btnContinue,
      RecyclerView rvSuccessRows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFlatButton = btFlatButton;
    this.btnContinue = btnContinue;
    this.rvSuccessRows = rvSuccessRows;
  }

  /**
   * getViewModel returns the last value passed here, or null if none was set.
   */
  public abstract void setViewModel(@Nullable GenericSuccessViewModel viewModel);

  @Nullable
  public GenericSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGenericSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGenericSuccessBinding>inflateInternal(inflater, R.layout.fragment_generic_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenericSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view, which the caller must add to a parent.
    return ViewDataBinding.<FragmentGenericSuccessBinding>inflateInternal(inflater, R.layout.fragment_generic_success, null, false, component);
  }

  public static FragmentGenericSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenericSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_generic_success.
    return (FragmentGenericSuccessBinding)bind(component, view, R.layout.fragment_generic_success);
  }
}
