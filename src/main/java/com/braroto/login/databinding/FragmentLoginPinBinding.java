/*
 * Holds typed references to the views of the fragment_login_pin layout plus a bindable
 * LoginViewModel, and offers static factories that either inflate that layout or attach to an
 * already inflated view. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * same layout id, and bind ends in ViewDataBinding.bind; each uses the default binding component
 * unless one is passed. The concrete subclass supplies the views through the constructor and
 * implements setViewModel, which pushes the view model into the views. getViewModel only reads the
 * field that setter writes.
 */
package com.braroto.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.login.R;
import com.braroto.login.presentation.viewmodels.common.LoginViewModel;
import com.elroro.coreui.widgets.pincontainer.PinContainer;
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard;

public abstract class FragmentLoginPinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoginRegainAccessIcon;

  @NonNull
  public final LinearLayout llLoginRegainAccess;

  @NonNull
  public final PinContainer pcLoginPinContainer;

  @NonNull
  public final PinKeyboard pkLoginPinKeyboard;

  @NonNull
  public final RelativeLayout rvLoginRegainAccess;

  @NonNull
  public final TextView tvLoginInstructions;

  @NonNull
  public final AppCompatTextView tvLoginRegainAccessText;

  @NonNull
  public final View vLoginSeparatorBottom;

  @NonNull
  public final View vLoginSeparatorTop;

  /**
   * Written by the subclass's setViewModel; it stays null until a view model is set, and
   * getViewModel returns it as is.
   */
  @Bindable
  public LoginViewModel mViewModel;

  /**
   * The subclass finds each view in the inflated hierarchy and passes it here, and
   * _localFieldCount is the number of observable fields the binding tracks; the view fields are
   * final, so the view references never change after construction.
   */
  public FragmentLoginPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoginRegainAccessIcon, LinearLayout llLoginRegainAccess,
      PinContainer pcLoginPinContainer, PinKeyboard pkLoginPinKeyboard,
      RelativeLayout rvLoginRegainAccess, TextView tvLoginInstructions,
      AppCompatTextView tvLoginRegainAccessText, View vLoginSeparatorBottom,
      View vLoginSeparatorTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoginRegainAccessIcon = ivLoginRegainAccessIcon;
    this.llLoginRegainAccess = llLoginRegainAccess;
    this.pcLoginPinContainer = pcLoginPinContainer;
    this.pkLoginPinKeyboard = pkLoginPinKeyboard;
    this.rvLoginRegainAccess = rvLoginRegainAccess;
    this.tvLoginInstructions = tvLoginInstructions;
    this.tvLoginRegainAccessText = tvLoginRegainAccessText;
    this.vLoginSeparatorBottom = vLoginSeparatorBottom;
    this.vLoginSeparatorTop = vLoginSeparatorTop;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return (FragmentLoginPinBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_pin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached and
    // without parent layout parameters.
    return (FragmentLoginPinBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_pin, null, false, component);
  }

  public static FragmentLoginPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_login_pin layout.
    return (FragmentLoginPinBinding)ViewDataBinding.bind(component, view, R.layout.fragment_login_pin);
  }
}
