/*
 * Maps a ListConfigurationVO onto the error view. setConfigurationList stores it and sets dirty
 * bit 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings then takes and
 * clears the flags under the lock, reads errorVisibility and errorIconResource, and applies them
 * to the root and the icon. The constructor ends with invalidateAll, so the first pass applies
 * values even before any configuration is set.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elroro.BR;

/**
 * Binds error_list_view. Slot 0 is the root LinearLayout, whose visibility follows
 * configurationList.errorVisibility, and slot 1 is the icon, set through the "src" adapter of
 * DataBindingAdapter from configurationList.errorIconResource (-1 leaves it empty).
 */
public class ErrorListViewBindingImpl extends ErrorListViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The message text has no id and no expression, so it is not part of the binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ErrorListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root at 0 and the icon at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ErrorListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivErrorListIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil find this binding again from the root view.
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
            // Any set bit, such as the 0x2 from invalidateAll, means a bindings pass is still due.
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
            // This layout declares no other variable ids, so returning false tells the caller
            // nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigurationList(@Nullable com.elroro.core.common.ListConfigurationVO ConfigurationList) {
        // The field is written before the flag is raised, so the pass that sees the flag reads
        // this value.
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
        // Flags are taken and cleared in one step, so a setter that runs during the pass raises a
        // new bit and triggers its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elroro.core.common.ListConfigurationVO configurationList = mConfigurationList;
        // These defaults stand when the configuration is null: visibility 0 (VISIBLE) and, after
        // safeUnbox of null, icon resource 0.
        int configurationListErrorVisibility = 0;
        java.lang.Integer configurationListErrorIconResource = null;
        int androidxDatabindingViewDataBindingSafeUnboxConfigurationListErrorIconResource = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (configurationList != null) {
                    // read configurationList.errorVisibility
                    configurationListErrorVisibility = configurationList.getErrorVisibility();
                    // read configurationList.errorIconResource
                    configurationListErrorIconResource = configurationList.getErrorIconResource();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(configurationList.errorIconResource)
                androidxDatabindingViewDataBindingSafeUnboxConfigurationListErrorIconResource = ViewDataBinding.safeUnbox(configurationListErrorIconResource);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null errorIconResource reaches the adapter as 0.
            com.elroro.core.common.DataBindingAdapter.setImageViewResource(this.ivErrorListIcon, androidxDatabindingViewDataBindingSafeUnboxConfigurationListErrorIconResource);
            this.mboundView0.setVisibility(configurationListErrorVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configurationList
        flag 1 (0x2L): null
    flag mapping end*/
}
