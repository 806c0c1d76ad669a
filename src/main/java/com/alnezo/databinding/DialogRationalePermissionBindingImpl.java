/*
 * Concrete binding for dialog_rationale_permission. mapBindings fills a seven-slot array, with the
 * root ConstraintLayout in slot 0 and the six views listed in sViewsWithIds in slots 1 to 6. The
 * constructor passes those views to the abstract class in its own parameter order and stores
 * itself on the root view. There are no variables or listeners, so the one dirty flag only marks
 * that a pass was requested, and executeBindings clears it.
 */
package com.alnezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogRationalePermissionBindingImpl extends DialogRationalePermissionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 are filled by id. Slot 0 is the root, which mapBindings finds by its tag.
        sViewsWithIds.put(com.alnezo.R.id.notGrantedPermissionsInfoLayout, 1);
        sViewsWithIds.put(com.alnezo.R.id.rationaleLottie, 2);
        sViewsWithIds.put(com.alnezo.R.id.tvTitle, 3);
        sViewsWithIds.put(com.alnezo.R.id.tvSubtitle, 4);
        sViewsWithIds.put(com.alnezo.R.id.btnTextDeniedPermission, 5);
        sViewsWithIds.put(com.alnezo.R.id.btnAcceptPermission, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRationalePermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogRationalePermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnAcceptPermission is the first super argument but comes from slot 6, and
        // tvTitle is the last argument but comes from slot 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this instance on the root lets DataBindingUtil.getBinding find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is a single flag. Nothing is bound, so executeBindings just resets it.
                mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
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
        // Returns true for any id and stores nothing, because this binding has no variables.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
