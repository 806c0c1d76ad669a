package com.braroto.pinrecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.pinrecovery.R;
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel;
import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_pin_recovery_step_cvv. Here ivUsuario is a LottieAnimationView, not an
 * ImageView as in the alias step.
 */
public abstract class FragmentPinRecoveryStepCvvBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ConstraintLayout cvvHeader;

    @NonNull
    public final LottieAnimationView ivUsuario;

    @NonNull
    public final PinKeyboardWrapperView pinKeyboardWrapper;

    @NonNull
    public final TextView tvTextoAyudaUsuario;

    @NonNull
    public final TextView tvTituloUsuario;

    @Bindable
    public PinRecoveryViewModel viewModel;

    /**
     * Views are assigned by position. The two TextViews share a type, so swapping textView and
     * textView2 still compiles but puts the help text and the title in the wrong fields.
     */
    public FragmentPinRecoveryStepCvvBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton materialButton, ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, PinKeyboardWrapperView pinKeyboardWrapperView, TextView textView, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.btnContinue = materialButton;
        this.cvvHeader = constraintLayout;
        this.ivUsuario = lottieAnimationView;
        this.pinKeyboardWrapper = pinKeyboardWrapperView;
        this.tvTextoAyudaUsuario = textView;
        this.tvTituloUsuario = textView2;
    }

    public static FragmentPinRecoveryStepCvvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPinRecoveryStepCvvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is null until setViewModel is called.
     */
    @Nullable
    public PinRecoveryViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable PinRecoveryViewModel pinRecoveryViewModel);

    @Deprecated
    public static FragmentPinRecoveryStepCvvBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_pin_recovery_step_cvv.
        return (FragmentPinRecoveryStepCvvBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_pin_recovery_step_cvv);
    }

    @Deprecated
    @NonNull
    public static FragmentPinRecoveryStepCvvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentPinRecoveryStepCvvBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_pin_recovery_step_cvv, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentPinRecoveryStepCvvBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPinRecoveryStepCvvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the root is returned detached, without layout params from
        // any container.
        return (FragmentPinRecoveryStepCvvBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_pin_recovery_step_cvv, null, false, bindingComponent);
    }
}
