/*
 * Holds typed references to the six views of the dialog_rationale_permission layout: the title and
 * subtitle text views, an image, a NestedScrollView and the accept and denied buttons. Instances
 * come from inflate, which creates the layout, or from bind, which wraps a view that is already
 * inflated. Each overload without a component passes DataBindingUtil's default component to the
 * overload that takes one. DialogRationalePermissionBindingImpl fills the fields, and because the
 * binding defines no variables, callers set the text and the listeners themselves.
 */
package com.alnezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogRationalePermissionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAcceptPermission;

  @NonNull
  public final MaterialButton btnTextDeniedPermission;

  @NonNull
  public final NestedScrollView notGrantedPermissionsInfoLayout;

  @NonNull
  public final ImageView rationaleLottie;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public DialogRationalePermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAcceptPermission,
      MaterialButton btnTextDeniedPermission,
      NestedScrollView notGrantedPermissionsInfoLayout, ImageView rationaleLottie,
      TextView tvSubtitle, TextView tvTitle) {
    // The Impl passes 0 for _localFieldCount. The order of these parameters differs from the slot
    // order used there: btnAcceptPermission comes first here but from slot 6.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptPermission = btnAcceptPermission;
    this.btnTextDeniedPermission = btnTextDeniedPermission;
    this.notGrantedPermissionsInfoLayout = notGrantedPermissionsInfoLayout;
    this.rationaleLottie = rationaleLottie;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRationalePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRationalePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRationalePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogRationalePermissionBinding>inflateInternal(inflater, com.alnezo.R.layout.dialog_rationale_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRationalePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the returned view has no parent until the
    // caller adds it.
    return ViewDataBinding.<DialogRationalePermissionBinding>inflateInternal(inflater, com.alnezo.R.layout.dialog_rationale_permission, null, false, component);
  }

  public static DialogRationalePermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRationalePermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_rationale_permission layout.
    return (DialogRationalePermissionBinding)bind(component, view, com.alnezo.R.layout.dialog_rationale_permission);
  }
}
