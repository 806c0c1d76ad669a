/*
 * Base binding for the lock-card confirmation layout. It exposes the toolbar and its close and
 * next image buttons as final fields, and it holds a LockCardViewModel that only the subclass's
 * setViewModel writes. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_lock_card_confirm. The short
 * overloads first supply DataBindingUtil.getDefaultComponent() as the binding component.
 * FragmentLockCardConfirmBindingImpl builds the views from its mapped bindings array and hands
 * them to the protected constructor.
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
 * Base type for the fragment_lock_card_confirm layout, in the form the data-binding compiler writes: one final field
 * a view with an id, and the view model it binds.
 */
public abstract class FragmentLockCardConfirmBinding extends ViewDataBinding {
  /**
   * These view fields are assigned once by the constructor and then stay fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final android.widget.ImageView btnToolbarClose;

  @NonNull
  public final android.widget.ImageView btnToolbarNext;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarOranje;

  /**
   * Stays null until setViewModel is called, and getViewModel returns it unchanged.
   */
  @Bindable
  protected com.braroto.features.cards.viewmodels.LockCardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The lock-card
   * subclass passes 0 because this layout observes nothing.
   */
  protected FragmentLockCardConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnToolbarClose,
      android.widget.ImageView btnToolbarNext,
      androidx.appcompat.widget.Toolbar toolbarOranje) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToolbarClose = btnToolbarClose;
    this.btnToolbarNext = btnToolbarNext;
    this.toolbarOranje = toolbarOranje;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.braroto.features.cards.viewmodels.LockCardViewModel viewModel);

  @Nullable
  public com.braroto.features.cards.viewmodels.LockCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLockCardConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads pass the default component and delegate to the deprecated overloads
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLockCardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLockCardConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLockCardConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentLockCardConfirmBinding>inflateInternal(inflater, R.layout.fragment_lock_card_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLockCardConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentLockCardConfirmBinding>inflateInternal(inflater, R.layout.fragment_lock_card_confirm, null, false, component);
  }

  @Deprecated
  public static FragmentLockCardConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the cast narrows it to this layout's
    // type. The view passed in must come from this layout.
    return (FragmentLockCardConfirmBinding)bind(component, view, R.layout.fragment_lock_card_confirm);
  }
}
