/*
 * Base binding for the fingerprint setup dialog layout: it exposes the layout's ten views with ids
 * as typed fields and a slot for the dialog's view model. A subclass must implement the view model
 * setter and all binding work. The static inflate and bind overloads only pick
 * R.layout.fragment_fingerprint_dialog and a binding component, with the short forms filling in
 * DataBindingUtil's default.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.overview.viewmodels.FingerprintSetupDialogViewModel;

public abstract class FragmentFingerprintDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btFingerprintHeaderConfirm;

  @NonNull
  public final Button btFingerprintHeaderLater;

  @NonNull
  public final Button btFingerprintHeaderNever;

  @NonNull
  public final ConstraintLayout clBaseContainer;

  @NonNull
  public final Guideline gGuidelineLeft;

  @NonNull
  public final Guideline gGuidelineRight;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final ImageView ivFingerprintDialogHeader;

  @NonNull
  public final TextView tvFingerprintHeaderBody;

  @NonNull
  public final TextView tvFingerprintHeaderTitle;

  /**
   * Null until the setter runs; the getter returns it as is.
   */
  @Bindable
  public FingerprintSetupDialogViewModel fingerprintSetupDialogViewModel;

  /**
   * Views arrive already located and are stored without checks; the parameters put body before
   * title, so callers must keep that order.
   */
  public FragmentFingerprintDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btFingerprintHeaderConfirm, Button btFingerprintHeaderLater,
      Button btFingerprintHeaderNever, ConstraintLayout clBaseContainer, Guideline gGuidelineLeft,
      Guideline gGuidelineRight, Guideline guideline25, ImageView ivFingerprintDialogHeader,
      TextView tvFingerprintHeaderBody, TextView tvFingerprintHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFingerprintHeaderConfirm = btFingerprintHeaderConfirm;
    this.btFingerprintHeaderLater = btFingerprintHeaderLater;
    this.btFingerprintHeaderNever = btFingerprintHeaderNever;
    this.clBaseContainer = clBaseContainer;
    this.gGuidelineLeft = gGuidelineLeft;
    this.gGuidelineRight = gGuidelineRight;
    this.guideline25 = guideline25;
    this.ivFingerprintDialogHeader = ivFingerprintDialogHeader;
    this.tvFingerprintHeaderBody = tvFingerprintHeaderBody;
    this.tvFingerprintHeaderTitle = tvFingerprintHeaderTitle;
  }

  /**
   * The concrete binding stores the value in fingerprintSetupDialogViewModel and schedules a
   * rebind.
   */
  public abstract void setFingerprintSetupDialogViewModel(
      @Nullable FingerprintSetupDialogViewModel fingerprintSetupDialogViewModel);

  @Nullable
  public FingerprintSetupDialogViewModel getFingerprintSetupDialogViewModel() {
    return fingerprintSetupDialogViewModel;
  }

  @NonNull
  public static FragmentFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters and, when attachToRoot is true, receives the dialog's
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fingerprint_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a root that has no parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fingerprint_dialog, null, false, component);
  }

  /**
   * Binds an existing view tree of this layout instead of inflating a new one.
   */
  public static FragmentFingerprintDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as bind(view), but it uses the caller's component instead of the default one.
   */
  @Deprecated
  public static FragmentFingerprintDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFingerprintDialogBinding)bind(component, view, R.layout.fragment_fingerprint_dialog);
  }
}
