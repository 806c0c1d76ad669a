/*
 * Binds a CardPinRequestViewModel to a PIN-request confirmation layout: tvCVV shows the request's
 * ccv2, and tvCardNumber shows its tarjeta as formatted by TransferibleUtils.cardNumberFormat.
 * Setting the view model, or a change in its cardPinRequest LiveData, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later reads and clears those bits under the instance
 * lock, then writes the views. Bit 0x1 tracks the LiveData, 0x2 the view model and 0x4 a full
 * invalidation, and any of them refreshes both text views.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.pt.card.R;

public class FragmentRequestPinConfirmationBindingImpl extends FragmentRequestPinConfirmationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives two views fixed slots in the bindings array: toolbar_oranje goes to 3 and
     * llDataConfirmation to 4. Slots 0 to 2 hold the other views this binding uses.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_oranje, 3);
        sViewsWithIds.put(com.braroto.R.id.llDataConfirmation, 4);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.cardPinRequest
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentRequestPinConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed because the highest fixed slot is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRequestPinConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves a single observed slot, index 0, for the
        // cardPinRequest LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );

        // Resets the tags of the bound views to null once they have been located.
        this.llDataPINConfirmation.setTag(null);
        this.tvCVV.setTag(null);
        this.tvCardNumber.setTag(null);
        // Stores this binding on the root view under the data binding key, which is how the
        // library finds an existing binding for a view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Forces a first pass that fills both text views even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them, because 0x4 alone lies inside the
                // 0x7 mask and so rebinds every view.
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
        // Only id 18, the id setViewModel also passes to notifyPropertyChanged, is accepted; any
        // other id stores nothing and returns false. A non-null object of another type makes the
        // cast throw ClassCastException.
        if (18 == variableId) {
            setViewModel((com.braroto.features.cards.viewmodels.CardPinRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.cards.viewmodels.CardPinRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        // Only schedules the rebind; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one observed field, registered in executeBindings; changes
                // reported for any other slot return false.
                return onChangeViewModelCardPinRequest((androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardPinRequest>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardPinRequest(androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardPinRequest> ViewModelCardPinRequest, int fieldId) {
        // Only a change with field id 0 marks the LiveData dirty and returns true, which tells the
        // caller a rebind is needed.
        if (fieldId == 0) {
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
            // Reading and clearing in one step means a change that arrives while the views are
            // written sets new bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field instances
        java.lang.String cardPinRequestTarjeta = null;
        androidx.lifecycle.LiveData<com.braroto.features.cards.models.CardPinRequest> ViewModelCardPinRequest = null;
        com.braroto.features.cards.models.CardPinRequest cardPinRequest = null;
        java.lang.String cardPinRequestCcv2 = null;
        com.braroto.features.cards.viewmodels.CardPinRequestViewModel viewModel = this.mViewModel;
        java.lang.CharSequence TextUtilscardNumberFormatcardPinRequestTarjeta = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // If the model is missing, the LiveData stays null, and each later read checks for
                // null. With no model, LiveData or value, ccv2 stays null and cardNumberFormat
                // receives null.
                if (viewModel != null) {
                    // read viewModel.cardPinRequest
                    ViewModelCardPinRequest = viewModel.getCardPinRequest();
                }


                // Re-registers slot 0 on every pass, so the observer follows whichever LiveData
                // the current view model returns.
                updateLiveDataRegistration(0, ViewModelCardPinRequest);


                if (ViewModelCardPinRequest != null) {
                    // read viewModel.cardPinRequest.value
                    cardPinRequest = ViewModelCardPinRequest.getValue();
                }
                if (cardPinRequest != null) {
                    // read viewModel.cardPinRequest.value.tarjeta
                    cardPinRequestTarjeta = cardPinRequest.getTarjeta();
                    // read viewModel.cardPinRequest.value.ccv2
                    cardPinRequestCcv2 = cardPinRequest.getCcv2();
                }


                // read TransferibleUtils.cardNumberFormat(viewModel.cardPinRequest.value.tarjeta)
                TextUtilscardNumberFormatcardPinRequestTarjeta = com.elroro.coreutils.TransferibleUtils.cardNumberFormat(cardPinRequestTarjeta);
        }
        // Same mask as the computation above, so the views are written only on passes that
        // computed new values.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCVV, cardPinRequestCcv2);
            this.tvCardNumber.setText(TextUtilscardNumberFormatcardPinRequestTarjeta);
        }
    }
}
