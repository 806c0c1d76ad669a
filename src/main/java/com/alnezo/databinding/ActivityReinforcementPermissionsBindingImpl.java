/*
 * Wires the activity_reinforcement_permissions layout to its view model by attaching three click
 * callbacks. Each callback forwards its number to _internalCallbackOnClick, which then calls
 * setup, dismiss or setNeverShow on the current mViewModel. Work is driven by mDirtyFlags, which
 * is guarded by this object's lock. invalidateAll sets flag 1, setViewModel sets flag 0, and
 * executeBindings takes and clears every flag but acts only on flag 1, which sets the listeners.
 * The constructor creates the callbacks and then calls invalidateAll, so the listeners are
 * attached on the first binding pass.
 */
package com.alnezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnezo.BR;

public class ActivityReinforcementPermissionsBindingImpl extends ActivityReinforcementPermissionsBinding implements com.alnezo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 12 of the bindings array. Slots 0 to 3 (the root and the
        // three buttons) are not listed here, so mapBindings finds them through the tags the
        // layout gives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alnezo.R.id.guideline, 4);
        sViewsWithIds.put(com.alnezo.R.id.requestAppPermissionsMainBackground, 5);
        sViewsWithIds.put(com.alnezo.R.id.requestAppPermissionsMessageBackground, 6);
        sViewsWithIds.put(com.alnezo.R.id.padding, 7);
        sViewsWithIds.put(com.alnezo.R.id.guideline_image_bottom, 8);
        sViewsWithIds.put(com.alnezo.R.id.requestAppPermissionsIcon, 9);
        sViewsWithIds.put(com.alnezo.R.id.requestAppPermissionsTitle, 10);
        sViewsWithIds.put(com.alnezo.R.id.requestAppPermissionsMessage, 11);
        sViewsWithIds.put(com.alnezo.R.id.buttons_container, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityReinforcementPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 13 slots: slot 0 for the root and slots 1 to 12 for the other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityReinforcementPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow the order of the super parameters. For example, the Go button
        // comes from slot 3, the Later button from slot 1 and the NoShow button from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on slots 0 to 3 were needed only so that mapBindings could locate these views,
        // so they are reset to null here.
        this.mboundView0.setTag(null);
        this.requestAppPermissionsGoButton.setTag(null);
        this.requestAppPermissionsLaterButton.setTag(null);
        this.requestAppPermissionsNoShowButton.setTag(null);
        // Storing this instance on the root lets DataBindingUtil.getBinding return it for that
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback3 = new com.alnezo.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.alnezo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alnezo.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, because executeBindings attaches them when flag 1 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (listeners) is set. The view model flag stays clear because executeBindings
                // never acts on it.
                mDirtyFlags = 2L;
        }
        // requestRebind schedules executeBindings instead of running it now, so the listeners are
        // attached on the next pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after each
            // setViewModel until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, because the local field count is 0, so no change is
        // ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves the state unchanged and returns
        // false, and a value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 is cleared by executeBindings without any view update. Clicks read mViewModel directly
            // instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that flags raised while the views
        // are being updated are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after the constructor dirtyFlags is 0x2, so all three listeners are set.
        // After a setViewModel call alone it is 0x1, and nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.requestAppPermissionsGoButton.setOnClickListener(mCallback3);
            this.requestAppPermissionsLaterButton.setOnClickListener(mCallback1);
            this.requestAppPermissionsNoShowButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, a tap on the NoShow button arrives as sourceId 2 and calls setNeverShow. An
        // unknown sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so the null check and the call use the
                // same instance even if setViewModel runs meanwhile. With no view model the tap is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setNeverShow();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setup();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
