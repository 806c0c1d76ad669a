/*
 * Declares the views of the fragment_pin_recovery_help layout and a bindable PinRecoveryViewModel,
 * and provides static factories that produce a binding for that layout. Each inflate overload that
 * omits a component passes DataBindingUtil.getDefaultComponent() to a deprecated overload. That
 * overload calls ViewDataBinding.inflateInternal with R.layout.fragment_pin_recovery_help, and
 * bind follows the same pattern through ViewDataBinding.bind. A concrete subclass locates the
 * views, hands them to the constructor and implements setViewModel.
 */
package com.braroto.pinrecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.pinrecovery.R;
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract so that the view lookup and setViewModel live in the subclass; every view field is
 * final and assigned exactly once in the constructor.
 */
public abstract class FragmentPinRecoveryHelpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRecuperarPin;

  @NonNull
  public final NestedScrollView containerPinRecoveryInfo;

  @NonNull
  public final ImageView ivTelefono;

  @NonNull
  public final TextView tvAyudaPin;

  @NonNull
  public final TextView tvAyudaPinTexto;

  @NonNull
  public final TextView tvAyudaUsuario;

  @NonNull
  public final TextView tvAyudaUsuarioTelefono;

  @NonNull
  public final TextView tvPreguntas;

  @NonNull
  public final TextView tvRecordarUsuario;

  @NonNull
  public final TextView tvTituloPin;

  @NonNull
  public final TextView tvTituloUsuario;

  /**
   * Public and not final: the subclass's setViewModel writes it, while getViewModel and the
   * subclass's click callback read it, and it stays null until a view model is set.
   */
  @Bindable
  public PinRecoveryViewModel mViewModel;

  /**
   * Takes views the caller has already found in the inflated tree, in this fixed parameter order;
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks.
   */
  public FragmentPinRecoveryHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnRecuperarPin,
      NestedScrollView containerPinRecoveryInfo, ImageView ivTelefono, TextView tvAyudaPin,
      TextView tvAyudaPinTexto, TextView tvAyudaUsuario, TextView tvAyudaUsuarioTelefono,
      TextView tvPreguntas, TextView tvRecordarUsuario, TextView tvTituloPin,
      TextView tvTituloUsuario) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecuperarPin = btnRecuperarPin;
    this.containerPinRecoveryInfo = containerPinRecoveryInfo;
    this.ivTelefono = ivTelefono;
    this.tvAyudaPin = tvAyudaPin;
    this.tvAyudaPinTexto = tvAyudaPinTexto;
    this.tvAyudaUsuario = tvAyudaUsuario;
    this.tvAyudaUsuarioTelefono = tvAyudaUsuarioTelefono;
    this.tvPreguntas = tvPreguntas;
    this.tvRecordarUsuario = tvRecordarUsuario;
    this.tvTituloPin = tvTituloPin;
    this.tvTituloUsuario = tvTituloUsuario;
  }

  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPinRecoveryHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Wraps the four-argument overload with the default binding component so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinRecoveryHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPinRecoveryHelpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_recovery_help, root, attachToRoot,
        component);
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new view hierarchy is returned
    // unattached.
    return (FragmentPinRecoveryHelpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_recovery_help, null, false, component);
  }

  public static FragmentPinRecoveryHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinRecoveryHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (FragmentPinRecoveryHelpBinding)ViewDataBinding.bind(component, view, R.layout.fragment_pin_recovery_help);
  }
}
