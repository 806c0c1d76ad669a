/*
 * Abstract base for the activity_denied_permission binding. It holds the seven views found in the
 * inflated layout and three bindable variables, while the concrete subclass implements the setters
 * and the view updates. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_denied_permission, so the data
 * binding mapper picks the concrete class. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.alnezo.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnezo.R;
import com.alnezo.presentation.model.PermissionVO;
import com.alnezo.presentation.viewmodel.PermissionViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityDeniedPermissionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRoundedDeniedPermission;

  @NonNull
  public final MaterialButton btnTextDeniedPermission;

  @NonNull
  public final LottieAnimationView notGrantedPermissionsImage;

  @NonNull
  public final NestedScrollView notGrantedPermissionsInfoLayout;

  @NonNull
  public final TextView notGrantedPermissionsSubtitle;

  @NonNull
  public final TextView notGrantedPermissionsTitle;

  @NonNull
  public final ImageView toolbar;

  /**
   * The getters return these fields as they were set. Writing a field directly instead of through
   * its setter marks nothing dirty in the subclass, so no view update follows.
   */
  @Bindable
  public PermissionVO mPermissionVO;

  @Bindable
  public PermissionViewModel mViewModel;

  @Bindable
  public Context mContext;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  public ActivityDeniedPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnRoundedDeniedPermission,
      MaterialButton btnTextDeniedPermission, LottieAnimationView notGrantedPermissionsImage,
      NestedScrollView notGrantedPermissionsInfoLayout, TextView notGrantedPermissionsSubtitle,
      TextView notGrantedPermissionsTitle, ImageView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRoundedDeniedPermission = btnRoundedDeniedPermission;
    this.btnTextDeniedPermission = btnTextDeniedPermission;
    this.notGrantedPermissionsImage = notGrantedPermissionsImage;
    this.notGrantedPermissionsInfoLayout = notGrantedPermissionsInfoLayout;
    this.notGrantedPermissionsSubtitle = notGrantedPermissionsSubtitle;
    this.notGrantedPermissionsTitle = notGrantedPermissionsTitle;
    this.toolbar = toolbar;
  }

  public abstract void setPermissionVO(@Nullable PermissionVO permissionVO);

  @Nullable
  public PermissionVO getPermissionVO() {
    return mPermissionVO;
  }

  public abstract void setViewModel(@Nullable PermissionViewModel viewModel);

  @Nullable
  public PermissionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the context without marking it dirty or notifying, so setting it changes
   * no view by itself.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityDeniedPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeniedPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached to any view group;
    // the caller has to add it.
    return ViewDataBinding.<ActivityDeniedPermissionBinding>inflateInternal(inflater, R.layout.activity_denied_permission, null, false, component);
  }

  @NonNull
  public static ActivityDeniedPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeniedPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeniedPermissionBinding>inflateInternal(inflater, R.layout.activity_denied_permission, root, attachToRoot, component);
  }

  public static ActivityDeniedPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeniedPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout and carry its layout tag. A mismatched tag makes
    // the mapper throw IllegalArgumentException, and the cast relies on the mapper returning this
    // binding type.
    return (ActivityDeniedPermissionBinding)bind(component, view, R.layout.activity_denied_permission);
  }
}
