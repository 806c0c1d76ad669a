/*
 * Binds a PIN-recovery step screen to a PinRecoveryViewModel: the continue button's enabled state
 * follows the model's enableStepSms LiveData, and a click calls callPinRecoveryStep1.
 * setViewModel, invalidateAll and the LiveData callback each set bits in one shared dirty-flag
 * word and request a rebind. executeBindings then takes and clears those bits and refreshes only
 * the bindings they cover.
 */
package com.braroto.pinrecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.pinrecovery.BR;
import com.braroto.pinrecovery.R;

public class FragmentPinRecoveryStepCvvBindingImpl extends FragmentPinRecoveryStepCvvBinding implements com.braroto.pinrecovery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvvHeader, 2);
        sViewsWithIds.put(R.id.iv_usuario, 3);
        sViewsWithIds.put(R.id.tv_titulo_usuario, 4);
        sViewsWithIds.put(R.id.tv_texto_ayuda_usuario, 5);
        sViewsWithIds.put(R.id.pinKeyboardWrapper, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentPinRecoveryStepCvvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPinRecoveryStepCvvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which is just the enable LiveData under local
        // field id 0; the slots are passed in the parent constructor's parameter order, not in
        // slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnContinue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.braroto.pinrecovery.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4 and requests the first bind, which sets
        // both the enabled state and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel ViewModel) {
        // Marking 0x2 makes the next executeBindings read the LiveData from the new model and move
        // the observer onto it; a null model leaves the button disabled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableStepSms((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableStepSms(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableStepSms, int fieldId) {
        // Only BR._all sets flag 0x1 and returns true so a rebind is scheduled; any other field id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while the
            // views update sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnableStepSmsGetValue = false;
        com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableStepSms = null;

        // For example, after setViewModel alone dirtyFlags is 0x2: 0x2 & 0x7 is non-zero, so the
        // enabled state is refreshed, but 0x2 & 0x4 is zero, so the listener is not set again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.enableStepSms
                    viewModelEnableStepSms = viewModel.getEnableStepSms();
                }
                // Moves the observer for local field 0 onto the current LiveData, or drops it when
                // the model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelEnableStepSms);


                // safeUnbox maps a null value to false, so the button stays disabled until the
                // LiveData holds true.
                if (viewModelEnableStepSms != null) {
                    // read viewModel.enableStepSms.getValue()
                    viewModelEnableStepSmsGetValue = safeUnbox(viewModelEnableStepSms.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnContinue.setEnabled(viewModelEnableStepSmsGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnContinue.setOnClickListener(mCallback9);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel viewModel = mViewModel;



        // The model was read once into a local, so a concurrent setViewModel cannot null it
        // between the check and the call; sourceId is ignored because 1 is the only callback, and
        // with no model a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.callPinRecoveryStep1();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableStepSms
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
