/*
 * Gives typed access to the views of the item_movements_filter_period layout and to the
 * MovementFilterPeriod bound to it. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view of that layout that is already inflated.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). The view fields
 * are final and set once in the constructor. The period is read through getPeriod and written
 * through the abstract setPeriod, which a concrete subclass implements.
 */
package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.R;
import com.elroro.coreui.widgets.movementfilter.MovementFilterPeriod;

/**
 * Base type for the item_movements_filter_period layout: the period icon, text and check views,
 * the root row and the bound period.
 */
public abstract class ItemMovementsFilterPeriodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPeriod;

  @NonNull
  public final ImageView ivPeriodCheck;

  @NonNull
  public final RelativeLayout rlPeriod;

  @NonNull
  public final TextView tvPeriod;

  /**
   * Set this through setPeriod, because writing the field directly does not mark the binding
   * dirty. It is protected so that Kotlin's {@code binding.period = ...} goes through the setter.
   */
  @Bindable
  protected MovementFilterPeriod period;

  /**
   * Takes the views from the subclass that looked them up in the inflated layout; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected ItemMovementsFilterPeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPeriod, ImageView ivPeriodCheck, RelativeLayout rlPeriod,
      TextView tvPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPeriod = ivPeriod;
    this.ivPeriodCheck = ivPeriodCheck;
    this.rlPeriod = rlPeriod;
    this.tvPeriod = tvPeriod;
  }

  /**
   * The concrete binding implements this; per the field's note, it is the way to change period
   * that also marks the binding dirty.
   */
  public abstract void setPeriod(@Nullable MovementFilterPeriod period);

  @Nullable
  public MovementFilterPeriod getPeriod() {
    // Returns whatever setPeriod last stored, or null if it was never called.
    return period;
  }

  @NonNull
  public static ItemMovementsFilterPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMovementsFilterPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemMovementsFilterPeriodBinding>inflateInternal(inflater, R.layout.item_movements_filter_period, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMovementsFilterPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMovementsFilterPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root nothing is attached, and the root element's layout params from the XML are
    // not applied.
    return ViewDataBinding.<ItemMovementsFilterPeriodBinding>inflateInternal(inflater, R.layout.item_movements_filter_period, null, false, component);
  }

  public static ItemMovementsFilterPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMovementsFilterPeriodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of item_movements_filter_period.
    return (ItemMovementsFilterPeriodBinding)bind(component, view, R.layout.item_movements_filter_period);
  }
}
