/*
 * Maps the six views of R.layout.activity_login_card, keeps slot 0 as mboundView0, and wires one
 * OnClickListener with source id 1 back to _internalCallbackOnClick. mDirtyFlags uses two bits
 * under synchronized(this): 0x1 when setViewModel runs and 0x2 for invalidateAll. executeBindings
 * attaches the listener to fingerprintContainer only when 0x2 is set. Because the callback reads
 * mViewModel at click time, a new view model needs no new listener.
 */
package com.braroto.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.braroto.login.BR;
import com.braroto.login.R;
import com.braroto.login.generated.callback.OnClickListener;
import com.braroto.login.presentation.viewmodels.common.LoginViewModel;

/**
 * Sends the fingerprint button to the view model's showFingerprintDialog.
 */
public class ActivityLoginCardBindingImpl extends ActivityLoginCardBinding implements OnClickListener.Listener {

    /**
     * Slots 2 to 5 are found by view id. Slot 0 (mboundView0) and slot 1 (fingerprintContainer)
     * have no entry here, which is why there are six slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTooltip, 2);
        sViewsWithIds.put(R.id.vpChoose, 3);
        sViewsWithIds.put(R.id.ivBackground, 4);
        sViewsWithIds.put(R.id.ibPin, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public ActivityLoginCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityLoginCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageButton) bindings[5],
                (ImageView) bindings[4], (TextView) bindings[2], (ViewPager) bindings[3]);
        this.mDirtyFlags = -1L;
        this.fingerprintContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll requests the first rebind, because executeBindings passes
        // this field to setOnClickListener.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: it drops a pending 0x1 and leaves 0x2, the bit
            // that attaches the listener.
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
        // Only BR.viewModel is accepted, and any other id returns false. The cast throws
        // ClassCastException if the object is not a LoginViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setViewModel alone leaves the flags at 0x1, so nothing is reattached; after
        // invalidateAll they are 0x2 and the listener is set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fingerprintContainer.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LoginViewModel viewModel = mViewModel;
        // With no view model set, a click does nothing. sourceId is not checked, since 1 is the
        // only callback created.
        if (viewModel != null) {
            viewModel.showFingerprintDialog();
        }
    }
}
