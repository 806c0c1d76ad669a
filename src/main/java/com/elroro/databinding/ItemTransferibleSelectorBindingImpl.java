/*
 * Implements the selector row binding with a bitmask of dirty flags. Each setter stores its value,
 * marks one bit and asks for a rebind; executeBindings later reads and clears the mask under the
 * object's lock and updates only the views tied to the marked bits. The isDestination bit drives
 * the root layout's content description, the transferible bit drives the alias text and the
 * formatted balance, and the 0x4 bit set by invalidateAll forces both paths. hasPendingBindings
 * reports true until that clearing pass runs.
 */
package com.elroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elroro.BR;
import com.elroro.R;

public class ItemTransferibleSelectorBindingImpl extends ItemTransferibleSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the change button's id to slot 3 of the bindings array so mapBindings finds it by
        // id; slots 0 to 2 hold the root and the two text views that carry bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAccountSourceChange, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTransferibleSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 slots, one per view this class keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTransferibleSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the bound views drops the markers that were only needed while
        // mapping them.
        this.mboundView0.setTag(null);
        this.tvTransferibleSourceAlias.setTag(null);
        this.tvTransferibleSourceBalance.setTag(null);
        // Stores this binding on the root view under the data-binding tag id, where the library
        // looks when asked for a view's existing binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-refresh bit so the first binding pass fills every view even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and the 0x6 tests in executeBindings, so every
                // view refreshes.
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

    /**
     * Routes a variable by its BR id and returns false for any id this layout doesn't declare; a
     * value of the wrong type fails the cast with an exception.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isDestination == variableId) {
            setIsDestination((Boolean) variable);
        }
        else if (BR.transferible == variableId) {
            setTransferible((com.elroro.core.models.Transferible) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsDestination(@Nullable Boolean IsDestination) {
        this.mIsDestination = IsDestination;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDestination);
        // The rebind is only requested here; the views change when executeBindings runs.
        super.requestRebind();
    }
    public void setTransferible(@Nullable com.elroro.core.models.Transferible Transferible) {
        this.mTransferible = Transferible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.transferible);
        super.requestRebind();
    }

    /**
     * There are no observed fields (the local field count is 0), so no field change ever triggers
     * a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter that runs during this pass sets a fresh
        // bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDestination = mIsDestination;
        com.elroro.core.models.Transferible transferible = mTransferible;
        java.lang.String isDestinationMboundView0AndroidStringAccessibilityCuentaDestinoMboundView0AndroidStringAccessibilityOriginAccount = null;
        java.lang.String transferibleMoneda_host = null;
        java.lang.Long transferibleSaldo = null;
        java.lang.String transferibleAlias = null;

        // 0x5 matches either the isDestination bit or the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {



                // read isDestination
                boolean isDestinationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isDestination);
            if((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null isDestination into false, so an unset value selects the
                // origin-account description.
                if(isDestinationBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isDestination ? @string/accessibility_cuenta_destino : @string/accessibility_origin_account
                isDestinationMboundView0AndroidStringAccessibilityCuentaDestinoMboundView0AndroidStringAccessibilityOriginAccount = ((isDestinationBoolean) ? (mboundView0.getResources().getString(R.string.accessibility_cuenta_destino)) : (mboundView0.getResources().getString(R.string.accessibility_origin_account)));
        }
        // 0x6 matches the transferible bit or the full-refresh bit; with a null transferible the
        // alias, balance and currency stay null and are still pushed to the views below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (transferible != null) {
                    // read transferible.moneda_host
                    transferibleMoneda_host = transferible.getMoneda_host();
                    // read transferible.saldo
                    transferibleSaldo = transferible.getSaldo();
                    // read transferible.alias
                    transferibleAlias = transferible.getAlias();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The content description is written only when getBuildSdkInt() reports at least 4.
            if (getBuildSdkInt() >= 4) {
                mboundView0.setContentDescription(isDestinationMboundView0AndroidStringAccessibilityCuentaDestinoMboundView0AndroidStringAccessibilityOriginAccount);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferibleSourceAlias, transferibleAlias);
                    // Balance and currency go to CurrencyUtils.setCurrency together, so a new
                    // transferible updates both from the same object.
                    com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvTransferibleSourceBalance, transferibleSaldo, transferibleMoneda_host);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDestination
        flag 1 (0x2L): transferible
        flag 2 (0x4L): null
        flag 3 (0x8L): isDestination ? @string/accessibility_cuenta_destino : @string/accessibility_origin_account
        flag 4 (0x10L): isDestination ? @string/accessibility_cuenta_destino : @string/accessibility_origin_account
      flag mapping end*/
}
