/*
 * Collects the views of dialog_change_pin_info into a six-slot array: slot 0 is the root
 * LinearLayout and slots 1 to 5 are the views with an id, in the order the base constructor takes
 * them. The layout declares no variables, so setVariable always refuses. The single flag bit only
 * records whether a pass is pending.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The dialog_change_pin_info layout's binding: it holds the views with an id; the layout has no
 * binding expressions, so executeBindings has nothing to write.
 */
public class DialogChangePinInfoBindingImpl extends DialogChangePinInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.braroto.R.id.botoneraContinuar, 1);
        sViewsWithIds.put(com.braroto.R.id.botoneraNotNow, 2);
        sViewsWithIds.put(com.braroto.R.id.exitButton, 3);
        sViewsWithIds.put(com.braroto.R.id.tvTexto, 4);
        // Slots 1 to 5 follow the same order as the base constructor's parameters, so the cast
        // list below reads them in sequence.
        sViewsWithIds.put(com.braroto.R.id.tvTitulo, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogChangePinInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogChangePinInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root before setRootTag links this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1, replacing the all-ones start value, so one pass is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only bit in use.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id, 18 included, is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field changes ever reach this.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view has a value to set.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
