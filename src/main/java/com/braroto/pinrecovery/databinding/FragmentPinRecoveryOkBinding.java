/*
 * Declares the binding type for fragment_pin_recovery_ok. It holds that layout's SuccessView and a
 * bindable PinRecoveryViewModel, and offers static bind and inflate entry points. The
 * non-deprecated overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones. Those ask ViewDataBinding to build the concrete binding for this layout id.
 * setViewModel is left to the implementation.
 */
package com.braroto.pinrecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.pinrecovery.R;
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel;
import com.teldelix.widgets.components.success.SuccessView;

public abstract class FragmentPinRecoveryOkBinding extends ViewDataBinding {
    @NonNull
    public final SuccessView layoutOk;

    @Bindable
    public PinRecoveryViewModel viewModel;

    public FragmentPinRecoveryOkBinding(Object bindingComponent, View view, int localFieldCount, SuccessView successView) {
        // localFieldCount sets how many observable slots the base class reserves.
        super(bindingComponent, view, localFieldCount);
        this.layoutOk = successView;
    }

    public static FragmentPinRecoveryOkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPinRecoveryOkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PinRecoveryViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable PinRecoveryViewModel pinRecoveryViewModel);

    @Deprecated
    public static FragmentPinRecoveryOkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from this layout; the cast relies on the
        // view coming from fragment_pin_recovery_ok.
        return (FragmentPinRecoveryOkBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_pin_recovery_ok);
    }

    @Deprecated
    @NonNull
    public static FragmentPinRecoveryOkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to viewGroup.
        return (FragmentPinRecoveryOkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_pin_recovery_ok, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentPinRecoveryOkBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPinRecoveryOkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // With no parent, the root is neither attached nor given layout params from a parent.
        return (FragmentPinRecoveryOkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_pin_recovery_ok, null, false, bindingComponent);
    }
}
