/*
 * Declares the handle to the tvPersonalizeLanguageSelected text view, the PersonaliseMenuViewModel
 * slot, and the static ways to inflate or bind activity_personalize_menu. The non-deprecated
 * overloads pass DataBindingUtil's default component to the deprecated ones. The deprecated
 * overloads give the layout id to ViewDataBinding, so every entry point resolves the same layout.
 * A subclass provides setViewModel and fills the view field through the protected constructor.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;

/**
 * Base type for the activity_personalize_menu layout, in the form the data-binding compiler writes: one final field
 * a view with an id, and the view model it binds.
 */
public abstract class ActivityPersonalizeMenuBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvPersonalizeLanguageSelected;

  /**
   * Stays null until setViewModel runs in the subclass; getViewModel returns whatever is stored
   * here.
   */
  @Bindable
  protected com.braroto.features.settings.personalize.viewmodels.PersonaliseMenuViewModel mViewModel;

  protected ActivityPersonalizeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvPersonalizeLanguageSelected) {
    // The base class uses _localFieldCount to size the set of observable fields the subclass can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPersonalizeLanguageSelected = tvPersonalizeLanguageSelected;
  }

  public abstract void setViewModel(@Nullable com.braroto.features.settings.personalize.viewmodels.PersonaliseMenuViewModel viewModel);

  @Nullable
  public com.braroto.features.settings.personalize.viewmodels.PersonaliseMenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPersonalizeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters, and
    // a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalizeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's layout attributes are ignored until the view is added
    // to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPersonalizeMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalizeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.activity_personalize_menu so the lookup returns the binding type for this
    // layout.
    return ViewDataBinding.<ActivityPersonalizeMenuBinding>inflateInternal(inflater, R.layout.activity_personalize_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalizeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalizeMenuBinding>inflateInternal(inflater, R.layout.activity_personalize_menu, null, false, component);
  }

  @Deprecated
  public static ActivityPersonalizeMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_personalize_menu layout.
    return (ActivityPersonalizeMenuBinding)bind(component, view, R.layout.activity_personalize_menu);
  }
}
