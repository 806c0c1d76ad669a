/*
 * Shows a TransferibleModel in an account selector row. tvAccountAlias receives transferAlias, and
 * CurrencyUtils.setCurrency fills tvAccountBalance from transferBalance_centimos and
 * transferCurrency_host. setAccount stores the model, sets dirty bit 0x1 and requests a rebind;
 * bit 0x2 marks a full invalidation. executeBindings then clears the bits under the lock and
 * writes both text views. No field of the model is observed, so changes inside a model that is
 * already set appear only after setAccount or invalidateAll runs again.
 */
package com.braroto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.R;
import com.braroto.features.inbanktransfers.models.TransferibleModel;

public class ItemAccountsCardsSelectorBindingImpl extends ItemAccountsCardsSelectorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the image view gets a fixed slot, 3, and executeBindings never writes it. Slots 0
        // to 2 hold the root LinearLayout and the two text views.
        sViewsWithIds.put(R.id.ivAccountImage, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): Account
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ItemAccountsCardsSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAccountsCardsSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable field, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccountAlias.setTag(null);
        this.tvAccountBalance.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the invalidation bit so the first pass runs even with no account set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which lies inside the 0x3 mask checked by
                // executeBindings.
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
        // Id 1 matches the id setAccount reports; any other id is rejected with false.
        if (1 == variableId) {
            setAccount((TransferibleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable TransferibleModel Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a change made during the pass sets new
            // bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field instances
        java.lang.String AccounttransferAlias = null;
        TransferibleModel Account = this.mAccount;
        java.lang.Long AccounttransferBalance_centimos = null;
        java.lang.String AccounttransferCurrency_host = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null account all three values stay null, so the alias view is given null
                // and setCurrency receives two nulls.
                if (Account != null) {
                    // read Account.transferAlias
                    AccounttransferAlias = Account.getTransferAlias();
                    // read Account.transferBalance_centimos
                    AccounttransferBalance_centimos = Account.getTransferBalance_centimos();
                    // read Account.transferCurrency_host
                    AccounttransferCurrency_host = Account.getTransferCurrency_host();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountAlias, AccounttransferAlias);
            // Balance and currency are passed together, so both update on every pass even if only
            // one changed.
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvAccountBalance, AccounttransferBalance_centimos, AccounttransferCurrency_host);
        }
    }
}
