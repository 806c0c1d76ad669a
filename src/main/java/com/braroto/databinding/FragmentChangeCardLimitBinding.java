/*
 * Declares a typed handle for R.layout.fragment_change_card_limit. It holds three
 * ClearableEditText limit fields, edtLimiteNuevoCajeros, Compras and Internet, each paired with a
 * tvWarningCardLimit TextView, plus the ChangeCardLimitViewModel that the subclass binds. The
 * static factories inflate or attach the layout with the default binding component. The subclass
 * fills the fields through the protected constructor and implements setViewModel.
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
 * Base type for the fragment_change_card_limit layout, in the form the data-binding compiler writes: one final field
 * a view with an id, and the view model it binds.
 */
public abstract class FragmentChangeCardLimitBinding extends ViewDataBinding {
  /**
   * The subclass attaches an inverse text listener to each of the three edit fields, and those
   * listeners carry typed text into the view model.
   */
  @NonNull
  public final com.braroto.core.ui.widgets.clearableedittext.ClearableEditText edtLimiteNuevoCajeros;

  @NonNull
  public final com.braroto.core.ui.widgets.clearableedittext.ClearableEditText edtLimiteNuevoCompras;

  @NonNull
  public final com.braroto.core.ui.widgets.clearableedittext.ClearableEditText edtLimiteNuevoInternet;

  /**
   * No binding expression targets the three warning views, so nothing in the binding writes to or
   * reads from them.
   */
  @NonNull
  public final android.widget.TextView tvWarningCardLimitCajeros;

  @NonNull
  public final android.widget.TextView tvWarningCardLimitCompras;

  @NonNull
  public final android.widget.TextView tvWarningCardLimitInternet;

  @Bindable
  protected com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel mViewModel;

  /**
   * Parameters run alphabetically by field name, and the subclass's casts must match that order.
   * Swapping two arguments of the same type would still compile but would cross the views.
   */
  protected FragmentChangeCardLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.braroto.core.ui.widgets.clearableedittext.ClearableEditText edtLimiteNuevoCajeros,
      com.braroto.core.ui.widgets.clearableedittext.ClearableEditText edtLimiteNuevoCompras,
      com.braroto.core.ui.widgets.clearableedittext.ClearableEditText edtLimiteNuevoInternet,
      android.widget.TextView tvWarningCardLimitCajeros,
      android.widget.TextView tvWarningCardLimitCompras,
      android.widget.TextView tvWarningCardLimitInternet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtLimiteNuevoCajeros = edtLimiteNuevoCajeros;
    this.edtLimiteNuevoCompras = edtLimiteNuevoCompras;
    this.edtLimiteNuevoInternet = edtLimiteNuevoInternet;
    this.tvWarningCardLimitCajeros = tvWarningCardLimitCajeros;
    this.tvWarningCardLimitCompras = tvWarningCardLimitCompras;
    this.tvWarningCardLimitInternet = tvWarningCardLimitInternet;
  }

  public abstract void setViewModel(@Nullable com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel viewModel);

  /**
   * Returns null until setViewModel is called. The inverse listeners read the field directly
   * rather than through this getter.
   */
  @Nullable
  public com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangeCardLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangeCardLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChangeCardLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeCardLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // build.
    return ViewDataBinding.<FragmentChangeCardLimitBinding>inflateInternal(inflater, R.layout.fragment_change_card_limit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChangeCardLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeCardLimitBinding>inflateInternal(inflater, R.layout.fragment_change_card_limit, null, false, component);
  }

  @Deprecated
  public static FragmentChangeCardLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_change_card_limit.
    return (FragmentChangeCardLimitBinding)bind(component, view, R.layout.fragment_change_card_limit);
  }
}
