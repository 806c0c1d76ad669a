/*
 * Declares the typed fields for the searchable-contact layout as a data-binding class: a
 * ConstraintLayout container, a ShapeableImageView profile image and three texts for name, phone
 * and profile. The static inflate and bind methods do no lookups themselves. Each passes the
 * layout ID and a binding component, the default one when none is given, to ViewDataBinding, then
 * casts the result to this type.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ViewSearchableContactBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView sivUserProfile;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserProfile;

  /**
   * Subclasses pass the already-found views in; the count goes to ViewDataBinding as the number of
   * observed local fields.
   */
  public ViewSearchableContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ShapeableImageView sivUserProfile, TextView tvUserName,
      TextView tvUserPhone, TextView tvUserProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.sivUserProfile = sivUserProfile;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvUserProfile = tvUserProfile;
  }

  @NonNull
  public static ViewSearchableContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchableContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchableContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for it; the cast
    // throws ClassCastException if that binding is not of this type.
    return (ViewSearchableContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_searchable_contact, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewSearchableContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewSearchableContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_searchable_contact, null, false, component);
  }

  public static ViewSearchableContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchableContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout ID tells ViewDataBinding which
    // binding class to create.
    return (ViewSearchableContactBinding)ViewDataBinding.bind(component, view, R.layout.view_searchable_contact);
  }
}
