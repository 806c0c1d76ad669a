/*
 * Binds the navigation header's name and last-seen texts to the OverviewModel held in the view
 * model's om LiveData. Both setViewModel and a LiveData emission set a dirty bit and lead to a
 * rebind. executeBindings reads and clears the bits, re-registers observation on the current om
 * LiveData in local slot 0, reads the model value and writes the client name and a formatted
 * last-access line. Observation is re-registered on every pass, so replacing the view model moves
 * it to the new LiveData.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.R;

public class NavHeaderMainBindingImpl extends NavHeaderMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar and the guideline carry no expressions and are found by id at slots 3 and 4.
        // The two text views sit at slots 1 and 2 and the root at slot 0, five slots in all.
        sViewsWithIds.put(com.braroto.R.id.ivUserAvatar, 3);
        sViewsWithIds.put(com.braroto.R.id.gMarginLeft, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NavHeaderMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NavHeaderMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the om LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserLastSeen.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidate, 0x2 a replaced view model and 0x1 a new om value.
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
        // Variable id 18 is the only one this layout accepts; any other id returns false.
        if (18 == variableId) {
            setViewModel((com.braroto.features.overview.viewmodels.OverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.overview.viewmodels.OverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read om from the new view model and move the observer to
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOm((androidx.lifecycle.MutableLiveData<com.braroto.features.overview.models.OverviewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOm(androidx.lifecycle.MutableLiveData<com.braroto.features.overview.models.OverviewModel> ViewModelOm, int fieldId) {
        // 0 means any property of the observed value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the binding is now dirty and needs a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvUserLastSeenText = null;
        java.lang.String viewModelOmClientName = null;
        java.lang.String viewModelOmLastAccessDate = null;
        java.lang.String viewModelOmLastAccessTime = null;
        java.lang.String viewModelOmLastAccessYear = null;
        com.braroto.features.overview.viewmodels.OverviewViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.braroto.features.overview.models.OverviewModel> viewModelOm = null;
        com.braroto.features.overview.models.OverviewModel viewModelOmGetValue = null;

        // 0x7 covers all three bits, so any change recomputes both texts.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.om
                    viewModelOm = viewModel.getOm();
                }
                // This is called even when viewModelOm is null, so dropping the view model also
                // drops the old observer. LiveData updates only arrive once a lifecycle owner is
                // set on this binding.
                updateLiveDataRegistration(0, viewModelOm);

                if (viewModelOm != null) {
                    // read viewModel.om.getValue()
                    viewModelOmGetValue = viewModelOm.getValue();
                }

                // With a null view model, LiveData or value, every field stays null. Each %s
                // placeholder then renders as the text null, and the name view receives null text.
                if (viewModelOmGetValue != null) {
                    // read viewModel.om.getValue().clientName
                    viewModelOmClientName = viewModelOmGetValue.getClientName();
                    // read viewModel.om.getValue().lastAccessDate
                    viewModelOmLastAccessDate = viewModelOmGetValue.getLastAccessDate();
                    // read viewModel.om.getValue().lastAccessTime
                    viewModelOmLastAccessTime = viewModelOmGetValue.getLastAccessTime();
                    // read viewModel.om.getValue().lastAccessYear
                    viewModelOmLastAccessYear = viewModelOmGetValue.getLastAccessYear();
                }
                    // read String.format(tvUserLastSeen.getResources().getString(R.string.navigation_header_last_seen), viewModel.om.getValue().lastAccessDate, viewModel.om.getValue().lastAccessYear, viewModel.om.getValue().lastAccessTime)
                tvUserLastSeenText = java.lang.String.format(tvUserLastSeen.getResources().getString(R.string.navigation_header_last_seen), viewModelOmLastAccessDate, viewModelOmLastAccessYear, viewModelOmLastAccessTime);
        }
        // navigation_header_last_seen receives date, year and time in that order, its
        // placeholders %1$s, %2$s and %3$s.
        if ((dirtyFlags & 0x7L) != 0) {
            // Both texts are written together because both derive from the same om value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserLastSeen, tvUserLastSeenText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelOmClientName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
