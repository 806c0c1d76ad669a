/*
 * Gives the activity_deposits layout typed access to its fragment container and the deposit view
 * model. The three public inflate and bind methods add the default component and call the
 * deprecated overloads, which name this layout. What comes back is a subclass instance, which
 * fills the field and implements setViewModel.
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
 * Base type for the activity_deposits layout, in the form the data-binding compiler writes: one final field
 * a view with an id, and the view model it binds.
 */
public abstract class ActivityDepositsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flFragmentContainer;

  /**
   * This stays null until setViewModel is called on the subclass, so getViewModel may return null.
   */
  @Bindable
  protected com.braroto.features.deposits.viewmodels.DepositViewModel mViewModel;

  /**
   * flFragmentContainer is the only view handed in, and being final it is set once.
   */
  protected ActivityDepositsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
  }

  public abstract void setViewModel(@Nullable com.braroto.features.deposits.viewmodels.DepositViewModel viewModel);

  @Nullable
  public com.braroto.features.deposits.viewmodels.DepositViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDepositsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDepositsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached and leaves its placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDepositsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepositsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true adds the inflated layout to root.
    return ViewDataBinding.<ActivityDepositsBinding>inflateInternal(inflater, R.layout.activity_deposits, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDepositsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepositsBinding>inflateInternal(inflater, R.layout.activity_deposits, null, false, component);
  }

  @Deprecated
  public static ActivityDepositsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_deposits layout, or the cast fails.
    return (ActivityDepositsBinding)bind(component, view, R.layout.activity_deposits);
  }
}
