/*
 * Concrete binding for the new-device success layout. The constructor maps the root and the
 * button, creates a click callback and invalidates everything. The dirty flags use 0x1 for a new
 * view model and 0x2 for a full invalidation. executeBindings acts only on 0x2, attaching the
 * callback to the button. The callback looks up the view model on each click, so replacing the
 * view model needs no rebinding of the button.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The fragment_new_device_success layout's binding: it holds the views with an id and the view model, and sends the
 * button ("Salir") to navigateToProvision().
 */
public class FragmentNewDeviceSuccessBindingImpl extends FragmentNewDeviceSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No lookup by id is needed, because both slots come from the bound views' tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentNewDeviceSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentNewDeviceSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, because the layout reads no LiveData or observable field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.btFlatButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Reads mViewModel when clicked. A null view model makes the click a no-op.
        this.mCallback1 = v -> {
            com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.navigateToProvision();
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests, so this bit is what attaches the
                // listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set, so executeBindings does not reattach the listener. The callback
            // picks up the new view model on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notice is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass after construction and after any later invalidateAll. A
        // view-model change alone skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btFlatButton.setOnClickListener(mCallback1);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
