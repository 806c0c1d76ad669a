/*
 * Binds the last-digits step views to a PinRecoveryViewModel: the continue button is enabled from
 * the model's enableStepExpiryDate LiveData, and a click passes 5 to setFragmentToNavigate. One
 * dirty-flag word, guarded by synchronized(this), records what changed. Setters and the LiveData
 * callback set bits and request a rebind, and executeBindings takes the bits and updates only the
 * affected bindings.
 */
package com.braroto.pinrecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.pinrecovery.BR;
import com.braroto.pinrecovery.R;

public class FragmentPinRecoveryStepLastDigitsBindingImpl extends FragmentPinRecoveryStepLastDigitsBinding implements com.braroto.pinrecovery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by ID go to bindings slots 2 to 6; slot 0 is the root layout and slot 1 the
        // continue button.
        sViewsWithIds.put(R.id.lastCardDigitsHeader, 2);
        sViewsWithIds.put(R.id.iv_usuario, 3);
        sViewsWithIds.put(R.id.tv_titulo_usuario, 4);
        sViewsWithIds.put(R.id.tv_texto_ayuda_usuario, 5);
        sViewsWithIds.put(R.id.pinKeyboardWrapper, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created with source id 1 and attached to the button only when flag 0x4 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentPinRecoveryStepLastDigitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root, the button and the five IDs above; the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPinRecoveryStepLastDigitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed-field count, the enable LiveData at local field 0; slots are passed in
        // the parent constructor's parameter order, hence 1, 3, 2 rather than ascending.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnContinue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.braroto.pinrecovery.generated.callback.OnClickListener(this, 1);
        // The field initializer set all flag bits; invalidateAll narrows this to 0x4 and requests
        // the first bind, which sets both the enabled state and the listener.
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
        // The model is stored before flag 0x2 is set so that the rebind reads the new model;
        // notifyPropertyChanged then reports the viewModel change to this binding's property
        // listeners.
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
                // Local field 0 is the only observed field; returning true makes the base class
                // schedule a rebind.
                return onChangeViewModelEnableStepExpiryDate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableStepExpiryDate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableStepExpiryDate, int fieldId) {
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
            // The snapshot is taken and cleared under the lock, so updates made during binding set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnableStepExpiryDateGetValue = false;
        com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableStepExpiryDate = null;

        // For example, a LiveData change alone gives dirtyFlags 0x1: 0x1 & 0x7 is non-zero, so the
        // observer is re-registered and the enabled state is read again, while 0x1 & 0x4 is zero,
        // so the listener is left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.enableStepExpiryDate
                    viewModelEnableStepExpiryDate = viewModel.getEnableStepExpiryDate();
                }
                updateLiveDataRegistration(0, viewModelEnableStepExpiryDate);


                // safeUnbox gives false for a null value, as a null model or LiveData does, so the
                // button starts disabled.
                if (viewModelEnableStepExpiryDate != null) {
                    // read viewModel.enableStepExpiryDate.getValue()
                    viewModelEnableStepExpiryDateGetValue = safeUnbox(viewModelEnableStepExpiryDate.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnContinue.setEnabled(viewModelEnableStepExpiryDateGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnContinue.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel viewModel = mViewModel;



        // The model was copied to a local, so a concurrent setViewModel cannot null it between the
        // check and the call; with no model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.setFragmentToNavigate(5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableStepExpiryDate
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
