/*
 * Holds typed references to the two MaterialButtons of the dialog_fpsetup_delete layout and
 * creates instances by inflating that layout or by binding an existing view of it. The overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one, and
 * DialogFpsetupDeleteBindingImpl supplies both fields. No binding variables exist, so callers
 * attach their own listeners to the buttons.
 */
package com.alnezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogFpsetupDeleteBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  public DialogFpsetupDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton negativeButton, MaterialButton positiveButton) {
    // The Impl passes 0 for _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @NonNull
  public static DialogFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogFpsetupDeleteBinding>inflateInternal(inflater, com.alnezo.R.layout.dialog_fpsetup_delete, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFpsetupDeleteBinding>inflateInternal(inflater, com.alnezo.R.layout.dialog_fpsetup_delete, null, false, component);
  }

  public static DialogFpsetupDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFpsetupDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_fpsetup_delete layout.
    return (DialogFpsetupDeleteBinding)bind(component, view, com.alnezo.R.layout.dialog_fpsetup_delete);
  }
}
