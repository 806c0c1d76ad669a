/*
 * Base binding for the deposits screen layout. It holds the four layout views that code refers to
 * and a slot for the deposit view model, while a subclass supplies setViewModel and the binding
 * logic. Every static inflate and bind overload ends at the layout R.layout.fragment_deposits, and
 * the short forms pass DataBindingUtil's default component.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.deposits.viewmodels.DepositViewModel;

public abstract class FragmentDepositsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnIBANCopy;

  @NonNull
  public final CardView cvAccount;

  @NonNull
  public final TextView tvIban;

  @NonNull
  public final TextView tvTextUp;

  /**
   * Holds the view model that setViewModel stores; it stays null until one is set, and
   * getViewModel returns it without a check.
   */
  @Bindable
  public DepositViewModel depositViewModel;

  /**
   * Receives views already found in the inflated layout, plus the count of observed fields the
   * subclass tracks, and only stores them; it does no lookups of its own.
   */
  public FragmentDepositsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnIBANCopy, CardView cvAccount, TextView tvIban, TextView tvTextUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIBANCopy = btnIBANCopy;
    this.cvAccount = cvAccount;
    this.tvIban = tvIban;
    this.tvTextUp = tvTextUp;
  }

  public abstract void setViewModel(@Nullable DepositViewModel viewModel);

  @Nullable
  public DepositViewModel getViewModel() {
    return depositViewModel;
  }

  @NonNull
  public static FragmentDepositsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDepositsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDepositsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // tree is also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_deposits, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDepositsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_deposits, null, false, component);
  }

  /**
   * Binds to a view tree that was already inflated from this layout instead of inflating a new
   * one.
   */
  public static FragmentDepositsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDepositsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDepositsBinding)bind(component, view, R.layout.fragment_deposits);
  }
}
