/*
 * Base binding for the in-bank transfer form layout. It gives typed fields for the amount and
 * concept inputs, the commission row with its progress bar, the source and destination initials
 * and the continue control, plus a view model slot. The two account selectors are bindings of
 * included layouts, so their inner views are reached through vAccountSource and
 * vAccountDestination rather than directly. A subclass implements setViewModel and the binding
 * work, and the inflate and bind overloads only choose R.layout.fragment_inbank_transfers and a
 * component.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.core.ui.widgets.clearableedittext.ClearableEditText;
import com.braroto.core.ui.widgets.currencyedittext.CurrencyEditText;
import com.braroto.features.inbanktransfers.viewmodels.InBankTransfersViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentInbankTransfersBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View btnContinue;

  @NonNull
  public final CurrencyEditText cetAmount;

  @NonNull
  public final ClearableEditText etConcept;

  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final ImageView ivArrowTopToBottom;

  @NonNull
  public final ImageView ivConcept;

  @NonNull
  public final LinearLayout llComission;

  @NonNull
  public final ProgressBar pbComission;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final AppCompatTextView tvComission;

  @NonNull
  public final TextView tvComissionHelper;

  @NonNull
  public final TextView tvDestinationInitials;

  @NonNull
  public final TextView tvSourceInitials;

  /**
   * Nested binding for the included destination selector layout; its views are fields of that
   * binding, not of this one.
   */
  @NonNull
  public final ItemInbankTransfersAccountDestinationSelectorBinding vAccountDestination;

  @NonNull
  public final ItemInbankTransfersAccountSourceSelectorBinding vAccountSource;

  @NonNull
  public final View vDestinationEmpty;

  @NonNull
  public final View vSuperior;

  /**
   * Public, so it can be read or assigned directly; assigning it directly bypasses setViewModel.
   */
  @Bindable
  public InBankTransfersViewModel mViewModel;

  /**
   * Seventeen views, including the two nested bindings, are handed in already resolved and each is
   * assigned once, so the fields never change after construction.
   */
  public FragmentInbankTransfersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnContinue, CurrencyEditText cetAmount,
      ClearableEditText etConcept, ImageView ivAmount, ImageView ivArrowTopToBottom,
      ImageView ivConcept, LinearLayout llComission, ProgressBar pbComission,
      TextInputLayout tilAmount, AppCompatTextView tvComission, TextView tvComissionHelper,
      TextView tvDestinationInitials, TextView tvSourceInitials,
      ItemInbankTransfersAccountDestinationSelectorBinding vAccountDestination,
      ItemInbankTransfersAccountSourceSelectorBinding vAccountSource, View vDestinationEmpty,
      View vSuperior) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cetAmount = cetAmount;
    this.etConcept = etConcept;
    this.ivAmount = ivAmount;
    this.ivArrowTopToBottom = ivArrowTopToBottom;
    this.ivConcept = ivConcept;
    this.llComission = llComission;
    this.pbComission = pbComission;
    this.tilAmount = tilAmount;
    this.tvComission = tvComission;
    this.tvComissionHelper = tvComissionHelper;
    this.tvDestinationInitials = tvDestinationInitials;
    this.tvSourceInitials = tvSourceInitials;
    this.vAccountDestination = vAccountDestination;
    this.vAccountSource = vAccountSource;
    this.vDestinationEmpty = vDestinationEmpty;
    this.vSuperior = vSuperior;
  }

  public abstract void setViewModel(@Nullable InBankTransfersViewModel inBankTransfersViewModel);

  /**
   * Returns whatever the subclass last stored in mViewModel, possibly null.
   */
  @Nullable
  public InBankTransfersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInbankTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInbankTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice but fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInbankTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so the layout id is chosen in just
    // these two places.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inbank_transfers, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInbankTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned unattached to any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inbank_transfers, null, false, component);
  }

  public static FragmentInbankTransfersBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInbankTransfersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInbankTransfersBinding)bind(component, view, R.layout.fragment_inbank_transfers);
  }
}
