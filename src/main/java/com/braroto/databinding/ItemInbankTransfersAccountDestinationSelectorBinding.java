/*
 * Declares the three text views and the two bindable values of the destination-account selector
 * row, with inflate and bind helpers for that layout. The setters are abstract, so a subclass
 * decides how a new account or flag reaches the views; the getters only return the stored fields.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which do the inflating or binding.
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

public abstract class ItemInbankTransfersAccountDestinationSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAccountDestinationChange;

  @NonNull
  public final TextView tvAccountDestinationAlias;

  @NonNull
  public final TextView tvAccountSourceBalance;

  /**
   * Stays null until setAccount is called.
   */
  @Bindable
  public TransferibleModel mAccount;

  /**
   * A boxed Boolean, so it can be null as well as true or false. Code that reads it through
   * getCanSetDestination must handle null before unboxing.
   */
  @Bindable
  public Boolean mCanSetDestination;

  public ItemInbankTransfersAccountDestinationSelectorBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView btnAccountDestinationChange,
      TextView tvAccountDestinationAlias, TextView tvAccountSourceBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccountDestinationChange = btnAccountDestinationChange;
    this.tvAccountDestinationAlias = tvAccountDestinationAlias;
    this.tvAccountSourceBalance = tvAccountSourceBalance;
  }

  /**
   * The subclass is responsible for storing the value, marking it dirty and requesting a rebind.
   */
  public abstract void setAccount(@Nullable TransferibleModel account);

  @Nullable
  public TransferibleModel getAccount() {
    return mAccount;
  }

  public abstract void setCanSetDestination(@Nullable Boolean canSetDestination);

  @Nullable
  public Boolean getCanSetDestination() {
    return mCanSetDestination;
  }

  @NonNull
  public static ItemInbankTransfersAccountDestinationSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInbankTransfersAccountDestinationSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the row is added to root. When it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_inbank_transfers_account_destination_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInbankTransfersAccountDestinationSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInbankTransfersAccountDestinationSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_inbank_transfers_account_destination_selector, null, false, component);
  }

  public static ItemInbankTransfersAccountDestinationSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInbankTransfersAccountDestinationSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a row that is already inflated and casts the result to this type.
    return (ItemInbankTransfersAccountDestinationSelectorBinding)bind(component, view, R.layout.item_inbank_transfers_account_destination_selector);
  }
}
