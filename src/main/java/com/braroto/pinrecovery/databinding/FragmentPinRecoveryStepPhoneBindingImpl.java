/*
 * Attaches one click callback, source id 1, to the continue button and forwards each click to the
 * view model read at click time. Bit 0x2 of mDirtyFlags means a full invalidation and is the only
 * bit executeBindings acts on. Bit 0x1 marks a new view model, which needs no rebinding because
 * the click handler reads mViewModel afresh.
 */
package com.braroto.pinrecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.braroto.pinrecovery.BR;
import com.braroto.pinrecovery.R;
import com.braroto.pinrecovery.generated.callback.OnClickListener;
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel;

/**
 * A click on continue passes 4 (the last-digits step) to setFragmentToNavigate on the current view
 * model; the fragment itself follows enableStepLastDigits for the button's enabled state.
 */
public class FragmentPinRecoveryStepPhoneBindingImpl extends FragmentPinRecoveryStepPhoneBinding implements OnClickListener.Listener {

    /**
     * inputPhoneView is found by its id into slot 2 of the bindings array; the root and the button
     * fill slots 0 and 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputPhoneView, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public FragmentPinRecoveryStepPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentPinRecoveryStepPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.google.android.material.button.MaterialButton) bindings[1],
                (com.teldelix.widgets.components.inputPhoneViewWrapper.InputPhonePrefixesWrapperView) bindings[2]);
        // All bits are set until invalidateAll, below, narrows them to 0x2.
        this.mDirtyFlags = -1L;
        this.btnContinue.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created once and reused; clicks reach this binding through _internalCallbackOnClick.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // viewModel is the layout's only variable; returning false tells the caller that any other
        // id was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((PinRecoveryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PinRecoveryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter running meanwhile marks a
            // fresh change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnContinue.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local so the null check and the call use the same model; a click before
        // any model is set does nothing.
        PinRecoveryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setFragmentToNavigate(PinRecoveryViewModel.STEP_LAST_DIGITS);
        }
    }
}
