/*
 * Exposes the SMS step's PIN keyboard as a non-null field and holds the PinRecoveryViewModel
 * variable. Each static inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_pin_recovery_step_sms layout id, using the default
 * component unless one is given; FragmentPinRecoveryStepSmsBindingImpl supplies setViewModel.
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
 * Binding for R.layout.fragment_pin_recovery_step_sms, in the form of the generated bindings.
 */
public abstract class FragmentPinRecoveryStepSmsBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView pinKeyboardWrapper;

  @Bindable
  protected PinRecoveryViewModel mViewModel;

  protected FragmentPinRecoveryStepSmsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView pinKeyboardWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinKeyboardWrapper = pinKeyboardWrapper;
  }

  /**
   * The subclass only stores the model and marks it dirty, since its executeBindings reads nothing
   * from it.
   */
  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPinRecoveryStepSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinRecoveryStepSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryStepSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the runtime builds the binding class registered for this layout id.
    return (FragmentPinRecoveryStepSmsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_recovery_step_sms, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryStepSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view for the caller to add.
    return (FragmentPinRecoveryStepSmsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_recovery_step_sms, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating again.
   */
  public static FragmentPinRecoveryStepSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinRecoveryStepSmsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPinRecoveryStepSmsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_pin_recovery_step_sms);
  }
}
