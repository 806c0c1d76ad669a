/*
 * Base type for the item_operation layout binding, exposing the icon and text views and holding
 * the operation model and click handler as bindable values. The static inflate and bind methods
 * inflate or attach the layout and return the concrete binding. The setters are left to the
 * subclass, which also schedules the view refresh.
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
import com.elroro.coreui.widgets.operations.OperationClickHandler;
import com.elroro.coreui.widgets.operations.OperationModel;

public abstract class ItemOperationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOperationIcon;

  @NonNull
  public final TextView tvOperationText;

  /**
   * Written by the subclass's setOperation and read back by getOperation and again at click time.
   */
  @Bindable
  public OperationModel mOperation;

  /**
   * Read at click time rather than when bound, so a later setHandler takes effect on the next
   * click.
   */
  @Bindable
  public OperationClickHandler mHandler;

  public ItemOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOperationIcon, TextView tvOperationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOperationIcon = ivOperationIcon;
    this.tvOperationText = tvOperationText;
  }

  public abstract void setOperation(@Nullable OperationModel operation);

  @Nullable
  public OperationModel getOperation() {
    return mOperation;
  }

  public abstract void setHandler(@Nullable OperationClickHandler handler);

  @Nullable
  public OperationClickHandler getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOperationBinding>inflateInternal(inflater, R.layout.item_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<ItemOperationBinding>inflateInternal(inflater, R.layout.item_operation, null, false, component);
  }

  public static ItemOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_operation layout; the cast assumes the returned binding
    // is of this type.
    return (ItemOperationBinding)bind(component, view, R.layout.item_operation);
  }
}
