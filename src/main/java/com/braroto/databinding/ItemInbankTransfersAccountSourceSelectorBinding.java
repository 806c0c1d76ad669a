/*
 * Holds the three text views of the account source selector layout and the bindable account model,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate overload reaches ViewDataBinding.inflateInternal with the same layout
 * resource, and the bind overloads go through ViewDataBinding.bind. A concrete subclass supplies
 * setAccount and the view updates.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.inbanktransfers.models.TransferibleModel;

public abstract class ItemInbankTransfersAccountSourceSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAccountSourceChange;

  @NonNull
  public final TextView tvAccountSourceAlias;

  @NonNull
  public final TextView tvAccountSourceBalance;

  @Bindable
  public TransferibleModel mAccount;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount sizes the base class's
   * tracking of observable fields.
   */
  public ItemInbankTransfersAccountSourceSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAccountSourceChange, TextView tvAccountSourceAlias,
      TextView tvAccountSourceBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccountSourceChange = btnAccountSourceChange;
    this.tvAccountSourceAlias = tvAccountSourceAlias;
    this.tvAccountSourceBalance = tvAccountSourceBalance;
  }

  /**
   * The subclass in this package stores the model, marks it dirty and requests a rebind.
   * getAccount returns whatever was last stored, or null until then.
   */
  public abstract void setAccount(@Nullable TransferibleModel account);

  @Nullable
  public TransferibleModel getAccount() {
    return mAccount;
  }

  @NonNull
  public static ItemInbankTransfersAccountSourceSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInbankTransfersAccountSourceSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInbankTransfersAccountSourceSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_inbank_transfers_account_source_selector, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemInbankTransfersAccountSourceSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_inbank_transfers_account_source_selector, root, attachToRoot, component);
  }

  public static ItemInbankTransfersAccountSourceSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInbankTransfersAccountSourceSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the account source selector layout.
    return (ItemInbankTransfersAccountSourceSelectorBinding)bind(component, view, R.layout.item_inbank_transfers_account_source_selector);
  }
}
