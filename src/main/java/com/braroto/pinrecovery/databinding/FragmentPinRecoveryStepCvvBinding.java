/*
 * Declares the binding for fragment_pin_recovery_step_cvv. It exposes a continue button, a header
 * ConstraintLayout, a Lottie animation view, a PIN keyboard wrapper and two text views, plus a
 * bindable PinRecoveryViewModel held in mViewModel. The static inflate and bind methods use the
 * default component when none is given and let ViewDataBinding build the concrete binding for the
 * layout id. setViewModel is abstract, so any dirty tracking or rebinding is up to the
 * implementation.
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

public abstract class FragmentPinRecoveryStepCvvBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout cvvHeader;

  @NonNull
  public final LottieAnimationView ivUsuario;

  @NonNull
  public final PinKeyboardWrapperView pinKeyboardWrapper;

  @NonNull
  public final TextView tvTextoAyudaUsuario;

  @NonNull
  public final TextView tvTituloUsuario;

  @Bindable
  public PinRecoveryViewModel mViewModel;

  public FragmentPinRecoveryStepCvvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, ConstraintLayout cvvHeader,
      LottieAnimationView ivUsuario, PinKeyboardWrapperView pinKeyboardWrapper,
      TextView tvTextoAyudaUsuario, TextView tvTituloUsuario) {
    // _localFieldCount sets how many observable slots the base class reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cvvHeader = cvvHeader;
    this.ivUsuario = ivUsuario;
    this.pinKeyboardWrapper = pinKeyboardWrapper;
    this.tvTextoAyudaUsuario = tvTextoAyudaUsuario;
    this.tvTituloUsuario = tvTituloUsuario;
  }

  /**
   * The implementation decides whether setting the model marks bindings dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPinRecoveryStepCvvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinRecoveryStepCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinRecoveryStepCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument gives inflateInternal's return type, so no cast is needed.
    return ViewDataBinding.<FragmentPinRecoveryStepCvvBinding>inflateInternal(inflater, R.layout.fragment_pin_recovery_step_cvv, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPinRecoveryStepCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached.
    return ViewDataBinding.<FragmentPinRecoveryStepCvvBinding>inflateInternal(inflater, R.layout.fragment_pin_recovery_step_cvv, null, false, component);
  }

  public static FragmentPinRecoveryStepCvvBinding bind(@NonNull View view) {
    // Supplies the default component and forwards to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinRecoveryStepCvvBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind; the cast relies on the view coming from
    // fragment_pin_recovery_step_cvv.
    return (FragmentPinRecoveryStepCvvBinding)bind(component, view, R.layout.fragment_pin_recovery_step_cvv);
  }
}
