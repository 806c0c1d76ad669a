/*
 * Concrete binding for the fingerprint setup dialog whose only job is wiring three buttons to view
 * model actions: confirm calls setupFingerprint, later calls dismiss, and never calls
 * setNeverShow. Nothing is observed, so the view model setter and invalidateAll only set dirty
 * bits and request a rebind, and executeBindings attaches the listeners only when bit 0x2 is set.
 * Each listener carries a source id from 1 to 3. _internalCallbackOnClick switches on that id and
 * reads the current view model at click time.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.R;

public class FragmentFingerprintDialogBindingImpl extends FragmentFingerprintDialogBinding implements com.braroto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids of views without binding expressions go to slots 4 to 9 of the bindings array; slots
        // 0 to 3 hold the container and the three buttons, which are found by their tags.
        sViewsWithIds.put(R.id.gGuidelineLeft, 4);
        sViewsWithIds.put(R.id.gGuidelineRight, 5);
        sViewsWithIds.put(R.id.guideline25, 6);
        sViewsWithIds.put(R.id.ivFingerprintDialogHeader, 7);
        sViewsWithIds.put(R.id.tvFingerprintHeaderTitle, 8);
        sViewsWithIds.put(R.id.tvFingerprintHeaderBody, 9);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public FragmentFingerprintDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover every view the base class needs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFingerprintDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: nothing observable is bound, so onFieldChange never has a slot to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared only on the four views that were found by tag.
        this.btFingerprintHeaderConfirm.setTag(null);
        this.btFingerprintHeaderLater.setTag(null);
        this.btFingerprintHeaderNever.setTag(null);
        this.clBaseContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback18 = new com.braroto.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.braroto.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.braroto.generated.callback.OnClickListener(this, 3);
        // Called after the listeners exist, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 drives executeBindings, so this bit is what gives the buttons their
                // listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 8 is the only one recognised; any other id returns false.
        if (8 == variableId) {
            setFingerprintSetupDialogViewModel((com.braroto.features.overview.viewmodels.FingerprintSetupDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFingerprintSetupDialogViewModel(@Nullable com.braroto.features.overview.viewmodels.FingerprintSetupDialogViewModel FingerprintSetupDialogViewModel) {
        this.fingerprintSetupDialogViewModel = FingerprintSetupDialogViewModel;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new view model changes no view;
            // clicks still use it because they read the field when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark dirty, so every change reports false.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared together under the lock, so a bit set during this pass
            // triggers another pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.btFingerprintHeaderConfirm.setOnClickListener(mCallback18);
            this.btFingerprintHeaderLater.setOnClickListener(mCallback19);
            this.btFingerprintHeaderNever.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 3 matches no case, and the click does nothing.
        switch(sourceId) {
            case 1: {
                // fingerprintSetupDialogViewModel
                com.braroto.features.overview.viewmodels.FingerprintSetupDialogViewModel fingerprintSetupDialogViewModel = this.fingerprintSetupDialogViewModel;
                // fingerprintSetupDialogViewModel != null
                boolean fingerprintSetupDialogViewModelJavaLangObjectNull = false;



                // Each case reads the field once into a local so the null check and the call see
                // the same object; a click with no view model is ignored.
                fingerprintSetupDialogViewModelJavaLangObjectNull = (fingerprintSetupDialogViewModel) != (null);
                if (fingerprintSetupDialogViewModelJavaLangObjectNull) {

                    fingerprintSetupDialogViewModel.setupFingerprint();
                }
                break;
            }
            case 2: {
                // fingerprintSetupDialogViewModel
                com.braroto.features.overview.viewmodels.FingerprintSetupDialogViewModel fingerprintSetupDialogViewModel = this.fingerprintSetupDialogViewModel;
                // fingerprintSetupDialogViewModel != null
                boolean fingerprintSetupDialogViewModelJavaLangObjectNull = false;



                fingerprintSetupDialogViewModelJavaLangObjectNull = (fingerprintSetupDialogViewModel) != (null);
                if (fingerprintSetupDialogViewModelJavaLangObjectNull) {

                    fingerprintSetupDialogViewModel.dismiss();
                }
                break;
            }
            case 3: {
                // fingerprintSetupDialogViewModel
                com.braroto.features.overview.viewmodels.FingerprintSetupDialogViewModel fingerprintSetupDialogViewModel = this.fingerprintSetupDialogViewModel;
                // fingerprintSetupDialogViewModel != null
                boolean fingerprintSetupDialogViewModelJavaLangObjectNull = false;



                fingerprintSetupDialogViewModelJavaLangObjectNull = (fingerprintSetupDialogViewModel) != (null);
                if (fingerprintSetupDialogViewModelJavaLangObjectNull) {

                    fingerprintSetupDialogViewModel.setNeverShow();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fingerprintSetupDialogViewModel
        flag 1 (0x2L): null
    flag mapping end*/

}
