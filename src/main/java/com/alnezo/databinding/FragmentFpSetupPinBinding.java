/*
 * Holds typed references to the four views of the fragment_fp_setup_pin layout: a cancel
 * MaterialButton, a PinKeyboardWrapperView, and instruction and title TextViews. Instances come
 * from the static inflate methods, which inflate the layout, or from bind, which wraps a view that
 * is already inflated. Each overload without a component passes DataBindingUtil's default
 * component to the overload that takes one. No binding variables or a view model getter are
 * declared here, so callers drive these views directly.
 */
package com.alnezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentFpSetupPinBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton bFingerprintCancel;

  /**
   * The field is typed as the custom PinKeyboardWrapperView, so the layout must declare that exact
   * class for the constructor's reference to match.
   */
  @NonNull
  public final PinKeyboardWrapperView pcFPSetupPinPinContainer;

  @NonNull
  public final TextView tvFPSetupPinInstructions;

  @NonNull
  public final TextView tvFPSetupPinTitle;

  public FragmentFpSetupPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton bFingerprintCancel, PinKeyboardWrapperView pcFPSetupPinPinContainer,
      TextView tvFPSetupPinInstructions, TextView tvFPSetupPinTitle) {
    // _localFieldCount is the number of observable fields the concrete binding watches. This class
    // only stores the four view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.bFingerprintCancel = bFingerprintCancel;
    this.pcFPSetupPinPinContainer = pcFPSetupPinPinContainer;
    this.tvFPSetupPinInstructions = tvFPSetupPinInstructions;
    this.tvFPSetupPinTitle = tvFPSetupPinTitle;
  }

  @NonNull
  public static FragmentFpSetupPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFpSetupPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpSetupPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFpSetupPinBinding>inflateInternal(inflater, com.alnezo.R.layout.fragment_fp_setup_pin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFpSetupPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFpSetupPinBinding>inflateInternal(inflater, com.alnezo.R.layout.fragment_fp_setup_pin, null, false, component);
  }

  public static FragmentFpSetupPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpSetupPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_fp_setup_pin layout.
    return (FragmentFpSetupPinBinding)bind(component, view, com.alnezo.R.layout.fragment_fp_setup_pin);
  }
}
