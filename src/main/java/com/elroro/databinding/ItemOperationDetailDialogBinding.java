/*
 * Base type for the item_operation_detail_dialog layout binding, exposing the icon, header and
 * value views and holding one OperationDetailModel. The static inflate and bind methods produce
 * the concrete binding for that layout. Assigning the model through setOperationDetail, which the
 * subclass implements, is what updates the views.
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
import com.elroro.coreui.widgets.operationsuccess.OperationDetailModel;

public abstract class ItemOperationDetailDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvValue;

  /**
   * Read back by getOperationDetail. Assigning this field directly skips the dirty bit and the
   * rebind that setOperationDetail performs.
   */
  @Bindable
  public OperationDetailModel mOperationDetail;

  public ItemOperationDetailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvHeader, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvHeader = tvHeader;
    this.tvValue = tvValue;
  }

  public abstract void setOperationDetail(@Nullable OperationDetailModel operationDetail);

  @Nullable
  public OperationDetailModel getOperationDetail() {
    return mOperationDetail;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ItemOperationDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperationDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOperationDetailDialogBinding>inflateInternal(inflater, R.layout.item_operation_detail_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOperationDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperationDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached.
    return ViewDataBinding.<ItemOperationDetailDialogBinding>inflateInternal(inflater, R.layout.item_operation_detail_dialog, null, false, component);
  }

  /**
   * Uses the default binding component; the view must be the root of an
   * item_operation_detail_dialog layout.
   */
  public static ItemOperationDetailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOperationDetailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOperationDetailDialogBinding)bind(component, view, R.layout.item_operation_detail_dialog);
  }
}
