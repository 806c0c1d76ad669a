/*
 * Concrete binding for the deposits screen: it keeps the IBAN text in step with the view model's
 * card LiveData and sends copy-button clicks to the view model. Setters, LiveData change callbacks
 * and invalidateAll only set bits in mDirtyFlags. executeBindings later takes and clears those
 * bits under the object lock and updates only the views those bits concern. The card LiveData is
 * observed through local field slot 0, so its changes arrive through onFieldChange, and clicks
 * come back through _internalCallbackOnClick.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.pt.card.R;

public class FragmentDepositsBindingImpl extends FragmentDepositsBinding implements com.braroto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to slots 3 and 4 of the bindings
        // array, after the tagged views in slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_text_up, 3);
        sViewsWithIds.put(com.braroto.R.id.cvAccount, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public FragmentDepositsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDepositsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single card LiveData slot; the
        // array puts tvIban at slot 1 and the button at slot 2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.btnIBANCopy.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIban.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback17 = new com.braroto.generated.callback.OnClickListener(this, 1);
        // Runs after the listener exists, so the first executeBindings pass has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still refreshes the IBAN, because the IBAN block tests the mask
                // 0x7, which includes 0x4.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 18 is accepted; any other id returns false and changes nothing.
        if (18 == variableId) {
            setViewModel((com.braroto.features.deposits.viewmodels.DepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.deposits.viewmodels.DepositViewModel ViewModel) {
        this.depositViewModel = ViewModel;
        synchronized(this) {
            // Set after the field is written, so the next pass sees the new view model; 0x2 is
            // inside mask 0x7 but not 0x4, so the IBAN refreshes and the listener is not
            // reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCard((androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCard(androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel> ViewModelCard, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.braroto.features.deposits.viewmodels.DepositViewModel viewModel = depositViewModel;
        androidx.lifecycle.LiveData<com.braroto.features.cards.models.CardModel> ViewModelCard = null;
        com.braroto.features.cards.models.CardModel viewModelCardGetValue = null;
        java.lang.String viewModelCardValueIban_tarjeta = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.card
                    ViewModelCard = viewModel.getCard();
                }
                // Slot 0 must match case 0 in onFieldChange; the call runs even when the view
                // model is null.
                updateLiveDataRegistration(0, ViewModelCard);


                if (ViewModelCard != null) {
                    // read viewModel.card.getValue()
                    viewModelCardGetValue = ViewModelCard.getValue();
                }


                // Each step is null-guarded, so a missing view model, card LiveData or card value
                // leaves the IBAN string null, and setIban receives null.
                if (viewModelCardGetValue != null) {
                    // read viewModel.card.getValue().iban_tarjeta
                    viewModelCardValueIban_tarjeta = viewModelCardGetValue.getIban_tarjeta();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnIBANCopy.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.braroto.features.cards.adapters.CardBindingAdapters.setIban(this.tvIban, viewModelCardValueIban_tarjeta);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.braroto.features.deposits.viewmodels.DepositViewModel viewModel = depositViewModel;



        // The field is read once into a local, so the null check and the call use the same
        // reference; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);


        if (viewModelJavaLangObjectNull) {


            viewModel.copyIban();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.card
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
