/*
 * Exposes the views of R.layout.activity_login as final fields, which the constructor fills from
 * the views a subclass passes in. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component parameter supply
 * DataBindingUtil.getDefaultComponent(). The inflate overloads create new views, while bind
 * attaches to a view tree that already exists.
 */
package com.braroto.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braroto.login.R;

/**
 * Binding for R.layout.activity_login, in the form of the generated bindings.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * ActivityLoginBindingImpl fills clStartActivity from slot 0 of its bindings array, the one view
   * with no entry in its id table.
   */
  @NonNull
  public final ConstraintLayout clStartActivity;

  @NonNull
  public final ImageButton ibMap;

  @NonNull
  public final ImageButton ibPin;

  @NonNull
  public final ImageButton ibToken;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvTooltip;

  @NonNull
  public final ViewPager vpChoose;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ActivityLoginBindingImpl passes 0 here.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStartActivity, ImageButton ibMap, ImageButton ibPin, ImageButton ibToken,
      ImageView ivBackground, ImageView ivLogo, TextView tvHello, TextView tvTooltip,
      ViewPager vpChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStartActivity = clStartActivity;
    this.ibMap = ibMap;
    this.ibPin = ibPin;
    this.ibToken = ibToken;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.tvHello = tvHello;
    this.tvTooltip = tvTooltip;
    this.vpChoose = vpChoose;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and no attaching, the returned root is detached, and the caller has to add it
   * to a hierarchy.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning this binding type for R.layout.activity_login;
    // any other type throws ClassCastException.
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes do not apply until the root is added somewhere.
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_login);
  }
}
