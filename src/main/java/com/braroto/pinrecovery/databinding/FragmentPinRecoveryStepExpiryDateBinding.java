/*
 * Holds the views and view model of the fragment_pin_recovery_step_expiry_date layout, plus static
 * factories that inflate that layout or bind an already inflated view through ViewDataBinding and
 * return this type. A subclass such as FragmentPinRecoveryStepExpiryDateBindingImpl passes in the
 * located views and implements setViewModel, which fills mViewModel for getViewModel.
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

public abstract class FragmentPinRecoveryStepExpiryDateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout expiryDateHeader;

  @NonNull
  public final LottieAnimationView ivUsuario;

  @NonNull
  public final PinKeyboardWrapperView pinKeyboardWrapper;

  @NonNull
  public final TextView tvTextoAyudaUsuario;

  @NonNull
  public final TextView tvTituloUsuario;

  /**
   * Null until setViewModel runs, so getViewModel can return null.
   */
  @Bindable
  public PinRecoveryViewModel mViewModel;

  /**
   * FragmentPinRecoveryStepExpiryDateBindingImpl passes bindings slots 1, 2, 3, 6, 5 and 4 in this
   * parameter order; _localFieldCount is the number of observable fields the base class tracks.
   */
  public FragmentPinRecoveryStepExpiryDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, ConstraintLayout expiryDateHeader,
      LottieAnimationView ivUsuario, PinKeyboardWrapperView pinKeyboardWrapper,
      TextView tvTextoAyudaUsuario, TextView tvTituloUsuario) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.expiryDateHeader = expiryDateHeader;
    this.ivUsuario = ivUsuario;
    this.pinKeyboardWrapper = pinKeyboardWrapper;
    this.tvTextoAyudaUsuario = tvTextoAyudaUsuario;
    this.tvTituloUsuario = tvTituloUsuario;
  }

  /**
   * Null is accepted; the implementation stores it, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPinRecoveryStepExpiryDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the layout is inflated with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinRecoveryStepExpiryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides the layout parameters and, when attachToRoot is true, becomes the parent of
    // the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinRecoveryStepExpiryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPinRecoveryStepExpiryDateBinding>inflateInternal(inflater, R.layout.fragment_pin_recovery_step_expiry_date, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPinRecoveryStepExpiryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPinRecoveryStepExpiryDateBinding>inflateInternal(inflater, R.layout.fragment_pin_recovery_step_expiry_date, null, false, component);
  }

  public static FragmentPinRecoveryStepExpiryDateBinding bind(@NonNull View view) {
    // Builds the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinRecoveryStepExpiryDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for view; the result is cast to
    // this type.
    return (FragmentPinRecoveryStepExpiryDateBinding)bind(component, view, R.layout.fragment_pin_recovery_step_expiry_date);
  }
}
