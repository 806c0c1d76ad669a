/*
 * Base type for the item_transferible_list_selector layout binding, exposing the account image,
 * alias and balance views and holding one Transferible. The static inflate and bind methods create
 * or attach the concrete binding for that layout. The subclass implements setTransferible to
 * refresh the alias and the balance.
 */
package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.R;
import com.elroro.core.models.Transferible;

public abstract class ItemTransferibleListSelectorBinding extends ViewDataBinding {
  /**
   * Held for the caller; the subclass binds no expression to this image.
   */
  @NonNull
  public final ImageView ivAccountImage;

  @NonNull
  public final TextView tvTransferibleAlias;

  @NonNull
  public final TextView tvTransferibleBalance;

  /**
   * Read back by getTransferible. Writing this field directly bypasses the dirty bit and the
   * rebind done in setTransferible.
   */
  @Bindable
  public Transferible mTransferible;

  public ItemTransferibleListSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAccountImage, TextView tvTransferibleAlias,
      TextView tvTransferibleBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccountImage = ivAccountImage;
    this.tvTransferibleAlias = tvTransferibleAlias;
    this.tvTransferibleBalance = tvTransferibleBalance;
  }

  public abstract void setTransferible(@Nullable Transferible transferible);

  @Nullable
  public Transferible getTransferible() {
    return mTransferible;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ItemTransferibleListSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransferibleListSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransferibleListSelectorBinding>inflateInternal(inflater, R.layout.item_transferible_list_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransferibleListSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransferibleListSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the returned root view is detached.
    return ViewDataBinding.<ItemTransferibleListSelectorBinding>inflateInternal(inflater, R.layout.item_transferible_list_selector, null, false, component);
  }

  public static ItemTransferibleListSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an item_transferible_list_selector layout; the cast assumes the
   * returned binding is of this type.
   */
  @Deprecated
  public static ItemTransferibleListSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTransferibleListSelectorBinding)bind(component, view, R.layout.item_transferible_list_selector);
  }
}
