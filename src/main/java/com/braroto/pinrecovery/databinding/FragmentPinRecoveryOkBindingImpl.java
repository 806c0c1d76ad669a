/*
 * Provides the concrete binding for the success layout, whose only mapped view is the root
 * SuccessView. No expression reads the model, so binding does no view work. The constructor maps
 * one view, tags the root with this binding and calls invalidateAll. executeBindings then only
 * clears mDirtyFlags, and setViewModel just stores the model.
 */
package com.braroto.pinrecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.braroto.pinrecovery.BR;
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel;
import com.teldelix.widgets.components.success.SuccessView;

public class FragmentPinRecoveryOkBindingImpl extends FragmentPinRecoveryOkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id map is needed because the root, slot 0, is the only view mapped.
        sViewsWithIds = null;
    }

    /**
     * Holds 2 (full rebind) after invalidateAll and 0 once executeBindings has run.
     */
    private long mDirtyFlags;

    public FragmentPinRecoveryOkBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A bindings array of 1 holds only the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit alone and schedules a pass.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no bound expressions, clearing the flags is the whole pass, and
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean succeed = true;
        // Any id other than BR.viewModel returns false.
        if (BR.viewModel == variableId) {
            setViewModel((PinRecoveryViewModel) value);
        } else {
            succeed = false;
        }
        return succeed;
    }

    @Override
    public void setViewModel(@Nullable PinRecoveryViewModel viewModel) {
        // Only stores the model. No dirty bit is set, no property change is notified and no rebind
        // is requested, so getViewModel returns it at once.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    private FragmentPinRecoveryOkBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 0 observable slots; the SuccessView in slot 0 is both the root and layoutOk.
        super(dataBindingComponent, view, 0, (SuccessView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.layoutOk.setTag(null);
        // R here is the data binding library's R, which supplies the dataBinding tag id.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
