/*
 * Typed binding for the first provisioning step. It exposes the start button, the device-model
 * text and the ProvisionViewModel variable, plus inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_provision_step1. Those pass the
 * module mapper's tag check and return a FragmentProvisionStep1BindingImpl. The abstract
 * setViewModel lets that subclass flag and schedule the rebind.
 */
package com.braroto.provision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.R;
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel;

/**
 * Binding for R.layout.fragment_provision_step1, in the form of the generated bindings.
 */
public abstract class FragmentProvisionStep1Binding extends ViewDataBinding {
  /**
   * Set from index 2 of the subclass's mapped views.
   */
  @NonNull
  public final Button btnProvisionStart;

  /**
   * Set from index 1 of the mapped views. Its text comes from the view model's device-model
   * LiveData.
   */
  @NonNull
  public final TextView tvProvisionDeviceModel;

  @Bindable
  protected ProvisionViewModel mViewModel;

  protected FragmentProvisionStep1Binding(Object _bindingComponent, View _root, int _localFieldCount, Button btnProvisionStart, TextView tvProvisionDeviceModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProvisionStart = btnProvisionStart;
    this.tvProvisionDeviceModel = tvProvisionDeviceModel;
  }

  public abstract void setViewModel(@Nullable ProvisionViewModel viewModel);

  @Nullable
  public ProvisionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null when none was set.
   */
  @NonNull
  public static FragmentProvisionStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProvisionStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overloads above, which pass the default component here.
   */
  @Deprecated
  @NonNull
  public static FragmentProvisionStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentProvisionStep1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProvisionStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return (FragmentProvisionStep1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step1, null, false, component);
  }

  public static FragmentProvisionStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProvisionStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // A view whose tag does not name this layout makes the mapper throw IllegalArgumentException.
    return (FragmentProvisionStep1Binding)ViewDataBinding.bind(component, view, R.layout.fragment_provision_step1);
  }
}
