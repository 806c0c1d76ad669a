/*
 * Binds the expiry-date step views to a PinRecoveryViewModel: the continue button is enabled from
 * the model's enableStepCvv LiveData, and a click passes 6 to setFragmentToNavigate. A model
 * change, a LiveData change and a full invalidation each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then snapshots the bits, re-registers the LiveData observer and updates
 * the button.
 */
package com.braroto.pinrecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.pinrecovery.BR;
import com.braroto.pinrecovery.R;

public class FragmentPinRecoveryStepExpiryDateBindingImpl extends FragmentPinRecoveryStepExpiryDateBinding implements com.braroto.pinrecovery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by ID go to slots 2 to 6 of the bindings array; slot 0 is the root layout
        // and slot 1 the continue button, which matches the casts in the private constructor.
        sViewsWithIds.put(R.id.expiryDateHeader, 2);
        sViewsWithIds.put(R.id.iv_usuario, 3);
        sViewsWithIds.put(R.id.tv_titulo_usuario, 4);
        sViewsWithIds.put(R.id.tv_texto_ayuda_usuario, 5);
        sViewsWithIds.put(R.id.pinKeyboardWrapper, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only listener, with source id 1, so every click lands in _internalCallbackOnClick; it is
     * attached to the button only on a 0x4 rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentPinRecoveryStepExpiryDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPinRecoveryStepExpiryDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the button and the root layout now that both are held in the bindings
        // array.
        this.btnContinue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.braroto.pinrecovery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because the masks 0x7 and 0x4 in
                // executeBindings both include it, so everything is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, that is, until executeBindings has taken a pending
            // change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel; other ids give false and change nothing, and a
        // non-null value of another type fails the cast with ClassCastException.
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
                return onChangeViewModelEnableStepCvv((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableStepCvv(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableStepCvv, int fieldId) {
        // Only BR._all marks flag 0x1 and returns true so a rebind is scheduled; other field ids
        // are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnableStepCvvGetValue = false;
        com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableStepCvv = null;

        // With viewModel null the LiveData stays null, its registration is dropped and the button
        // is disabled; otherwise the observer is registered on enableStepCvv, and a null or false
        // value also gives false through safeUnbox.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.enableStepCvv
                    viewModelEnableStepCvv = viewModel.getEnableStepCvv();
                }
                updateLiveDataRegistration(0, viewModelEnableStepCvv);


                if (viewModelEnableStepCvv != null) {
                    // read viewModel.enableStepCvv.getValue()
                    viewModelEnableStepCvvGetValue = safeUnbox(viewModelEnableStepCvv.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnContinue.setEnabled(viewModelEnableStepCvvGetValue);
        }
        // The listener does not depend on the model, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnContinue.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel viewModel = mViewModel;



        // The local copy keeps a concurrent setViewModel from nulling the model between the check
        // and the call; sourceId is ignored because 1 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.setFragmentToNavigate(6);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableStepCvv
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
