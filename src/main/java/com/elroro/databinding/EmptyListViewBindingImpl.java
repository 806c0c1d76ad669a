package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.BR;

/**
 * Binds empty_list_view. Slot 0 is the root LinearLayout, whose visibility follows
 * configurationList.emptyVisibility, and slot 1 is the text, which shows configurationList.itemName.
 */
public class EmptyListViewBindingImpl extends EmptyListViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both views carry binding expressions, so both are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EmptyListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EmptyListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmptyListText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag; the 0x3 mask treats it like a
                // configurationList change.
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
        if (BR.configurationList == variableId) {
            setConfigurationList((com.elroro.core.common.ListConfigurationVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigurationList(@Nullable com.elroro.core.common.ListConfigurationVO ConfigurationList) {
        this.mConfigurationList = ConfigurationList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.configurationList);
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
        com.elroro.core.common.ListConfigurationVO configurationList = mConfigurationList;
        // With a null configuration the view shows (visibility 0 is VISIBLE) with no text.
        int configurationListEmptyVisibility = 0;
        java.lang.String configurationListItemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (configurationList != null) {
                    // read configurationList.emptyVisibility
                    configurationListEmptyVisibility = configurationList.getEmptyVisibility();
                    // read configurationList.itemName
                    configurationListItemName = configurationList.getItemName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(configurationListEmptyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmptyListText, configurationListItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configurationList
        flag 1 (0x2L): null
    flag mapping end*/
}
