/*
 * Declares the views of the fragment_pin_recovery_info layout and a bindable PinRecoveryViewModel,
 * with static factories that build a binding for that layout. The short inflate and bind overloads
 * add DataBindingUtil.getDefaultComponent() and delegate to the component-taking ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_pin_recovery_info. FragmentPinRecoveryInfoBindingImpl finds the views and
 * implements setViewModel.
 */
package com.braroto.pinrecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.pinrecovery.R;
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract base whose view references are final and set only by the constructor, so they stay tied
 * to the one inflated tree.
 */
public abstract class FragmentPinRecoveryInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final NestedScrollView containerPinRecoveryInfo;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item21;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final LinearLayout itemContactHeader;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Written by the subclass's setViewModel and read by its executeBindings and click callbacks;
   * null until set.
   */
  @Bindable
  public PinRecoveryViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount because it observes one LiveData; the views arrive
   * in this fixed parameter order.
   */
  public FragmentPinRecoveryInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, NestedScrollView containerPinRecoveryInfo,
      LinearLayout item2, LinearLayout item21, LinearLayout item3, LinearLayout itemContactHeader,
      TextView textView3, TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.containerPinRecoveryInfo = containerPinRecoveryInfo;
    this.item2 = item2;
    this.item21 = item21;
    this.item3 = item3;
    this.itemContactHeader = itemContactHeader;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPinRecoveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinRecoveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPinRecoveryInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_recovery_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root view itself.
    return (FragmentPinRecoveryInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_recovery_info, null, false, component);
  }

  public static FragmentPinRecoveryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinRecoveryInfoBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Binds to a view of this layout that is already inflated rather than creating one.
    return (FragmentPinRecoveryInfoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_pin_recovery_info);
  }
}
