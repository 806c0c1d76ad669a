/*
 * Maps the SMS step's root and keyboard and keeps the usual dirty-flag bookkeeping, but
 * executeBindings only clears the flags, so hasPendingBindings turns false after one pass.
 * setViewModel still stores the model and announces BR.viewModel, so getViewModel and listeners on
 * that property keep working.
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
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel;

/**
 * Holds the SMS step's keyboard; the step is driven by the fragment's menu, so nothing is bound.
 */
public class FragmentPinRecoveryStepSmsBindingImpl extends FragmentPinRecoveryStepSmsBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The keyboard is found by its id into slot 1; the root LinearLayout fills slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pinKeyboardWrapper, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public FragmentPinRecoveryStepSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentPinRecoveryStepSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView) bindings[1]);
        // Every bit is set until invalidateAll narrows the flags to 0x2 and requests the first
        // pass.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the runtime can find it from that view again.
        setRootTag(root);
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
        // viewModel is the layout's one variable; any other id returns false.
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
        // No observable fields are tracked, as the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
