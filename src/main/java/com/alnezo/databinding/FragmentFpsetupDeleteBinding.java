/*
 * Abstract binding for the fingerprint delete layout, with the same four view fields as the set-up
 * binding. The static methods inflate or bind through ViewDataBinding with the layout id
 * fragment_fpsetup_delete and return the concrete subclass, while the constructor only keeps the
 * views that subclass found. Overloads without a component take DataBindingUtil's default
 * component and call the deprecated forms that carry one.
 */
package com.alnezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Typed references to the views of fragment_fpsetup_delete that the fragments use. The layout declares no
 * variables, so there is no setter.
 */
public abstract class FragmentFpsetupDeleteBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ivFPSetup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFPSetupBody;

  @NonNull
  public final TextView tvFPSetupTitle;

  /**
   * Receives the views already cast by the generated subclass; the local field count is handed to
   * ViewDataBinding for its observable-field slots.
   */
  public FragmentFpsetupDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ivFPSetup,
      Toolbar toolbar,
      TextView tvFPSetupBody,
      TextView tvFPSetupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFPSetup = ivFPSetup;
    this.toolbar = toolbar;
    this.tvFPSetupBody = tvFPSetupBody;
    this.tvFPSetupTitle = tvFPSetupTitle;
  }

  @NonNull
  public static FragmentFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument form, so the root view gets no container
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the view tree from fragment_fpsetup_delete and returns the binding
    // made for its root.
    return ViewDataBinding.<FragmentFpsetupDeleteBinding>inflateInternal(inflater, com.alnezo.R.layout.fragment_fpsetup_delete, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attaching, used by the one-argument overload.
    return ViewDataBinding.<FragmentFpsetupDeleteBinding>inflateInternal(inflater, com.alnezo.R.layout.fragment_fpsetup_delete, null, false, component);
  }

  public static FragmentFpsetupDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpsetupDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view that is already inflated; the cast holds only if that view came
    // from fragment_fpsetup_delete.
    return (FragmentFpsetupDeleteBinding)bind(component, view, com.alnezo.R.layout.fragment_fpsetup_delete);
  }
}
