/*
 * Keeps the alias step's continue button enabled state in line with the view model's
 * enableStepPhone LiveData. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings then registers that LiveData in observer slot 0 and copies its unboxed value to
 * btnContinue. When the LiveData changes, onFieldChange routes to
 * onChangeViewModelEnableStepPhone, which sets bit 0 so the next pass reads the new value.
 * mDirtyFlags is shared by all these paths under the lock on this.
 */
package com.braroto.pinrecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.braroto.pinrecovery.BR;
import com.braroto.pinrecovery.R;
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentPinRecoveryStepAliasBindingImpl extends FragmentPinRecoveryStepAliasBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id entries fill slots 2 to 7; slot 0 is the root and slot 1 the button, which are filled
        // without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_usuario, 2);
        sViewsWithIds.put(R.id.tv_titulo_usuario, 3);
        sViewsWithIds.put(R.id.tv_texto_ayuda_usuario, 4);
        sViewsWithIds.put(R.id.iv_usuario_icono, 5);
        sViewsWithIds.put(R.id.usertarjetaWrapper, 6);
        sViewsWithIds.put(R.id.autoprovisionTarjeta, 7);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public FragmentPinRecoveryStepAliasBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 8 is the size of the bindings array, slots 0 through 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelEnableStepPhone(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        // A LiveData change is reported with BR._all, so any other field id is ignored here.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Returning true tells ViewDataBinding that the change matters, so a rebind is requested.
        return true;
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
            // Sets bit 2 alone and drops any narrower bits, since a full pass covers them.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean z;
        LiveData liveData;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read after the flags are cleared, so a model set during this pass either is seen here or
        // sets a new bit for the next pass.
        PinRecoveryViewModel pinRecoveryViewModel = this.viewModel;
        // Bit 0: enableStepPhone changed, bit 1: view model set, bit 2: full rebind
        if ((dirtyFlags & 7) != 0) {
            // With no model the LiveData is null, which leaves slot 0 unregistered and the button
            // disabled.
            if (pinRecoveryViewModel != null) {
                liveData = pinRecoveryViewModel.getEnableStepPhone();
            } else {
                liveData = null;
            }
            // Replaces whatever slot 0 observed before, so the previous model's LiveData no longer
            // marks this binding dirty.
            updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a null value into false: a null or unset value disables the button,
            // and Boolean.TRUE enables it.
            z = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            z = false;
        }
        // Uses the same mask as above, so any of the three bits updates the button.
        if ((dirtyFlags & 7) != 0) {
            this.btnContinue.setEnabled(z);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so other slots report no change.
        if (localFieldId != 0) {
            return false;
        }
        // The cast matches the LiveData registered in slot 0.
        return onChangeViewModelEnableStepPhone((MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean succeed = true;
        if (BR.viewModel == variableId) {
            setViewModel((PinRecoveryViewModel) value);
        } else {
            succeed = false;
        }
        return succeed;
    }

    @Override
    public void setViewModel(@Nullable PinRecoveryViewModel pinRecoveryViewModel) {
        this.viewModel = pinRecoveryViewModel;
        synchronized (this) {
            // Bit 1 makes the next pass look up the new model's LiveData.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    private FragmentPinRecoveryStepAliasBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 reserves observer slot 0 for the enableStepPhone LiveData; the button comes from
        // slot 1.
        super(dataBindingComponent, view, 1, (EditText) bindings[7], (MaterialButton) bindings[1], (ImageView) bindings[2], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextInputLayout) bindings[6]);
        // Every bit is set until invalidateAll narrows the flags to bit 2.
        this.mDirtyFlags = -1L;
        this.btnContinue.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding returns it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
