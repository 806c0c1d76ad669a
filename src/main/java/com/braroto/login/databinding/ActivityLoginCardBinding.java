/*
 * Exposes the views of R.layout.activity_login_card as final fields, plus a bindable
 * LoginViewModel variable. The protected field is written by the subclass's setViewModel, and
 * getViewModel only reads it back, returning null until a view model is set. The static inflate
 * and bind overloads resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind for that
 * layout id, defaulting the component to DataBindingUtil.getDefaultComponent().
 */
package com.braroto.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braroto.login.R;
import com.braroto.login.presentation.viewmodels.common.LoginViewModel;

/**
 * Binding for R.layout.activity_login_card, in the form of the generated bindings.
 */
public abstract class ActivityLoginCardBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of ActivityLoginCardBindingImpl's bindings array, which is where it gets
   * the fingerprint click listener.
   */
  @NonNull
  public final LinearLayout fingerprintContainer;

  @NonNull
  public final ImageButton ibPin;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvTooltip;

  @NonNull
  public final ViewPager vpChoose;

  /**
   * Holds whatever was last passed to setViewModel; the click handler in
   * ActivityLoginCardBindingImpl reads it at click time.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  protected ActivityLoginCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fingerprintContainer, ImageButton ibPin, ImageView ivBackground,
      TextView tvTooltip, ViewPager vpChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fingerprintContainer = fingerprintContainer;
    this.ibPin = ibPin;
    this.ivBackground = ivBackground;
    this.tvTooltip = tvTooltip;
    this.vpChoose = vpChoose;
  }

  /**
   * ActivityLoginCardBindingImpl stores the value, sets the view-model dirty bit, notifies
   * BR.viewModel and requests a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If the layout is bound to another binding class, this cast throws ClassCastException.
    return (ActivityLoginCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller still has to attach the returned root.
    return (ActivityLoginCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_card, null, false, component);
  }

  public static ActivityLoginCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginCardBinding)ViewDataBinding.bind(component, view, R.layout.activity_login_card);
  }
}
