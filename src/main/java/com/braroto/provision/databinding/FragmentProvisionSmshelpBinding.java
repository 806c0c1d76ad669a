/*
 * Typed binding for the SMS help layout. It exposes the call-me button and the
 * ProvisionSMSHelpViewModel variable and offers static inflate and bind factories. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. Those go
 * through the module mapper's tag check and yield a FragmentProvisionSmshelpBindingImpl. The view
 * model setter is abstract so that subclass can set its dirty flag and schedule a rebind.
 */
package com.braroto.provision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.R;
import com.braroto.provision.presentation.viewmodel.ProvisionSMSHelpViewModel;

/**
 * Binding for R.layout.fragment_provision_smshelp, in the form of the generated bindings.
 */
public abstract class FragmentProvisionSmshelpBinding extends ViewDataBinding {
  /**
   * Handed in by the subclass from the views it mapped at construction. It is marked NonNull
   * because the layout is expected to contain this button.
   */
  @NonNull
  public final Button btnProvisionCallMe;

  @Bindable
  protected ProvisionSMSHelpViewModel mViewModel;

  protected FragmentProvisionSmshelpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnProvisionCallMe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProvisionCallMe = btnProvisionCallMe;
  }

  public abstract void setViewModel(@Nullable ProvisionSMSHelpViewModel viewModel);

  @Nullable
  public ProvisionSMSHelpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component set through DataBindingUtil, which is null when none was set.
   */
  @NonNull
  public static FragmentProvisionSmshelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProvisionSmshelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are deprecated in favour of the ones above, which pass
   * DataBindingUtil's default component here.
   */
  @Deprecated
  @NonNull
  public static FragmentProvisionSmshelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentProvisionSmshelpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_smshelp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProvisionSmshelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied and the caller must
    // attach the root.
    return (FragmentProvisionSmshelpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_smshelp, null, false, component);
  }

  public static FragmentProvisionSmshelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProvisionSmshelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper's getDataBinder, so a view whose tag does not name this layout
    // throws IllegalArgumentException.
    return (FragmentProvisionSmshelpBinding)ViewDataBinding.bind(component, view, R.layout.fragment_provision_smshelp);
  }
}
