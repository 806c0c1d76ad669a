/*
 * Declares handles to the three buttons and two text views of dialog_change_pin_info and the
 * static ways to inflate or bind it. The layout has no view-model variable, so there is no getter
 * or setter here. Overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated ones. Those pass R.layout.dialog_change_pin_info to ViewDataBinding. A
 * subclass fills all five final fields through the protected constructor.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;

/**
 * Base type for the dialog_change_pin_info layout, in the form the data-binding compiler writes: one final field
 * a view with an id.
 */
public abstract class DialogChangePinInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button botoneraContinuar;

  @NonNull
  public final android.widget.Button botoneraNotNow;

  @NonNull
  public final android.widget.Button exitButton;

  @NonNull
  public final android.widget.TextView tvTexto;

  @NonNull
  public final android.widget.TextView tvTitulo;

  protected DialogChangePinInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button botoneraContinuar,
      android.widget.Button botoneraNotNow,
      android.widget.Button exitButton,
      android.widget.TextView tvTexto,
      android.widget.TextView tvTitulo) {
    // _localFieldCount lets the base class size its set of observed fields for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.botoneraContinuar = botoneraContinuar;
    this.botoneraNotNow = botoneraNotNow;
    this.exitButton = exitButton;
    this.tvTexto = tvTexto;
    this.tvTitulo = tvTitulo;
  }

  @NonNull
  public static DialogChangePinInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; with false, root only supplies layout parameters
    // for the dialog content.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangePinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root view's layout attributes are not applied until the view is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChangePinInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChangePinInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding type for dialog_change_pin_info in the lookup.
    return ViewDataBinding.<DialogChangePinInfoBinding>inflateInternal(inflater, R.layout.dialog_change_pin_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogChangePinInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogChangePinInfoBinding>inflateInternal(inflater, R.layout.dialog_change_pin_info, null, false, component);
  }

  @Deprecated
  public static DialogChangePinInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_change_pin_info layout.
    return (DialogChangePinInfoBinding)bind(component, view, R.layout.dialog_change_pin_info);
  }
}
