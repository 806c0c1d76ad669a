/*
 * Binds the CVV field two ways to the ccv2 value held in the view model's cardPinRequest.
 * executeBindings reads cardPinRequest, registers it as local field 0 and writes ccv2 into etCVV.
 * The text watcher, installed on the first full pass, calls the inverse listener, which writes
 * each edit back with setCcv2. A new view model or a new cardPinRequest value sets a flag that
 * triggers the same full read.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.pt.card.R;

public class FragmentRequestPinBindingImpl extends FragmentRequestPinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivCVV is found by id, at slot 2; etCVV at slot 1 and the root LinearLayout at slot
        // 0 are located by tag.
        sViewsWithIds.put(R.id.ivCVV, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCVVandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called after each edit of etCVV. It changes the CardPinRequest object held in the
        // LiveData instead of calling setValue, so the LiveData does not notify and no rebind
        // pushes the text back. If the view model, the LiveData or its value is null, the edit is
        // not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.cardPinRequest.ccv2
            java.lang.String etCVVandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCVV);
            // localize variables for thread safety
            // viewModel
            com.braroto.features.cards.viewmodels.CardPinRequestViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardPinRequest.getValue()
            com.braroto.features.cards.models.CardPinRequest viewModelCardPinRequestGetValue = null;
            // viewModel.cardPinRequest.getValue() != null
            boolean viewModelCardPinRequestCcv2JavaLangObjectNull = false;
            // viewModel.cardPinRequest != null
            boolean viewModelCardPinRequestJavaLangObjectNull = false;
            // viewModel.cardPinRequest
            androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardPinRequest> viewModelCardPinRequest = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardPinRequest = viewModel.getCardPinRequest();

                viewModelCardPinRequestJavaLangObjectNull = (viewModelCardPinRequest) != (null);
                if (viewModelCardPinRequestJavaLangObjectNull) {




                    viewModelCardPinRequestGetValue = viewModelCardPinRequest.getValue();

                    viewModelCardPinRequestCcv2JavaLangObjectNull = (viewModelCardPinRequestGetValue) != (null);
                    if (viewModelCardPinRequestCcv2JavaLangObjectNull) {




                        viewModelCardPinRequestGetValue.setCcv2(((java.lang.String) etCVVandroidTextAttrChanged));
                    }
                }
            }
        }
    };

    public FragmentRequestPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, for slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRequestPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: cardPinRequest, at registration id 0.
        super(bindingComponent, root, 1
            , (com.braroto.core.ui.widgets.clearableedittext.ClearableEditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.etCVV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from there.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Flag 4 alone suffices, since the mask 0x7 in executeBindings contains it and it also gates
     * installing the watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true until the first pass clears the all-ones start value, and again whenever any bit
     * is set after that.
     */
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
     * Only id 18 sets the view model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((com.braroto.features.cards.viewmodels.CardPinRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 2 makes the next pass fetch cardPinRequest from the new view model and register it in
     * place of the old one.
     */
    @Override
    public void setViewModel(@Nullable com.braroto.features.cards.viewmodels.CardPinRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardPinRequest((androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardPinRequest>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the LiveData flag and returns true, so the base class rebinds.
     */
    private boolean onChangeViewModelCardPinRequest(androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardPinRequest> ViewModelCardPinRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags in one locked step, so a change during binding schedules another
     * pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCardPinRequestCcv2 = null;
        com.braroto.features.cards.viewmodels.CardPinRequestViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardPinRequest> viewModelCardPinRequest = null;
        com.braroto.features.cards.models.CardPinRequest viewModelCardPinRequestGetValue = null;

        // 0x7 holds all three flags, so a new view model (0x2 & 0x7 = 2) and a new cardPinRequest
        // value (0x1) both take the same full read.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.cardPinRequest
                    viewModelCardPinRequest = viewModel.getCardPinRequest();
                }
                // Registering null drops the observer on any previous cardPinRequest.
                updateLiveDataRegistration(0, viewModelCardPinRequest);


                if (viewModelCardPinRequest != null) {
                    // read viewModel.cardPinRequest.getValue()
                    viewModelCardPinRequestGetValue = viewModelCardPinRequest.getValue();
                }


                // With no request object, ccv2 stays null and the field is given null.
                if (viewModelCardPinRequestGetValue != null) {
                    // read viewModel.cardPinRequest.getValue().getCcv2()
                    viewModelCardPinRequestCcv2 = viewModelCardPinRequestGetValue.getCcv2();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText returns without changes when the text already
            // matches, so text just typed and stored by the inverse listener does not reset the
            // field on a later pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCVV, viewModelCardPinRequestCcv2);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on a full refresh, so one watcher serves the life of the binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCVV, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.etCVVandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cardPinRequest
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
