/*
 * Declares the binding type for the fragment_request_pin_confirmation layout. It holds five view
 * references and a bindable CardPinRequestViewModel whose setter a subclass supplies. Its static
 * factories inflate the layout or bind an existing view through ViewDataBinding with that layout
 * id.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.cards.viewmodels.CardPinRequestViewModel;

public abstract class FragmentRequestPinConfirmationBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setViewModel and read back by getViewModel.
     */
    @Bindable
    public CardPinRequestViewModel mViewModel;
    @NonNull
    public final LinearLayout llDataConfirmation;

    @NonNull
    public final LinearLayout llDataPINConfirmation;

    /**
     * Held as a plain View, so only View methods are available on it through this binding.
     */
    @NonNull
    public final View toolbarOranje;

    @NonNull
    public final TextView tvCVV;

    @NonNull
    public final TextView tvCardNumber;

    /**
     * Stores the views passed in by the subclass, which finds them in the layout; _localFieldCount
     * is the number of observable fields that subclass tracks.
     */
    public FragmentRequestPinConfirmationBinding(Object _bindingComponent , View _root , int _localFieldCount, LinearLayout llDataConfirmation, LinearLayout llDataPINConfirmation, View toolbarOranje, TextView tvCVV, TextView tvCardNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDataConfirmation = llDataConfirmation;
        this.llDataPINConfirmation = llDataPINConfirmation;
        this.toolbarOranje = toolbarOranje;
        this.tvCVV = tvCVV;
        this.tvCardNumber = tvCardNumber;
    }

    public abstract void setViewModel(@Nullable CardPinRequestViewModel viewModel);

    @Nullable
    public CardPinRequestViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component from DataBindingUtil; the deprecated overloads take the component
     * directly.
     */
    @NonNull
    public static FragmentRequestPinConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRequestPinConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRequestPinConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false, so the caller adds the root
        // view itself.
        return (FragmentRequestPinConfirmationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_request_pin_confirmation, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentRequestPinConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRequestPinConfirmationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_request_pin_confirmation, root, attachToRoot, component);
    }

    public static FragmentRequestPinConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRequestPinConfirmationBinding bind(@NonNull android.view.View view,
            @Nullable Object component) {
        // Binds a view already inflated from fragment_request_pin_confirmation, so no new views
        // are created.
        return (FragmentRequestPinConfirmationBinding) ViewDataBinding.bind(component, view, R.layout.fragment_request_pin_confirmation);
    }
}
