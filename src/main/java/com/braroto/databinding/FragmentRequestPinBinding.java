/*
 * Declares the binding type for the fragment_request_pin layout. It holds the CVV field and its
 * icon plus a bindable CardPinRequestViewModel, and leaves setViewModel to a subclass. Its static
 * factories inflate the layout or bind an existing view through ViewDataBinding with that layout
 * id.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.core.ui.widgets.clearableedittext.ClearableEditText;
import com.braroto.features.cards.viewmodels.CardPinRequestViewModel;

public abstract class FragmentRequestPinBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and returned as is by getViewModel.
     */
    @Bindable
    public CardPinRequestViewModel mViewModel;
    @NonNull
    public final ClearableEditText etCVV;

    @NonNull
    public final ImageView ivCVV;

    /**
     * _localFieldCount is how many observable fields the subclass tracks;
     * FragmentRequestPinBindingImpl passes 1.
     */
    public FragmentRequestPinBinding(Object _bindingComponent , View _root , int _localFieldCount, ClearableEditText etCVV, ImageView ivCVV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCVV = etCVV;
        this.ivCVV = ivCVV;
    }

    public abstract void setViewModel(@Nullable CardPinRequestViewModel viewModel);

    @Nullable
    public CardPinRequestViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The plain overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated
     * overloads that take a component.
     */
    @NonNull
    public static FragmentRequestPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRequestPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRequestPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return (FragmentRequestPinBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_request_pin, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentRequestPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (FragmentRequestPinBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_request_pin, root, attachToRoot, component);
    }

    /**
     * The view must be the root of a fragment_request_pin layout.
     */
    public static FragmentRequestPinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRequestPinBinding bind(@NonNull android.view.View view,
            @Nullable Object component) {
        return (FragmentRequestPinBinding) ViewDataBinding.bind(component, view, R.layout.fragment_request_pin);
    }
}
