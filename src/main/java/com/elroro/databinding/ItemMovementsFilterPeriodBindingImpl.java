/*
 * Binds a MovementFilterPeriod to one row of the period filter list, putting its image resource
 * into ivPeriod and its string resource into tvPeriod. Calling setPeriod, or setVariable with
 * BR.period, stores the value, sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears the dirty bits under the lock and copies the period's values into the views. The
 * check icon is located only by its id and is never touched here.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.BR;
import com.elroro.R;

public class ItemMovementsFilterPeriodBindingImpl extends ItemMovementsFilterPeriodBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by id. ivPeriodCheck lands at slot 3 of the
        // bindings array, after the root, ivPeriod and tvPeriod at slots 0 to 2.
        sViewsWithIds.put(R.id.ivPeriodCheck, 3);
    }

    public ItemMovementsFilterPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers the root plus the three child views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMovementsFilterPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.ivPeriod.setTag(null);
        this.rlPeriod.setTag(null);
        this.tvPeriod.setTag(null);
        // Lets DataBindingUtil.getBinding recover this object from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 0x2 alone stands for a full refresh.
                // executeBindings treats it like a period change, since both fall under mask 0x3.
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
        if (BR.period == variableId) {
            setPeriod((com.elroro.coreui.widgets.movementfilter.MovementFilterPeriod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPeriod(@Nullable com.elroro.coreui.widgets.movementfilter.MovementFilterPeriod Period) {
        this.period = Period;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.period);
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
        com.elroro.coreui.widgets.movementfilter.MovementFilterPeriod period = this.period;
        int periodName = 0;
        int periodImageRes = 0;

        // Runs on a period change or a full refresh; a null period leaves both values at 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (period != null) {
                    // read period.name
                    periodName = period.getName();
                    // read period.imageRes
                    periodImageRes = period.getImageRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivPeriod.setImageResource(periodImageRes);
            this.tvPeriod.setText(periodName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): period
        flag 1 (0x2L): null
    flag mapping end*/
}
