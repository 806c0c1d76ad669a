/*
 * Binds a Transferible to an account selector row, showing its alias as text and its balance
 * formatted with its host currency. setTransferible stores the value, sets dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the bits under the lock and, on a change or
 * a full refresh, reads the alias, currency and balance and writes them to the two text views. The
 * account image is located only by its id and is left untouched here.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.BR;
import com.elroro.R;

public class ItemTransferibleListSelectorBindingImpl extends ItemTransferibleListSelectorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivAccountImage has no binding expression, so it is found by id and placed at slot 3,
        // after the root, alias and balance views.
        sViewsWithIds.put(R.id.ivAccountImage, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTransferibleListSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTransferibleListSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image comes from slot 3 while the text views come from slots 1 and 2, matching the
        // id table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTransferibleAlias.setTag(null);
        this.tvTransferibleBalance.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone marks a full refresh, which the 0x3 mask covers just as it covers
                // a new Transferible.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.transferible == variableId) {
            setTransferible((com.elroro.core.models.Transferible) variable);
        }
        else {
            variableSet = false;
        }
            // A false result tells callers that this layout has no variable with that id.
            return variableSet;
    }

    @Override
    public void setTransferible(@Nullable com.elroro.core.models.Transferible Transferible) {
        this.mTransferible = Transferible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transferible);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elroro.core.models.Transferible transferible = mTransferible;
        java.lang.String transferibleAlias = null;
        java.lang.String transferibleMonedaHost = null;
        java.lang.Long transferibleSaldo = null;

        // With a null Transferible, the alias, currency and balance all stay null and are passed
        // on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (transferible != null) {
                    // read transferible.alias
                    transferibleAlias = transferible.getAlias();
                    // read transferible.moneda_host
                    transferibleMonedaHost = transferible.getMoneda_host();
                    // read transferible.saldo
                    transferibleSaldo = transferible.getSaldo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferibleAlias, transferibleAlias);
            // The balance stays a boxed Long, so a null balance reaches setCurrency unchanged
            // instead of being unboxed here.
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvTransferibleBalance, transferibleSaldo, transferibleMonedaHost);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transferible
        flag 1 (0x2L): null
    flag mapping end*/
}
