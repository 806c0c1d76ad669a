/*
 * Holds the views and view model of the fragment_pin_recovery_step_last_digits layout and offers
 * static factories that inflate the layout or bind an already inflated view through
 * ViewDataBinding, returning this type. A subclass supplies the located views to the constructor
 * and implements setViewModel, whose stored model getViewModel returns.
 */
package com.braroto.pinrecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.pinrecovery.R;
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel;
import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentPinRecoveryStepLastDigitsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final LottieAnimationView ivUsuario;

  @NonNull
  public final ConstraintLayout lastCardDigitsHeader;

  @NonNull
  public final PinKeyboardWrapperView pinKeyboardWrapper;

  @NonNull
  public final TextView tvTextoAyudaUsuario;

  @NonNull
  public final TextView tvTituloUsuario;

  /**
   * Written by the subclass's setViewModel and null until then, so callers of getViewModel must
   * allow null.
   */
  @Bindable
  public PinRecoveryViewModel mViewModel;

  /**
   * FragmentPinRecoveryStepLastDigitsBindingImpl passes bindings slots 1, 3, 2, 6, 5 and 4 in this
   * parameter order, so reordering the parameters here needs the same change there.
   */
  public FragmentPinRecoveryStepLastDigitsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, LottieAnimationView ivUsuario,
      ConstraintLayout lastCardDigitsHeader, PinKeyboardWrapperView pinKeyboardWrapper,
      TextView tvTextoAyudaUsuario, TextView tvTituloUsuario) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ivUsuario = ivUsuario;
    this.lastCardDigitsHeader = lastCardDigitsHeader;
    this.pinKeyboardWrapper = pinKeyboardWrapper;
    this.tvTextoAyudaUsuario = tvTextoAyudaUsuario;
    this.tvTituloUsuario = tvTituloUsuario;
  }

  /**
   * Null is allowed; the subclass stores it and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPinRecoveryStepLastDigitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and attachToRoot false, through the
    // two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinRecoveryStepLastDigitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated layout its layout parameters and, if attachToRoot is true, receives
    // it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinRecoveryStepLastDigitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPinRecoveryStepLastDigitsBinding>inflateInternal(inflater, R.layout.fragment_pin_recovery_step_last_digits, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPinRecoveryStepLastDigitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPinRecoveryStepLastDigitsBinding>inflateInternal(inflater, R.layout.fragment_pin_recovery_step_last_digits, null, false, component);
  }

  public static FragmentPinRecoveryStepLastDigitsBinding bind(@NonNull View view) {
    // Binds an existing view inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinRecoveryStepLastDigitsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding built for view; the result is cast to this type.
    return (FragmentPinRecoveryStepLastDigitsBinding)bind(component, view, R.layout.fragment_pin_recovery_step_last_digits);
  }
}
