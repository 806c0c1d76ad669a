/*
 * Concrete binding for the new-device info layout. It shows the view model's device brand and
 * model LiveData in two TextViews and routes the button to renew(). The dirty flags use 0x1 for a
 * brand change, 0x2 for a model change, 0x4 for a new view model and 0x8 for a full invalidation.
 * onFieldChange sets 0x1 or 0x2 when an observed LiveData changes, and setViewModel and
 * invalidateAll set the other two bits. executeBindings then refreshes only the texts whose masks
 * match. It re-registers the LiveData it read, so observation follows the current view model.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The fragment_new_device_info layout's binding: the view model's device brand and model (LiveData, local fields 0
 * and 1) in the two texts, and the renew button sent to renew().
 */
public class FragmentNewDeviceInfoBindingImpl extends FragmentNewDeviceInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id. All four slots come from the tags that the layout's bound views
        // carry.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentNewDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, the two TextViews at 1 and 2, and the button at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNewDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the brand LiveData and 1 for the model LiveData.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            );
        this.btFlatButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Reads mViewModel at click time, so a view model set after construction is used. While it
        // is null, a click does nothing.
        this.mCallback1 = v -> {
            com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.renew();
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 makes the first executeBindings refresh both texts and attach the click
                // listener.
                mDirtyFlags = 0x8L;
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
            // Setting 0x4 makes both text blocks in executeBindings rerun, because 0x4 is in both
            // 0xd and 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 on slot 0 or 1 counts. The bit is 1 shifted by the slot: slot 0 gives
        // 0x1 and slot 1 gives 0x2.
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel viewModel = mViewModel;
        // 0xd is 0x1|0x4|0x8. A model-only change (0x2) therefore skips the brand text, while a
        // new view model or a full invalidation refreshes it.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData<String> brand = viewModel != null ? viewModel.getDeviceBrand() : null;
            // Replaces whatever LiveData was previously observed in slot 0, and a null brand
            // leaves that slot unobserved. Later value changes reach the text only while the
            // binding has a lifecycle owner.
            updateLiveDataRegistration(0, brand);
            // A null view model, a null LiveData or a null value each set the text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, brand != null ? brand.getValue() : null);
        }
        // 0xe is 0x2|0x4|0x8, so a brand-only change (0x1) leaves the model text alone.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.LiveData<String> model = viewModel != null ? viewModel.getDeviceModel() : null;
            updateLiveDataRegistration(1, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, model != null ? model.getValue() : null);
        }
        // Only a full invalidation attaches the listener. It is set once, because the callback
        // reads mViewModel on each click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btFlatButton.setOnClickListener(mCallback1);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
