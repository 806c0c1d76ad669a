/*
 * Exposes the phone step's continue button and phone input as non-null fields, and holds the
 * PinRecoveryViewModel variable for the layout's expressions. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * and the data-binding runtime builds the concrete subclass,
 * FragmentPinRecoveryStepPhoneBindingImpl, which implements setViewModel.
 */
package com.braroto.pinrecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.pinrecovery.R;
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel;

/**
 * Binding for R.layout.fragment_pin_recovery_step_phone, in the form of the generated bindings.
 */
public abstract class FragmentPinRecoveryStepPhoneBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnContinue;

  @NonNull
  public final com.teldelix.widgets.components.inputPhoneViewWrapper.InputPhonePrefixesWrapperView inputPhoneView;

  @Bindable
  protected PinRecoveryViewModel mViewModel;

  protected FragmentPinRecoveryStepPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnContinue, com.teldelix.widgets.components.inputPhoneViewWrapper.InputPhonePrefixesWrapperView inputPhoneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.inputPhoneView = inputPhoneView;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
   * deprecated ones.
   */
  @NonNull
  public static FragmentPinRecoveryStepPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinRecoveryStepPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryStepPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the runtime builds the binding class registered for this layout id.
    return (FragmentPinRecoveryStepPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_recovery_step_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryStepPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container; the caller
    // attaches it.
    return (FragmentPinRecoveryStepPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_recovery_step_phone, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentPinRecoveryStepPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinRecoveryStepPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPinRecoveryStepPhoneBinding)ViewDataBinding.bind(component, view, R.layout.fragment_pin_recovery_step_phone);
  }
}
