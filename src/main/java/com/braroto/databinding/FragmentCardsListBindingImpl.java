/*
 * Binds the cards list screen and routes its two buttons to an OverviewViewModel. The constructor
 * builds click callbacks numbered 1 and 2. invalidateAll then sets flag 0x2, so executeBindings
 * attaches callback 1 to botoneraContinuar and callback 2 to goToBuzon. Each click comes back
 * through _internalCallbackOnClick, which reads whatever view model is current at that moment.
 * Replacing the model later therefore needs no new listeners.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The cards list layout's binding: the "contact us" button of a customer with no cards calls
 * viewModel.contactNoCards, and the mailbox button viewModel.goToCorrespondencia.
 */
public class FragmentCardsListBindingImpl extends FragmentCardsListBinding implements com.braroto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Five views with ids take slots 1 to 5 of the bindings array, and slot 0 is the root,
        // which is why mapBindings is asked for 6 slots.
        sViewsWithIds.put(com.braroto.R.id.botoneraContinuar, 1);
        sViewsWithIds.put(com.braroto.R.id.goToBuzon, 2);
        sViewsWithIds.put(com.braroto.R.id.cuentasEmpty, 3);
        sViewsWithIds.put(com.braroto.R.id.rvCards, 4);
        sViewsWithIds.put(com.braroto.R.id.textView8, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentCardsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCardsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // slot 3 is passed before slot 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The number given to each callback is the sourceId that _internalCallbackOnClick later
        // receives. Both callbacks are created before invalidateAll schedules the pass that
        // attaches them.
        mCallback1 = new com.braroto.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.braroto.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, replacing the all-ones starting value, so the first pass takes
                // the listener branch in executeBindings.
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
        // Only variable id 18 is accepted. Any other id returns false and changes nothing.
        if (18 == variableId) {
            setViewModel((com.braroto.features.overview.viewmodels.OverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.overview.viewmodels.OverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings never tests, so the listeners are not
            // reattached. They need not be, because clicks read mViewModel afresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setViewModel on another thread sets
            // its bit for the next pass instead of losing it mid-bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only when the full-invalidate bit is present. A pass caused by
        // setViewModel alone, with flags 0x1, skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.botoneraContinuar.setOnClickListener(mCallback1);
            this.goToBuzon.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once so the null check and the call act on the same model.
        com.braroto.features.overview.viewmodels.OverviewViewModel viewModel = mViewModel;
        // With no view model set, a click on either button does nothing.
        if (viewModel == null) {
            return;
        }
        // Only sourceId 1 calls contactNoCards. Every other id goes to goToCorrespondencia, and
        // the only other id created here is 2.
        if (sourceId == 1) {
            viewModel.contactNoCards();
        } else {
            viewModel.goToCorrespondencia();
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
