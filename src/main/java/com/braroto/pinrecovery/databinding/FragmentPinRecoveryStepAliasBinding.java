/*
 * Declares the binding for fragment_pin_recovery_step_alias. It exposes the layout's text field,
 * its TextInputLayout, the continue button, two images and two text views as non-null fields, plus
 * a bindable PinRecoveryViewModel. Callers get it through the static bind and inflate methods,
 * which default the binding component and pass the layout id to ViewDataBinding. The constructor
 * only stores the views that the implementation maps, and setViewModel is left to the
 * implementation.
 */
package com.braroto.pinrecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.pinrecovery.R;
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPinRecoveryStepAliasBinding extends ViewDataBinding {
    @NonNull
    public final EditText autoprovisionTarjeta;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ImageView ivUsuario;

    @NonNull
    public final ImageView ivUsuarioIcono;

    @NonNull
    public final TextView tvTextoAyudaUsuario;

    @NonNull
    public final TextView tvTituloUsuario;

    @NonNull
    public final TextInputLayout usertarjetaWrapper;

    @Bindable
    public PinRecoveryViewModel viewModel;

    public FragmentPinRecoveryStepAliasBinding(Object bindingComponent, View view, int localFieldCount, EditText editText, MaterialButton materialButton, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextInputLayout textInputLayout) {
        // localFieldCount is 1 in the implementation, which reserves one observable slot.
        super(bindingComponent, view, localFieldCount);
        this.autoprovisionTarjeta = editText;
        this.btnContinue = materialButton;
        this.ivUsuario = imageView;
        this.ivUsuarioIcono = imageView2;
        this.tvTextoAyudaUsuario = textView;
        this.tvTituloUsuario = textView2;
        this.usertarjetaWrapper = textInputLayout;
    }

    public static FragmentPinRecoveryStepAliasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPinRecoveryStepAliasBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PinRecoveryViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable PinRecoveryViewModel pinRecoveryViewModel);

    @Deprecated
    public static FragmentPinRecoveryStepAliasBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from fragment_pin_recovery_step_alias.
        return (FragmentPinRecoveryStepAliasBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_pin_recovery_step_alias);
    }

    @Deprecated
    @NonNull
    public static FragmentPinRecoveryStepAliasBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the root is added to viewGroup.
        return (FragmentPinRecoveryStepAliasBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_pin_recovery_step_alias, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentPinRecoveryStepAliasBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPinRecoveryStepAliasBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The root is inflated with no parent and is not attached.
        return (FragmentPinRecoveryStepAliasBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_pin_recovery_step_alias, null, false, bindingComponent);
    }
}
