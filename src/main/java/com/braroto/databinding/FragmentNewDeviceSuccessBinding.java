/*
 * Base binding for the new-device success layout. It exposes the button with an id as btFlatButton
 * and holds a NewDeviceViewModel that the subclass's setViewModel writes. Its inflate and bind
 * overloads reach inflateInternal or bind with R.layout.fragment_new_device_success. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
 * Base type for the fragment_new_device_success layout, in the form the data-binding compiler writes: one final field
 * a view with an id, and the view model it binds.
 */
public abstract class FragmentNewDeviceSuccessBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and kept for the binding's lifetime.
   */
  @NonNull
  public final android.widget.Button btFlatButton;

  /**
   * Null until setViewModel runs. The subclass's click callback reads this field on each click.
   */
  @Bindable
  protected com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel mViewModel;

  /**
   * The subclass passes 0, because this layout observes no value.
   */
  protected FragmentNewDeviceSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btFlatButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFlatButton = btFlatButton;
  }

  /**
   * The subclass stores the value, sets bit 0x1 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel viewModel);

  @Nullable
  public com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already-inflated view of this layout, using the default component.
   */
  public static FragmentNewDeviceSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root. Otherwise the caller adds it, and root only
    // lends layout parameters.
    return ViewDataBinding.<FragmentNewDeviceSuccessBinding>inflateInternal(inflater, R.layout.fragment_new_device_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentNewDeviceSuccessBinding>inflateInternal(inflater, R.layout.fragment_new_device_success, null, false, component);
  }

  @Deprecated
  public static FragmentNewDeviceSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind to this layout's binding type.
    return (FragmentNewDeviceSuccessBinding)bind(component, view, R.layout.fragment_new_device_success);
  }
}
