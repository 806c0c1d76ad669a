/*
 * Concrete binding for the help layout: it collects the layout's views into an array, attaches one
 * click listener to btnRecuperarPin and tracks pending work in mDirtyFlags. The constructor ends
 * with invalidateAll, which leaves only bit 0x2 set, so the first executeBindings installs the
 * listener. A click on the button travels through the generated OnClickListener with source id 1
 * into _internalCallbackOnClick, which calls setFragmentToNavigate(1) on the current view model.
 * setViewModel only records bit 0x1, which executeBindings does not act on, because the callback
 * reads mViewModel at click time.
 */
package com.braroto.pinrecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.pinrecovery.BR;
import com.braroto.pinrecovery.R;

public class FragmentPinRecoveryHelpBindingImpl extends FragmentPinRecoveryHelpBinding implements com.braroto.pinrecovery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slots 0 and 1, the root
        // RelativeLayout and btnRecuperarPin, are not listed here, and the constructor clears
        // their tags after mapBindings fills them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerPinRecoveryInfo, 2);
        sViewsWithIds.put(R.id.tv_titulo_usuario, 3);
        sViewsWithIds.put(R.id.tv_ayuda_usuario, 4);
        sViewsWithIds.put(R.id.tv_recordar_usuario, 5);
        sViewsWithIds.put(R.id.tv_preguntas, 6);
        sViewsWithIds.put(R.id.iv_telefono, 7);
        sViewsWithIds.put(R.id.tv_ayuda_usuario_telefono, 8);
        sViewsWithIds.put(R.id.tv_titulo_pin, 9);
        sViewsWithIds.put(R.id.tv_ayuda_pin, 10);
        sViewsWithIds.put(R.id.tv_ayuda_pin_texto, 11);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;


    public FragmentPinRecoveryHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 through 11, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPinRecoveryHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match sViewsWithIds, for example bindings[7] is the ImageView
        // because iv_telefono maps to 7; the 0 means no observable fields are tracked, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.btnRecuperarPin.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback4 = new com.braroto.pinrecovery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any pending view-model bit is dropped; this also replaces
                // the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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

    public void setViewModel(@Nullable com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that sets a bit after this
            // point is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnRecuperarPin.setOnClickListener(mCallback4);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.setFragmentToNavigate(1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
