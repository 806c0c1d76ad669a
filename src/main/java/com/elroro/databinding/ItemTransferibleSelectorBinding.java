/*
 * Declares the binding for the transferible selector row: three TextView handles fixed at
 * construction, two bindable variables with their getters, and the inflate and bind entry points.
 * The overloads without a component argument fill in DataBindingUtil's default component and
 * forward to the overloads that take one. Those inflate or bind the item_transferible_selector
 * layout. A concrete subclass supplies the two setters and decides how each variable reaches the
 * views.
 */
package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.R;
import com.elroro.core.models.Transferible;

public abstract class ItemTransferibleSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAccountSourceChange;

  @NonNull
  public final TextView tvTransferibleSourceAlias;

  @NonNull
  public final TextView tvTransferibleSourceBalance;

  /**
   * Holds the last value passed to setIsDestination; getIsDestination returns it and the subclass
   * reads it when it rebinds.
   */
  @Bindable
  public Boolean mIsDestination;

  @Bindable
  public Transferible mTransferible;

  /**
   * The int is the count of observed local fields handed to ViewDataBinding; the three views
   * arrive already found in the inflated layout and stay final afterwards.
   */
  public ItemTransferibleSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAccountSourceChange, TextView tvTransferibleSourceAlias,
      TextView tvTransferibleSourceBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccountSourceChange = btnAccountSourceChange;
    this.tvTransferibleSourceAlias = tvTransferibleSourceAlias;
    this.tvTransferibleSourceBalance = tvTransferibleSourceBalance;
  }

  public abstract void setIsDestination(@Nullable Boolean isDestination);

  @Nullable
  public Boolean getIsDestination() {
    return this.mIsDestination;
  }

  public abstract void setTransferible(@Nullable Transferible transferible);

  @Nullable
  public Transferible getTransferible() {
    return this.mTransferible;
  }

  @NonNull
  public static ItemTransferibleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their usual LayoutInflater meaning and are passed straight
    // through with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTransferibleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTransferibleSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTransferibleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransferibleSelectorBinding>inflateInternal(inflater, R.layout.item_transferible_selector, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTransferibleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated row is attached nowhere and the caller must
    // add it to a parent itself.
    return ViewDataBinding.<ItemTransferibleSelectorBinding>inflateInternal(inflater, R.layout.item_transferible_selector, null, false, component);
  }

  @Deprecated
  public static ItemTransferibleSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for view; the cast assumes view
    // was inflated from item_transferible_selector.
    return (ItemTransferibleSelectorBinding)bind(component, view, R.layout.item_transferible_selector);
  }
}
