/*
 * Concrete binding for the info layout that ties three clickable views and one visibility to
 * PinRecoveryViewModel. Clicks on itemContactHeader (source 1) and on the TextView in slot 2
 * (source 2) both call showContactInfo, and btnContinue (source 3) calls startPinRecovery; each
 * acts only when a view model is set. executeBindings reads the view model's expandDropdownContact
 * LiveData, registers it as observed field 0 and passes its integer value to setVisibility on the
 * ConstraintLayout in slot 3. Dirty bits are 0x1 for a LiveData change, 0x2 for a new view model
 * and 0x4 for a full invalidate, and the click listeners are set only on 0x4.
 */
package com.braroto.pinrecovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.pinrecovery.BR;
import com.braroto.pinrecovery.R;

public class FragmentPinRecoveryInfoBindingImpl extends FragmentPinRecoveryInfoBinding implements com.braroto.pinrecovery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 4 (root, itemContactHeader, the clickable TextView, the ConstraintLayout and
        // btnContinue) are not listed here; the constructor clears their tags after mapBindings
        // fills them.
        sViewsWithIds.put(R.id.containerPinRecoveryInfo, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.item2, 7);
        sViewsWithIds.put(R.id.item2_1, 8);
        sViewsWithIds.put(R.id.item3, 9);
        sViewsWithIds.put(R.id.textView4, 10);
        sViewsWithIds.put(R.id.textView5, 11);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;


    public FragmentPinRecoveryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPinRecoveryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the expandDropdownContact LiveData registered in
        // executeBindings and reported back through onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.btnContinue.setTag(null);
        this.itemContactHeader.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback7 = new com.braroto.pinrecovery.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.braroto.pinrecovery.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.braroto.pinrecovery.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which executeBindings treats both as a full refresh
                // of listeners and, through the 0x7 mask, as a re-read of the visibility.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass fetches expandDropdownContact
            // from the new view model and moves the observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpandDropdownContact((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExpandDropdownContact(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelExpandDropdownContact, int fieldId) {
        // Only a notification with BR._all marks bit 0x1 and returns true; any other fieldId is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelExpandDropdownContact = null;
        com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel viewModel = mViewModel;
        int viewModelExpandDropdownContactViewGONEViewVISIBLE = 0;
        java.lang.Integer viewModelExpandDropdownContactGetValue = null;

        // Any of the three bits causes the view model's LiveData to be looked up again and its
        // value read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.expandDropdownContact
                    viewModelExpandDropdownContact = viewModel.getExpandDropdownContact();
                }
                // Runs even when viewModelExpandDropdownContact is null, so slot 0 is updated with
                // whatever the current view model supplies on this pass.
                updateLiveDataRegistration(0, viewModelExpandDropdownContact);


                if (viewModelExpandDropdownContact != null) {
                    // read viewModel.expandDropdownContact.getValue()
                    viewModelExpandDropdownContactGetValue = viewModelExpandDropdownContact.getValue();
                }


                // safeUnbox turns a null value into 0, so with no view model or no value the
                // container gets visibility 0 (View.VISIBLE); a value of 8 (View.GONE) would hide
                // it, since the integer is passed unchanged.
                viewModelExpandDropdownContactViewGONEViewVISIBLE = safeUnbox(viewModelExpandDropdownContactGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are installed only under 0x4, which invalidateAll sets; they read
            // mViewModel at click time and need no update when the view model changes.
            this.btnContinue.setOnClickListener(mCallback7);
            this.itemContactHeader.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setVisibility(viewModelExpandDropdownContactViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showContactInfo();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Same call as source 1, so tapping the header and tapping this TextView
                    // behave identically.
                    viewModel.showContactInfo();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The continue button starts recovery; as in the other cases, nothing happens
                    // while mViewModel is null.
                    viewModel.startPinRecovery();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.expandDropdownContact
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
