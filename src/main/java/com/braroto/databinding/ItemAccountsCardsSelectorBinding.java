/*
 * Abstract binding for the item_accounts_cards_selector layout. It holds the account image, alias
 * and balance views plus the bindable mAccount. A subclass implements setAccount and writes the
 * views when the binding executes. The static factories either inflate the layout or attach to an
 * existing view, and each one ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id.
 */
package com.braroto.databinding;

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

import com.braroto.R;
import com.braroto.features.inbanktransfers.models.TransferibleModel;

public abstract class ItemAccountsCardsSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAccountImage;

  @NonNull
  public final TextView tvAccountAlias;

  @NonNull
  public final TextView tvAccountBalance;

  /**
   * Public, so assigning it directly skips the dirty flag and rebind that the subclass's
   * setAccount triggers.
   */
  @Bindable
  public TransferibleModel mAccount;

  public ItemAccountsCardsSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAccountImage, TextView tvAccountAlias,
      TextView tvAccountBalance) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccountImage = ivAccountImage;
    this.tvAccountAlias = tvAccountAlias;
    this.tvAccountBalance = tvAccountBalance;
  }

  public abstract void setAccount(@Nullable TransferibleModel account);

  @Nullable
  public TransferibleModel getAccount() {
    return mAccount;
  }

  @NonNull
  public static ItemAccountsCardsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountsCardsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountsCardsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_accounts_cards_selector, null, false, component);
  }

  public static ItemAccountsCardsSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountsCardsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as part of inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_accounts_cards_selector, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemAccountsCardsSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_accounts_cards_selector.
    return (ItemAccountsCardsSelectorBinding)ViewDataBinding.bind(component, view, R.layout.item_accounts_cards_selector);
  }
}
