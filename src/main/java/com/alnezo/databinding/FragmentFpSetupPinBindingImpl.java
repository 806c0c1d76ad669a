/*
 * Concrete binding for the PIN set-up layout. It looks up the root and four views once, hands the
 * four to the base binding as typed fields and tags the root with itself. With no variables and no
 * observable fields, the dirty flag is all bits set at field initialisation, then one bit after
 * invalidateAll, or zero after executeBindings.
 */
package com.alnezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * There are no variables or listeners, so a binding pass only clears the dirty flag.
 */
public class FragmentFpSetupPinBindingImpl extends FragmentFpSetupPinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which needs no
        // id entry, and slots 1 to 4 must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alnezo.R.id.bFingerprintCancel, 1);
        sViewsWithIds.put(com.alnezo.R.id.pcFPSetupPinPinContainer, 2);
        sViewsWithIds.put(com.alnezo.R.id.tvFPSetupPinInstructions, 3);
        sViewsWithIds.put(com.alnezo.R.id.tvFPSetupPinTitle, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFpSetupPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above; mapBindings fills the array by walking the
        // inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFpSetupPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root once its view has been found.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup for that view returns this instance
        // instead of building another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the layout dirty and requests a rebind; because executeBindings only clears the
        // flag, the rebind just settles the pending state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, as the only flag in the mapping below stands for the whole
                // layout.
                mDirtyFlags = 0b1L;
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and no change
        // is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, so setting a variable this layout does not declare raises no
        // failure.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
