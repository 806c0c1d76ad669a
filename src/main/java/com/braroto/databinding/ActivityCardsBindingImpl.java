/*
 * Fills the activity_cards binding in one pass over the view tree: slot 0 is the root, slots 1 and
 * 2 are the views with ids, and slot 3 is the included configuration binding. Setting the view
 * model, a change in its configVisible value and invalidateAll each set a dirty bit and ask for a
 * rebind. executeBindings then reads the bits, updates what they touch, and passes both the view
 * model and the rebind down to the included binding.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The activity_cards layout's binding: it holds the views with an id and the view model; the
 * included configuration panel gets the same view model and is visible while
 * viewModel.configVisible is true.
 */
public class ActivityCardsBindingImpl extends ActivityCardsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots in all, and the include under the root lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"fragment_cards_configuration"},
            new int[] {3},
            new int[] {com.braroto.R.layout.fragment_cards_configuration});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.braroto.R.id.fabFilterMovements, 1);
        sViewsWithIds.put(com.braroto.R.id.flFragmentContainer, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.braroto.databinding.FragmentCardsConfigurationBinding mboundView3;

    public ActivityCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, configVisible, at local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView3 = (com.braroto.databinding.FragmentCardsConfigurationBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // All bits are then replaced by 0x4, so the first executeBindings updates everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks that executeBindings uses, 0x7 and 0x6, so both of
                // its parts run.
                mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the one variable id this binding accepts. Any other id returns false and changes
        // nothing.
        if (18 == variableId) {
            setViewModel((com.braroto.features.cards.viewmodels.CardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.cards.viewmodels.CardsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: viewModel.configVisible
        if (localFieldId == 0 && fieldId == 0) {
            // Only field 0 of local field 0 marks bit 0x1. Any other change is ignored and
            // reported as not handled.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braroto.features.cards.viewmodels.CardsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelConfigVisible = null;
        int configVisibility = View.GONE;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.configVisible
                viewModelConfigVisible = viewModel.getConfigVisible();
            }
            // Registering again replaces the observer on any earlier LiveData. A null view model
            // leaves nothing observed.
            updateLiveDataRegistration(0, viewModelConfigVisible);
            // read safeUnbox(viewModel.configVisible.getValue()) ? View.VISIBLE : View.GONE
            if (viewModelConfigVisible != null && safeUnbox(viewModelConfigVisible.getValue())) {
                configVisibility = View.VISIBLE;
            }
            // A null LiveData or a null value leaves the panel GONE, because safeUnbox turns null
            // into false.
            this.mboundView3.getRoot().setVisibility(configVisibility);
        }
        // A configVisible change on its own sets only 0x1, which misses this mask, so the view
        // model is not handed down again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setViewModel(viewModel);
        }
        executeBindingsOn(mboundView3);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
