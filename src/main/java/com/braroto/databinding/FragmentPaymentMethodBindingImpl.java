/*
 * Keeps the views of a payment-method screen in step with a PaymentModalityViewModel and sends
 * user input back to it. Changes arrive as bits in mDirtyFlags. setViewModel, invalidateAll and
 * the observers of three LiveData (canContinue, selectedNewModality and selectedCard, registered
 * as local fields 0, 1 and 2) each set a bit and request a rebind. executeBindings then takes and
 * clears the bits under the lock, re-reads only the LiveData whose bit group is set, and pushes
 * the values into the views through TextViewBindingAdapter, CardBindingAdapters,
 * PaymentMethodBindingAdapters and CurrencyUtils. Typing in etNewImport reaches onValorChanged,
 * and a tap on btnContinue reaches confirmRequest, both through the listeners created in the
 * constructor.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braroto.generated.callback.OnClickListener;
import com.braroto.generated.callback.OnTextChanged;
import com.talrivel.R;

public class FragmentPaymentMethodBindingImpl extends FragmentPaymentMethodBinding implements com.braroto.generated.callback.OnTextChanged.Listener, com.braroto.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the bindings slot for each view found by id. Slots 11 to 23 here must line up with the
     * casts in the private constructor, while slots 0 to 10 are views that mapBindings locates by
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnContinue, 11);
        sViewsWithIds.put(com.braroto.app2app.R.id.toolbar, 12);
        sViewsWithIds.put(com.braroto.R.id.guideline, 13);
        sViewsWithIds.put(com.braroto.R.id.guideline5, 14);
        sViewsWithIds.put(com.braroto.R.id.textView19, 15);
        sViewsWithIds.put(com.braroto.R.id.imageView2, 16);
        sViewsWithIds.put(com.braroto.R.id.guideline7, 17);
        sViewsWithIds.put(com.braroto.R.id.guideline6, 18);
        sViewsWithIds.put(com.braroto.R.id.guideline11, 19);
        sViewsWithIds.put(com.braroto.R.id.guideline12, 20);
        sViewsWithIds.put(com.braroto.R.id.textView32, 21);
        sViewsWithIds.put(com.braroto.pt.card.R.id.spNewPayModality, 22);
        sViewsWithIds.put(com.braroto.R.id.imageView11, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback15;
    @Nullable
    private final View.OnClickListener mCallback16;

    /**
     * 24 is the size of the bindings array, one more than the highest slot (23) used below.
     */
    public FragmentPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching the registration ids 0, 1 and 2
        // used in executeBindings and onFieldChange. The casts must follow the parameter order of
        // the base constructor.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.braroto.core.ui.widgets.clearableedittext.ClearableEditText) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that let mapBindings find these views, once each view is held in a
        // field.
        this.clOptionaImportLayout.setTag(null);
        this.clOptionaSpinnerLayout.setTag(null);
        this.etNewImport.setTag(null);
        this.ivCardType.setTag(null);
        this.ivCurrencyIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spNewValue.setTag(null);
        this.tvCardAlias.setTag(null);
        this.tvCardBalance.setTag(null);
        this.tvOldPayModality.setTag(null);
        this.tvPercentageLabel.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback15 = new OnTextChanged(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        // Comes last so both listeners exist before the first pass of executeBindings attaches
        // them.
        invalidateAll();
    }

    /**
     * Sets only flag 4 instead of OR-ing it in. That is enough because each of the masks 0x19,
     * 0x1a and 0x1c in executeBindings contains 0x10, so one full pass re-reads all three LiveData
     * and also attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending. mDirtyFlags starts with all bits set, so a fresh binding
     * reports pending work until its first executeBindings.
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
     * Only variable id 18 is the view model; any other id returns false and leaves the binding
     * untouched. A value of the wrong type for id 18 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 3 (0x8) is in all three masks of executeBindings, so a new view model makes every
     * LiveData be fetched from it and re-registered. notifyPropertyChanged then tells observers of
     * this binding that id 18 changed.
     */
    @Override
    public void setViewModel(@Nullable com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration id given to updateLiveDataRegistration. A true return tells
     * the base class the binding is now dirty; false, for an unknown id or an unhandled fieldId,
     * ignores the event.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanContinue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedNewModality((androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModalityModel>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedCard((androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these three handlers acts only on fieldId 0 and marks only its own flag, so the next
     * pass refreshes just the views fed by that LiveData.
     */
    private boolean onChangeViewModelCanContinue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanContinue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedNewModality(androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModalityModel> ViewModelSelectedNewModality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCard(androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel> ViewModelSelectedCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so a change that lands while views are being
     * set raises a new bit and a fresh pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCanContinueGetValue = false;
        com.braroto.features.cards.models.CardModel viewModelSelectedCardGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanContinue = null;
        com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModalityModel> viewModelSelectedNewModality = null;
        androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel> viewModelSelectedCard = null;
        com.braroto.features.cards.models.CardModalityModel viewModelSelectedNewModalityGetValue = null;
        java.lang.String currencyUtilsRealGetCurrencySymbolTvCardBalanceViewModelSelectedCardGetValueMonedaHost = null;
        java.lang.Long currencyUtilsRealSetCurrencyTvCardBalanceViewModelSelectedCardGetValueImporteDisponibleCentimos = null;
        java.lang.String viewModelSelectedCardGetValueAlias = null;
        java.lang.String viewModelSelectedNewModalityGetValueFrase = null;

        // 0x1f covers all five flags; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is canContinue, viewModel and the full-refresh flag. A change to
                // selectedCard alone gives 0x4, and 0x4 & 0x19 is 0, so the button state is not
                // touched.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.canContinue
                            viewModelCanContinue = viewModel.getCanContinue();
                        }
                        // Called even with null, which drops the observer on whatever LiveData was
                        // registered as field 0 before, so a replaced or removed view model stops
                        // driving the button.
                        updateLiveDataRegistration(0, viewModelCanContinue);


                        // read viewModel.canContinue.getValue()
                        viewModelCanContinueGetValue = safeUnbox(viewModelCanContinue != null ? viewModelCanContinue.getValue() : null);
                }
                // 0x1a is selectedNewModality, viewModel and the full-refresh flag; registration
                // id 1 must match case 1 in onFieldChange.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectedNewModality
                            viewModelSelectedNewModality = viewModel.getSelectedNewModality();
                        }
                        updateLiveDataRegistration(1, viewModelSelectedNewModality);


                        if (viewModelSelectedNewModality != null) {
                            // read viewModel.selectedNewModality.getValue()
                            viewModelSelectedNewModalityGetValue = viewModelSelectedNewModality.getValue();
                        }


                        // With no modality selected, the phrase stays null and tvPercentageLabel
                        // is given null.
                        if (viewModelSelectedNewModalityGetValue != null) {
                            // read viewModel.selectedNewModality.getValue().getFrase()
                            viewModelSelectedNewModalityGetValueFrase = viewModelSelectedNewModalityGetValue.getFrase();
                        }
                }
                // 0x1c is selectedCard, viewModel and the full-refresh flag.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectedCard
                            viewModelSelectedCard = viewModel.getSelectedCard();
                        }
                        updateLiveDataRegistration(2, viewModelSelectedCard);


                        if (viewModelSelectedCard != null) {
                            // read viewModel.selectedCard.getValue()
                            viewModelSelectedCardGetValue = viewModelSelectedCard.getValue();
                        }


                        // With no card selected, the currency, available amount and alias all stay
                        // null, and the card adapters below receive null together with the null
                        // card.
                        if (viewModelSelectedCardGetValue != null) {
                            // read viewModel.selectedCard.getValue().getMoneda_host()
                            currencyUtilsRealGetCurrencySymbolTvCardBalanceViewModelSelectedCardGetValueMonedaHost = viewModelSelectedCardGetValue.getMoneda_host();
                            // read viewModel.selectedCard.getValue().getImporteDisponible_centimos()
                            currencyUtilsRealSetCurrencyTvCardBalanceViewModelSelectedCardGetValueImporteDisponibleCentimos = viewModelSelectedCardGetValue.getImporteDisponible_centimos();
                            // read viewModel.selectedCard.getValue().getAlias()
                            viewModelSelectedCardGetValueAlias = viewModelSelectedCardGetValue.getAlias();
                        }
                }
        }

        // Only the full-refresh flag attaches listeners, so they are set once after invalidateAll
        // and not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnContinue.setOnClickListener(mCallback16);
            // Only the on-change hook is filled; mCallback15 forwards each edit to
            // _internalCallbackOnTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewImport, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback15, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no view model or a null value, safeUnbox yields false, so the button stays
            // disabled.
            this.btnContinue.setEnabled(viewModelCanContinueGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // All five adapters receive the same modality object, which may be null.
            com.braroto.features.cards.adapters.CardBindingAdapters.setGenericTextVisibility(this.clOptionaImportLayout, viewModelSelectedNewModalityGetValue);
            com.braroto.features.cards.adapters.CardBindingAdapters.setPercentagePickerVisibility(this.clOptionaSpinnerLayout, viewModelSelectedNewModalityGetValue);
            com.braroto.features.cards.adapters.CardBindingAdapters.setCardModalitySource(this.etNewImport, viewModelSelectedNewModalityGetValue);
            com.braroto.features.cards.adapters.CardBindingAdapters.setModailtyIconVisibility(this.ivCurrencyIcon, viewModelSelectedNewModalityGetValue);
            com.braroto.features.cards.adapters.CardBindingAdapters.setSpinnerAdapter(this.spNewValue, viewModelSelectedNewModalityGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercentageLabel, viewModelSelectedNewModalityGetValueFrase);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // These four run together whenever selectedCard or the view model changed, each using
            // the values read in the card block.
            com.braroto.features.paymentmethod.adapters.PaymentMethodBindingAdapters.setCardRoundImage(this.ivCardType, viewModelSelectedCardGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardAlias, viewModelSelectedCardGetValueAlias);
            // The amount is passed as a Long rather than unboxed, so a missing card gives
            // setCurrency null instead of throwing here.
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvCardBalance, currencyUtilsRealSetCurrencyTvCardBalanceViewModelSelectedCardGetValueImporteDisponibleCentimos, currencyUtilsRealGetCurrencySymbolTvCardBalanceViewModelSelectedCardGetValueMonedaHost);
            com.braroto.features.cards.adapters.CardBindingAdapters.setCurrentPaymentMethodText(this.tvOldPayModality, viewModelSelectedCardGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // If no view model is set, the edit is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Only the new text is passed on; the start, before and count arguments are ignored.
            viewModel.onValorChanged(callbackArg_0);
        }
    }
    /**
     * Runs for taps on btnContinue through mCallback16. The button is enabled only while
     * canContinue was true at the last pass, and a tap with no view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.confirmRequest();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canContinue
        flag 1 (0x2L): viewModel.selectedNewModality
        flag 2 (0x4L): viewModel.selectedCard
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
