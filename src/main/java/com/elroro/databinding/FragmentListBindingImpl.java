package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.BR;
import com.elroro.R;

/**
 * Binds fragment_list. Slot 0 is the root FrameLayout, 1 the list, 2 the progress bar, and 3 and
 * 4 the included empty_list_view and error_list_view, which receive the same configurationList.
 */
public class FragmentListBindingImpl extends FragmentListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 is the number of slots (0 to 4). Both includes sit directly under the root (slot 0)
        // and fill slots 3 and 4, in the order the constructor casts them.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"empty_list_view", "error_list_view"},
            new int[] {3, 4},
            new int[] {R.layout.empty_list_view, R.layout.error_list_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.elroro.databinding.EmptyListViewBinding) bindings[3]
            , (com.elroro.databinding.ErrorListViewBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbList.setTag(null);
        this.rvList.setTag(null);
        setContainedBinding(this.vEmptyList);
        setContainedBinding(this.vErrorList);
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
        vEmptyList.invalidateAll();
        vErrorList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
        if (vEmptyList.hasPendingBindings()) {
            return true;
        }
        if (vErrorList.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner.
        vEmptyList.setLifecycleOwner(lifecycleOwner);
        vErrorList.setLifecycleOwner(lifecycleOwner);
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
        int configurationListListVisibility = 0;
        int configurationListProgressVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (configurationList != null) {
                    // read configurationList.listVisibility
                    configurationListListVisibility = configurationList.getListVisibility();
                    // read configurationList.progressVisibility
                    configurationListProgressVisibility = configurationList.getProgressVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.pbList.setVisibility(configurationListProgressVisibility);
            this.rvList.setVisibility(configurationListListVisibility);
            // The includes read their own parts of the same configuration.
            this.vEmptyList.setConfigurationList(configurationList);
            this.vErrorList.setConfigurationList(configurationList);
        }
        executeBindingsOn(vEmptyList);
        executeBindingsOn(vErrorList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configurationList
        flag 1 (0x2L): null
    flag mapping end*/
}
