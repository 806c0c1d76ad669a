/*
 * Gives data binding typed access to layout_buttons_principal_secondary: two MaterialButtons
 * inside a LinearLayout container. Instances come only through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which create the binding the library maps to this layout id and return it
 * cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so both paths
 * end in the same library calls.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.button.MaterialButton;

public abstract class LayoutButtonsPrincipalSecondaryBinding extends ViewDataBinding {

  /**
   * The principal button
   */
  @NonNull
  public final MaterialButton buttonPrimary;

  /**
   * The secondary button
   */
  @NonNull
  public final MaterialButton buttonSecondary;

  /**
   * The View Widget that holds the buttons
   */
  @NonNull
  public final LinearLayout flFlatButtonContainer;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the concrete
   * subclass passes 0.
   */
  public LayoutButtonsPrincipalSecondaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonPrimary, MaterialButton buttonSecondary,
      LinearLayout flFlatButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.flFlatButtonContainer = flFlatButtonContainer;
  }

  @NonNull
  public static LayoutButtonsPrincipalSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutButtonsPrincipalSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while the library maps R.layout.layout_buttons_principal_secondary to a
    // subclass of this type. attachToRoot is passed through, so the library attaches the layout to
    // root when it is true.
    return (LayoutButtonsPrincipalSecondaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_buttons_principal_secondary, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutButtonsPrincipalSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutButtonsPrincipalSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must place the root view itself.
    return (LayoutButtonsPrincipalSecondaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_buttons_principal_secondary, null, false, component);
  }

  public static LayoutButtonsPrincipalSecondaryBinding bind(@NonNull View view) {
    // Used for a view already inflated from this layout, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonsPrincipalSecondaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutButtonsPrincipalSecondaryBinding)ViewDataBinding.bind(component, view, R.layout.layout_buttons_principal_secondary);
  }
}
