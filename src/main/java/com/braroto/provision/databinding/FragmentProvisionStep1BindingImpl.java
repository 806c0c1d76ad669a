/*
 * Concrete binding for step one: it shows the device model from the view model's LiveData and
 * attaches the start button's click listener. Three dirty bits drive executeBindings: 0x1 when the
 * observed LiveData changes, 0x2 when a view model is set, and 0x4 from invalidateAll. Any of them
 * refreshes the text and re-registers the LiveData. Only 0x4 attaches the listener, which reads
 * mViewModel at click time.
 */
package com.braroto.provision.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.braroto.provision.BR;
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel;

/**
 * Shows the view model's device model (a LiveData, local field 0) and sends the start button to
 * setFragmentToNavigate(STEP3FRAGMENT).
 */
public class FragmentProvisionStep1BindingImpl extends FragmentProvisionStep1Binding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public FragmentProvisionStep1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 views: 0 is the root LinearLayout, 1 the device-model TextView and 2 the
        // start button. super takes them in button, text order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentProvisionStep1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Slot 0 holds the device-model LiveData registration.
        super(bindingComponent, root, 1, (Button) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.btnProvisionStart.setTag(null);
        this.tvProvisionDeviceModel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback1 = v -> {
            ProvisionViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Goes straight to step three. ProvisionActivity observes this request and swaps
                // the fragment.
                viewModel.setFragmentToNavigate(ProvisionViewModel.STEP3FRAGMENT);
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x7 text mask and the 0x4 listener test, so a full
            // invalidate redoes everything.
            mDirtyFlags = 0x4L;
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
            setViewModel((ProvisionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProvisionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x2 makes executeBindings read getDeviceModel again, so a new view model's LiveData
            // replaces the old registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change in slot 0 counts. Example: the LiveData receiving a new model
        // string arrives here with localFieldId 0 and BR._all, sets 0x1 and returns true so a
        // rebind is requested.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProvisionViewModel viewModel = mViewModel;
        String deviceModel = null;
        // Example: with only 0x2 set, 0x2 & 0x7 is non-zero, so setting a view model refreshes the
        // text. With a null view model, the registration is cleared and the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> deviceModelLiveData = viewModel != null ? viewModel.getDeviceModel() : null;
            // Registering the same LiveData again keeps its observer, and a different one replaces
            // it in slot 0.
            updateLiveDataRegistration(0, deviceModelLiveData);
            if (deviceModelLiveData != null) {
                deviceModel = deviceModelLiveData.getValue();
            }
            TextViewBindingAdapter.setText(this.tvProvisionDeviceModel, deviceModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnProvisionStart.setOnClickListener(mCallback1);
        }
    }
}
