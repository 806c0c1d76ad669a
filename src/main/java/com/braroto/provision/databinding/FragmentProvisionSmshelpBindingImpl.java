/*
 * Concrete binding for the SMS help layout that connects the call-me button to the view model
 * through one click listener. Dirty bits track pending work: 0x1 for a new view model and 0x2 for
 * invalidateAll. executeBindings copies and clears them under the lock before applying them. The
 * listener reads mViewModel at click time, so it is attached once and does not need rebinding when
 * the view model changes.
 */
package com.braroto.provision.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.braroto.provision.BR;
import com.braroto.provision.presentation.viewmodel.ProvisionSMSHelpViewModel;

/**
 * Sends the call-me button to the view model's actionCallMe.
 */
public class FragmentProvisionSmshelpBindingImpl extends FragmentProvisionSmshelpBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public FragmentProvisionSmshelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root LinearLayout and index 1 the button.
        // The two nulls mean no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentProvisionSmshelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1]);
        // -1 sets every bit until invalidateAll, at the end of this constructor, narrows the flags
        // to 0x2.
        this.mDirtyFlags = -1L;
        // The tags were needed only to find these views during mapBindings.
        this.btnProvisionCallMe.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built once here. Because it reads mViewModel when clicked, a click with no view model
        // set does nothing.
        this.mCallback1 = v -> {
            ProvisionSMSHelpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.actionCallMe();
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 is the bit that attaches the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ProvisionSMSHelpViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProvisionSMSHelpViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // executeBindings tests only 0x2, so a new view model changes no view. The listener
            // picks up the new model on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps any bit set during the bind for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnProvisionCallMe.setOnClickListener(mCallback1);
        }
    }
}
