/*
 * Declares the views of the fragment_pin_recovery_ko layout and a bindable PinRecoveryViewModel,
 * and supplies static inflate and bind factories for that layout. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the component-taking overloads. Those
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_pin_recovery_ko and cast the result. A concrete subclass must implement
 * setViewModel and supply the views.
 */
package com.braroto.pinrecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.pinrecovery.R;
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel;

/**
 * Abstract base with final view fields set once in the constructor; the static factories below
 * build instances for the fragment_pin_recovery_ko layout.
 */
public abstract class FragmentPinRecoveryKoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btFlatButton;

  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewMsg;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Set through the subclass's setViewModel and returned by getViewModel; null until then.
   */
  @Bindable
  public PinRecoveryViewModel mViewModel;

  /**
   * Views must be passed in this parameter order; _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  public FragmentPinRecoveryKoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btFlatButton, LinearLayout btnContinue, ImageView imageView, TextView textViewMsg,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFlatButton = btFlatButton;
    this.btnContinue = btnContinue;
    this.imageView = imageView;
    this.textViewMsg = textViewMsg;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPinRecoveryKoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinRecoveryKoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryKoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPinRecoveryKoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_recovery_ko, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryKoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return (FragmentPinRecoveryKoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_recovery_ko, null, false, component);
  }

  public static FragmentPinRecoveryKoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinRecoveryKoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_pin_recovery_ko.
    return (FragmentPinRecoveryKoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_pin_recovery_ko);
  }
}
