/*
 * Binds a TransferibleModel and a nullable Boolean flag onto a row of three text views. The
 * account's transfer alias and transfer number go into two text views, and the flag shows or hides
 * the change button. The setters and setVariable record which input changed as a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and writes only the views whose inputs changed. The constructor ends with
 * invalidateAll so that the first pass writes every view.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.braroto.features.inbanktransfers.models.TransferibleModel;

public class ItemInbankTransfersAccountDestinationSelectorBindingImpl extends ItemInbankTransfersAccountDestinationSelectorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemInbankTransfersAccountDestinationSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views from the inflated tree into an array. Slot 0 is the root
        // layout, and slots 3, 1 and 2 are handed to the superclass in that order as the button,
        // alias view and number view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInbankTransfersAccountDestinationSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnAccountDestinationChange.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAccountDestinationAlias.setTag(null);
        this.tvAccountSourceBalance.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id, so the
        // binding can later be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value becomes the single
                // invalidate-all bit 0x4. Both masks used in executeBindings (0x5 and 0x6) include
                // that bit.
                mDirtyFlags = 0x4L;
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
        // Id 1 selects account and id 3 selects canSetDestination. Any other id returns false and
        // changes nothing, while a value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setAccount((TransferibleModel) variable);
        }
        else if (3 == variableId) {
            setCanSetDestination((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccount(@Nullable TransferibleModel Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    public void setCanSetDestination(@Nullable Boolean CanSetDestination) {
        this.mCanSetDestination = CanSetDestination;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and then zeroed under the lock, a setter that runs during
        // this pass sets fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransferibleModel account = mAccount;
        java.lang.Boolean canSetDestination = mCanSetDestination;
        java.lang.String accountTransferAlias = null;
        java.lang.String accountTransferNumber = null;
        int canSetDestinationViewInt = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            if (account != null) {
                // read account.transferAlias
                accountTransferAlias = account.getTransferAlias();
                // read account.transferNumber
                accountTransferNumber = account.getTransferNumber();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing flag hides the button just
            // as false does.
            boolean canSetDestinationUnboxed = ViewDataBinding.safeUnbox(canSetDestination);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= canSetDestinationUnboxed ? 0x10L : 0x8L;
            }
            // read (canSetDestination) ? (0) : (8)
            canSetDestinationViewInt = canSetDestinationUnboxed ? 0x0 : 0x8;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnAccountDestinationChange.setVisibility(canSetDestinationViewInt);
        }
        // With a null account both strings stay null and are still written, so the texts are
        // cleared rather than kept.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountDestinationAlias, accountTransferAlias);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountSourceBalance, accountTransferNumber);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field ever asks for a rebind.
        return false;
    }

    // 0x1L: account, 0x2L: canSetDestination, 0x4L: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
