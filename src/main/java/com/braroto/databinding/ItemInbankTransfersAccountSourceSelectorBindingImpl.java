/*
 * Binds a TransferibleModel onto the account source selector row. The transfer alias goes into one
 * text view. The Long balance named in centimos and the currency string are both handed to
 * CurrencyUtils.setCurrency for the balance view. The change button carries no expression and is
 * found through an id map rather than a binding tag. setAccount sets bit 0x1 and requests a
 * rebind, executeBindings applies pending bits, and invalidateAll in the constructor forces the
 * first full pass.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.R;
import com.braroto.features.inbanktransfers.models.TransferibleModel;

public class ItemInbankTransfersAccountSourceSelectorBindingImpl extends ItemInbankTransfersAccountSourceSelectorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The button has no binding expression, so mapBindings finds it by its resource id and
        // places it in slot 3. For the same reason its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.btnAccountSourceChange, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemInbankTransfersAccountSourceSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root layout, 1 the alias, 2 the balance and 3 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInbankTransfersAccountSourceSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAccountSourceAlias.setTag(null);
        this.tvAccountSourceBalance.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x2, which the 0x3 mask in
                // executeBindings also matches.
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
        // Only id 1 is accepted; any other id returns false without touching the model.
        if (1 == variableId) {
            setAccount((TransferibleModel) variable);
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a concurrent setAccount from being
            // lost, because it sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransferibleModel account = mAccount;
        java.lang.String accountTransferAlias = null;
        java.lang.String accountTransferCurrency_host = null;
        java.lang.Long accountTransferBalance_centimos = null;

        // Mask 0x3 covers both the account bit and the invalidate-all bit, so either one rewrites
        // both views.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null account all three values stay null: the alias text is cleared and
            // setCurrency receives two nulls.
            if (account != null) {
                // read account.transferAlias
                accountTransferAlias = account.getTransferAlias();
                // read account.transferCurrency_host
                accountTransferCurrency_host = account.getTransferCurrency_host();
                // read account.transferBalance_centimos
                accountTransferBalance_centimos = account.getTransferBalance_centimos();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountSourceAlias, accountTransferAlias);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvAccountSourceBalance, accountTransferBalance_centimos, accountTransferCurrency_host);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this never requests a rebind.
        return false;
    }

    // 0x1L: account, 0x2L: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
