/*
 * Declares a typed handle for R.layout.fragment_lock_card: a SwitchCompat bloqueoDuplicadoCheck,
 * an ImageView imgReason and a Spinner spBloqueoMotivo, plus the LockCardViewModel that the
 * subclass binds. The static factories inflate or attach the layout with the default binding
 * component. The subclass fills the three fields through the protected constructor and implements
 * setViewModel.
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
 * Base type for the fragment_lock_card layout, in the form the data-binding compiler writes: one final field
 * a view with an id, and the view model it binds.
 */
public abstract class FragmentLockCardBinding extends ViewDataBinding {
  /**
   * Nothing in the binding reads from or writes to these three views, so the switch state, the
   * spinner choice and the image are handled outside it.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat bloqueoDuplicadoCheck;

  @NonNull
  public final android.widget.ImageView imgReason;

  @NonNull
  public final android.widget.Spinner spBloqueoMotivo;

  @Bindable
  protected com.braroto.features.cards.viewmodels.LockCardViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable values are watched.
   */
  protected FragmentLockCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.SwitchCompat bloqueoDuplicadoCheck,
      android.widget.ImageView imgReason,
      android.widget.Spinner spBloqueoMotivo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloqueoDuplicadoCheck = bloqueoDuplicadoCheck;
    this.imgReason = imgReason;
    this.spBloqueoMotivo = spBloqueoMotivo;
  }

  public abstract void setViewModel(@Nullable com.braroto.features.cards.viewmodels.LockCardViewModel viewModel);

  /**
   * Returns null until setViewModel stores a model, and null again after setViewModel is given
   * null.
   */
  @Nullable
  public com.braroto.features.cards.viewmodels.LockCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLockCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLockCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLockCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLockCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLockCardBinding>inflateInternal(inflater, R.layout.fragment_lock_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLockCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLockCardBinding>inflateInternal(inflater, R.layout.fragment_lock_card, null, false, component);
  }

  @Deprecated
  public static FragmentLockCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_lock_card.
    return (FragmentLockCardBinding)bind(component, view, R.layout.fragment_lock_card);
  }
}
