/*
 * Binds fragment_card_detail to a CardsViewModel and keeps two header text views in step with the
 * card held in the view model's selectedCard LiveData. Three dirty bits drive it: 0x1 when the
 * LiveData changes, 0x2 when a new view model is set, and 0x4 from invalidateAll. Each path leads
 * to a rebind, and executeBindings takes and clears the flags under the lock. Each pass re-reads
 * selectedCard, re-registers it as local field 0 so later changes reach onFieldChange, and writes
 * the card's two strings, with null wherever the chain breaks.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The fragment_card_detail layout's binding: it holds the views with an id and the view model, and writes the
 * selected card's masked number and expiry into the header.
 */
public class FragmentCardDetailBindingImpl extends FragmentCardDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 3 to 9; slots 1 and 2 are absent from this table and hold the
        // two text views that executeBindings writes.
        sViewsWithIds.put(com.braroto.R.id.vpCards, 3);
        sViewsWithIds.put(com.braroto.R.id.tlCardsTabLayout, 4);
        sViewsWithIds.put(com.braroto.R.id.ivCard, 5);
        sViewsWithIds.put(com.braroto.R.id.appbar, 6);
        sViewsWithIds.put(com.braroto.R.id.iv_nfc, 7);
        sViewsWithIds.put(com.braroto.R.id.cardExpirationTitle, 8);
        sViewsWithIds.put(com.braroto.R.id.iv_flecha, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the two written text views at 1 and 2, and the seven id-mapped
        // views at 3 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the field that updateLiveDataRegistration(0, ...) uses for
        // selectedCard; the arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.braroto.core.ui.widgets.AspectRatioImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The two text views that receive values get their tags cleared, as the root does below.
        this.cardExpirationValue.setTag(null);
        this.cardNumberValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks a full refresh; it lies inside the 0x7 mask, so the first pass
                // reads everything.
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
            // 0x2 marks a new view model, so the next pass reads selectedCard from it and moves
            // the LiveData registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, the selectedCard LiveData; any other id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedCard((androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCard(androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel> ViewModelSelectedCard, int fieldId) {
        // Only field id 0 counts as a LiveData change here; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Returning true tells the base class the change matters, so it requests a rebind that
        // leads to executeBindings.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a change flagged while this pass runs sets
            // a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedCardCaducidad = null;
        com.braroto.features.cards.models.CardModel viewModelSelectedCardGetValue = null;
        androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel> viewModelSelectedCard = null;
        java.lang.String viewModelSelectedCardNumeroTarjetaOfuscado = null;
        com.braroto.features.cards.viewmodels.CardsViewModel viewModel = mViewModel;

        // The 0x7 mask covers all three bits, so any one change, for example dirtyFlags 0x1 after
        // a new card is posted, runs the full read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedCard
                    viewModelSelectedCard = viewModel.getSelectedCard();
                }
                // Runs even when viewModelSelectedCard is null: registering null drops the
                // listener on the old LiveData. A non-null one is observed from now on, provided
                // the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelSelectedCard);


                if (viewModelSelectedCard != null) {
                    // read viewModel.selectedCard.getValue()
                    viewModelSelectedCardGetValue = viewModelSelectedCard.getValue();
                }


                // With no view model, no LiveData or no current card, both strings stay null.
                if (viewModelSelectedCardGetValue != null) {
                    // read viewModel.selectedCard.getValue().caducidad
                    viewModelSelectedCardCaducidad = viewModelSelectedCardGetValue.getCaducidad();
                    // read viewModel.selectedCard.getValue().numeroTarjetaOfuscado
                    viewModelSelectedCardNumeroTarjetaOfuscado = viewModelSelectedCardGetValue.getNumeroTarjetaOfuscado();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardExpirationValue, viewModelSelectedCardCaducidad);
            // Both views are written on every pass, and a null string leaves a view empty. For
            // example, if selectedCard holds no value yet, both headers stay blank until a card is
            // posted, which sets 0x1 and repeats this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberValue, viewModelSelectedCardNumeroTarjetaOfuscado);
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
