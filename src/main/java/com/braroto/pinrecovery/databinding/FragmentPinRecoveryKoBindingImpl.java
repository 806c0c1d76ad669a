/*
 * Connects a layout with a title, image, message, flat button and a continue button to a
 * PinRecoveryViewModel. The only behaviour it wires is a click on btnContinue, which calls
 * restartPinRecovery on the current model. The constructor maps the views and calls invalidateAll,
 * which marks a full rebind. The next executeBindings attaches mCallback1 to the button, and later
 * clicks come back through _internalCallbackOnClick. setViewModel stores the model, marks it dirty
 * and notifies observers. mDirtyFlags is shared by setViewModel, invalidateAll and
 * executeBindings, and is read and written only under the lock on this.
 */
package com.braroto.pinrecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.pinrecovery.BR;
import com.braroto.pinrecovery.R;
import com.braroto.pinrecovery.generated.callback.OnClickListener;
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel;

public class FragmentPinRecoveryKoBindingImpl extends FragmentPinRecoveryKoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array. Slots 0 and 1 are filled without an
        // id entry, so the id entries start at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewTitle, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.textViewMsg, 4);
        sViewsWithIds.put(R.id.btFlatButton, 5);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0 (1) means the model was set and bit 1 (2) means a full rebind; zero means nothing is
     * pending.
     */
    private long mDirtyFlags;

    public FragmentPinRecoveryKoBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6 is the size of the bindings array, slots 0 through 5, which matches the highest slot
        // in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int index, View viewHw) {
        // The model is read when the click happens, so one set after the listener was attached
        // still receives it. The index is not checked because only callback id 1 exists.
        PinRecoveryViewModel pinRecoveryViewModel = this.mViewModel;
        // With no model set, a click does nothing.
        if ((pinRecoveryViewModel != null ? 1 : 0) != 0) {
            pinRecoveryViewModel.restartPinRecovery();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit alone; requestRebind then
            // schedules executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The click listener is only attached on a full rebind
        if ((dirtyFlags & 2L) != 0) {
            this.btnContinue.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean succeed = true;
        // Only BR.viewModel is accepted; any other id returns false. A non-null value of another
        // type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PinRecoveryViewModel) value);
        } else {
            succeed = false;
        }
        return succeed;
    }

    @Override
    public void setViewModel(@Nullable PinRecoveryViewModel pinRecoveryViewModel) {
        // This sets bit 1, which executeBindings never tests. The listener still reaches a new
        // model because it reads this.mViewModel on each click.
        this.mViewModel = pinRecoveryViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of the bindable viewModel property.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because 0 is passed as the field count, so this
        // returns false and requests no rebind.
        return false;
    }

    private FragmentPinRecoveryKoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The child views come from their mapped slots, and 0 observable field slots are reserved.
        super(dataBindingComponent, view, 0, (TextView) bindings[5], (LinearLayout) bindings[1], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        // Every bit is set until invalidateAll, two lines down, narrows the flags to the
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the tag mapBindings used to locate this view, leaving the tag free for other use.
        this.btnContinue.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding, and later bind calls on
        // the same view, return this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full pass, which is the one that attaches the click listener.
        invalidateAll();
    }
}
