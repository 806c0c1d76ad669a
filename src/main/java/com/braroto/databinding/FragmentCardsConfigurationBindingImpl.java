/*
 * Keeps the card configuration views in step with a CardsViewModel by observing two LiveData
 * values: the isTurningOnOff flag and the selected card. Each change sets a bit in mDirtyFlags
 * under the instance lock and schedules a rebind. executeBindings then takes and clears those bits
 * and recomputes only the groups of views whose bits are set. Taps on three rows and changes of
 * the switch reach this class through four callback objects tagged with source ids. This class
 * forwards each one to whatever view model is set at that moment. The constructor ends with
 * invalidateAll, so the first pass sets every view and listener.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.R;

import helpers.JsonAdapterHelper;

/**
 * Implements both callback Listener interfaces so that one object receives all four callbacks and
 * tells them apart by source id.
 */
public class FragmentCardsConfigurationBindingImpl extends FragmentCardsConfigurationBinding implements com.braroto.generated.callback.OnClickListener.Listener, com.braroto.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * No included layouts are mapped for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, placed at slots 19 to 24 of the bindings
     * array, after the bound views in slots 0 to 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llGraphicPanel, 19);
        sViewsWithIds.put(R.id.llLeftGraphicPanel, 20);
        sViewsWithIds.put(R.id.llRightGraphicPanel, 21);
        sViewsWithIds.put(R.id.separator_grafica, 22);
        sViewsWithIds.put(R.id.btnCambioLimiteCajeros, 23);
        sViewsWithIds.put(R.id.separator_limite, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Each callback is built in the constructor with the source id that the dispatch methods
     * switch on: mCallback9 has id 3, this switch callback has id 2, mCallback10 has id 4 and
     * mCallback7 has id 1.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // 0x1: viewModel.isTurningOnOff, 0x2: viewModel.selectedCard, 0x4: viewModel, 0x8: listeners
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an array of 25 slots, which the private constructor
     * casts into the typed fields.
     */
    public FragmentCardsConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 reserves the two LiveData slots used by updateLiveDataRegistration: 0 for
     * isTurningOnOff and 1 for selectedCard. The casts must follow the parent constructor's
     * parameter order.
     */
    private FragmentCardsConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[11]
            , (com.braroto.core.ui.widgets.piegraph.PieGraph) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate the bound views, leaving them free for
        // other use. The id-mapped views in slots 19 to 24 are not touched.
        this.layoutBloquearTarjeta.setTag(null);
        this.layoutLimites.setTag(null);
        this.llRequestPin.setTag(null);
        this.llTurnOnOffCard.setTag(null);
        this.loadingLayout.setTag(null);
        // The root ScrollView sits at slot 0 and has no public field, so it is kept privately
        // here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pieGraph.setTag(null);
        this.separatorBloquear.setTag(null);
        this.separatorRequestPinPanel.setTag(null);
        this.separatorTurnonoff.setTag(null);
        this.swCardStatus.setTag(null);
        this.tvCardDateExpiry.setTag(null);
        this.tvCardDisponible.setTag(null);
        this.tvCardDispuestoValue.setTag(null);
        this.tvCardStatus.setTag(null);
        this.tvCardVencidoValue.setTag(null);
        this.txtLimiteCajeros.setTag(null);
        this.txtLimiteInternet.setTag(null);
        this.txtLimiteTpv.setTag(null);
        // Links this binding to the root view so DataBindingUtil can find it from that view later.
        setRootTag(root);
        // listeners
        mCallback9 = new com.braroto.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.braroto.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback10 = new com.braroto.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.braroto.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x8 alone. Since 0x8 & 0xd = 0x8, 0x8 & 0xe = 0x8 and 0x8 &
     * 0x8 = 0x8, the next pass runs every group, including listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still set, that is, until an executeBindings
     * pass has taken the bits.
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
     * 18 is the variable id this layout matches to viewModel. Any other id returns false, so the
     * caller knows the variable isn't used here. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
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
        // Stored before the bit is set so that the pass triggered below reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so both LiveData values are read again and their
            // observers are moved to the new model. It is not in 0x8, so the listeners are not
            // reattached; they read mViewModel at event time and follow the new model anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration. A true result means a bit was
     * set, which makes the base class schedule a rebind. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTurningOnOff((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedCard((androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that LiveData reports, and other ids are ignored. Bit
     * 0x1 makes the next pass redo only the progress bar and switch visibility.
     */
    private boolean onChangeViewModelIsTurningOnOff(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTurningOnOff, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Bit 0x2 makes the next pass redo only the views that depend on the card.
     */
    private boolean onChangeViewModelSelectedCard(androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel> ViewModelSelectedCard, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * The bits are copied and cleared in one locked step, so a change that arrives while the views
     * are being updated sets a fresh bit and causes another pass rather than being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsTurningOnOff = null;
        java.lang.Boolean viewModelIsTurningOnOffGetValue = null;
        java.lang.String viewModelSelectedCardMonedaHost = null;
        java.lang.Long viewModelSelectedCardImporteDisponibleCentimos = null;
        com.braroto.features.cards.models.CardModel viewModelSelectedCard = null;
        java.lang.String tvCardStatusAndroidStringCardEncendedSwitchTvCardStatusAndroidStringCardDesencendedSwitch = null;
        int viewModelIsTurningOnOffBooleanViewGONEViewVISIBLE = 0;
        int viewModelIsTurningOnOffViewVISIBLEViewGONE = 0;
        int viewModelSelectedCardApagableViewVISIBLEViewGONE = 0;
        java.lang.Long viewModelSelectedCardImporteVencidoCentimos = null;
        java.lang.String viewModelSelectedCardCaducidad = null;
        androidx.lifecycle.LiveData<com.braroto.features.cards.models.CardModel> viewModelSelectedCard1 = null;
        java.lang.String viewModelSelectedCardLimiteDiaInternet = null;
        boolean viewModelSelectedCardEncendida = false;
        int viewModelSelectedCardCardGrayViewGONEViewVISIBLE = 0;
        boolean viewModelIsTurningOnOffBoolean = false;
        java.lang.Long viewModelSelectedCardImporteDispuestoCentimos = null;
        boolean viewModelSelectedCardApagable = false;
        java.lang.String textViewEurosTpvAndroidStringTextEurosTpv = null;
        java.lang.String viewModelSelectedCardLimiteDiaCajero = null;
        java.lang.String textViewEurosInternetAndroidStringTextEurosInternet = null;
        boolean viewModelSelectedCardCardGray = false;
        java.lang.String textViewEurosCajerosAndroidStringTextEurosCajeros = null;
        java.lang.String viewModelSelectedCardLimiteDiaCompras = null;
        // mViewModel is read once, so the whole pass uses the same model even if setViewModel runs
        // on another thread meanwhile.
        com.braroto.features.cards.viewmodels.CardsViewModel viewModel = mViewModel;

        // 0xf covers all four bits, so the pass skips straight to the listener and view blocks
        // only when nothing relevant is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, so the flag is read again when it changed, when the model
            // was replaced, or on a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTurningOnOff
                        viewModelIsTurningOnOff = viewModel.isTurningOnOff();
                    }
                    // Moves the observer in slot 0 to this LiveData and drops the previous one.
                    // With a null model it only drops the old observer.
                    updateLiveDataRegistration(0, viewModelIsTurningOnOff);


                    if (viewModelIsTurningOnOff != null) {
                        // read viewModel.isTurningOnOff.getValue()
                        viewModelIsTurningOnOffGetValue = viewModelIsTurningOnOff.getValue();
                    }
                    // a missing value counts as false
                    viewModelIsTurningOnOffBoolean = safeUnbox(viewModelIsTurningOnOffGetValue);


                    if ((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsTurningOnOffBoolean) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read (viewModel.isTurningOnOff.getValue()) ? View.GONE : View.VISIBLE
                        viewModelIsTurningOnOffBooleanViewGONEViewVISIBLE = ((viewModelIsTurningOnOffBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read (viewModel.isTurningOnOff.getValue()) ? View.VISIBLE : View.GONE
                        viewModelIsTurningOnOffViewVISIBLEViewGONE = ((viewModelIsTurningOnOffBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xe is 0x2 | 0x4 | 0x8, so the card is read again when it changed, when the model
            // was replaced, or on a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCard
                        viewModelSelectedCard1 = viewModel.getSelectedCard();
                    }
                    // Slot 1 follows the selected card LiveData in the same way slot 0 follows the
                    // flag.
                    updateLiveDataRegistration(1, viewModelSelectedCard1);


                    if (viewModelSelectedCard1 != null) {
                        // read viewModel.selectedCard.getValue()
                        viewModelSelectedCard = viewModelSelectedCard1.getValue();
                    }


                    // With no card, every value keeps its default: null for the strings and
                    // amounts, and false for apagable, encendida and cardGray.
                    if (viewModelSelectedCard != null) {
                        // read viewModel.selectedCard.getValue().apagable
                        viewModelSelectedCardApagable = viewModelSelectedCard.getApagable();
                        // read viewModel.selectedCard.getValue().importeDisponibleCentimos
                        viewModelSelectedCardImporteDisponibleCentimos = viewModelSelectedCard.getImporteDisponible_centimos();
                        // read viewModel.selectedCard.getValue().importeDispuestoCentimos
                        viewModelSelectedCardImporteDispuestoCentimos = viewModelSelectedCard.getImporteDispuesto_centimos();
                        // read viewModel.selectedCard.getValue().limiteDiaInternet
                        viewModelSelectedCardLimiteDiaInternet = viewModelSelectedCard.getLimiteDiaInternet();
                        // read viewModel.selectedCard.getValue().limiteDiaCajero
                        viewModelSelectedCardLimiteDiaCajero = viewModelSelectedCard.getLimiteDiaCajero();
                        // read viewModel.selectedCard.getValue().importeVencidoCentimos
                        viewModelSelectedCardImporteVencidoCentimos = viewModelSelectedCard.getImporteVencido_centimos();
                        // read viewModel.selectedCard.getValue().monedaHost
                        viewModelSelectedCardMonedaHost = viewModelSelectedCard.getMoneda_host();
                        // read viewModel.selectedCard.getValue().caducidad
                        viewModelSelectedCardCaducidad = viewModelSelectedCard.getCaducidad();
                        // read viewModel.selectedCard.getValue().limiteDiaCompras
                        viewModelSelectedCardLimiteDiaCompras = viewModelSelectedCard.getLimiteDiaCompras();
                        // read viewModel.selectedCard.getValue().encendida
                        viewModelSelectedCardEncendida = viewModelSelectedCard.getEncendida();
                    }


                    if ((dirtyFlags & 0xeL) != 0) {
                        if(viewModelSelectedCardApagable) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if ((dirtyFlags & 0xeL) != 0) {
                        if(viewModelSelectedCardEncendida) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if (viewModelSelectedCard != null) {
                        // read viewModel.selectedCard.getValue().cardGray()
                        viewModelSelectedCardCardGray = viewModelSelectedCard.cardGray();
                    }
                    if ((dirtyFlags & 0xeL) != 0) {
                        if(viewModelSelectedCardCardGray) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read (viewModel.selectedCard.getValue().apagable) ? View.VISIBLE : View.GONE
                    viewModelSelectedCardApagableViewVISIBLEViewGONE = ((viewModelSelectedCardApagable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (viewModel.selectedCard.getValue().cardGray()) ? View.GONE : View.VISIBLE
                    viewModelSelectedCardCardGrayViewGONEViewVISIBLE = ((viewModelSelectedCardCardGray) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // limit value followed by its unit text
                    textViewEurosInternetAndroidStringTextEurosInternet = JsonAdapterHelper.newBuilder(viewModelSelectedCardLimiteDiaInternet).append(txtLimiteInternet.getResources().getString(R.string.text_euros_internet)).toString();
                    textViewEurosCajerosAndroidStringTextEurosCajeros = JsonAdapterHelper.newBuilder(viewModelSelectedCardLimiteDiaCajero).append(txtLimiteCajeros.getResources().getString(R.string.text_euros_cajeros)).toString();
                    textViewEurosTpvAndroidStringTextEurosTpv = JsonAdapterHelper.newBuilder(viewModelSelectedCardLimiteDiaCompras).append(txtLimiteTpv.getResources().getString(R.string.text_euros_tpv)).toString();
                    // encendida true picks card_on_switch and false picks card_off_switch. A
                    // missing card therefore shows the off text.
                    if ((dirtyFlags & 0xeL) != 0) {
                        // read (viewModel.selectedCard.getValue().encendida) ? @string/card_on_switch : @string/card_off_switch
                        tvCardStatusAndroidStringCardEncendedSwitchTvCardStatusAndroidStringCardDesencendedSwitch = ((viewModelSelectedCardEncendida) ? (tvCardStatus.getResources().getString(R.string.card_on_switch)) : (tvCardStatus.getResources().getString(R.string.card_off_switch)));
                    }
            }
        }
        // Only invalidateAll sets 0x8, so the listeners are attached on the first pass and again
        // after any later full invalidate. The null InverseBindingListener means the switch's
        // checked state is not written back to the model.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutBloquearTarjeta.setOnClickListener(mCallback9);
            this.layoutLimites.setOnClickListener(mCallback7);
            this.llRequestPin.setOnClickListener(mCallback10);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swCardStatus, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback8, (androidx.databinding.InverseBindingListener)null);
        }
        // Example: a card with apagable false and cardGray true hides llTurnOnOffCard and its
        // separator, and also hides the lock and PIN rows with their separators. With no card, the
        // lock and PIN rows show and the on/off row stays hidden.
        if ((dirtyFlags & 0xeL) != 0) {

            this.layoutBloquearTarjeta.setVisibility(viewModelSelectedCardCardGrayViewGONEViewVISIBLE);
            this.llRequestPin.setVisibility(viewModelSelectedCardCardGrayViewGONEViewVISIBLE);
            this.llTurnOnOffCard.setVisibility(viewModelSelectedCardApagableViewVISIBLEViewGONE);
            // The whole card, which may be null, is passed so the adapter can derive the graph
            // values itself.
            com.braroto.features.cards.adapters.CardBindingAdapters.setGraphValues(this.pieGraph, viewModelSelectedCard);
            this.separatorBloquear.setVisibility(viewModelSelectedCardCardGrayViewGONEViewVISIBLE);
            this.separatorRequestPinPanel.setVisibility(viewModelSelectedCardCardGrayViewGONEViewVISIBLE);
            this.separatorTurnonoff.setVisibility(viewModelSelectedCardApagableViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swCardStatus, viewModelSelectedCardEncendida);
            this.tvCardDateExpiry.setText(viewModelSelectedCardCaducidad);
            // All three amounts are in centimos and are formatted with the moneda_host value read
            // from the same card in this pass.
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvCardDisponible, viewModelSelectedCardImporteDisponibleCentimos, viewModelSelectedCardMonedaHost);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvCardDispuestoValue, viewModelSelectedCardImporteDispuestoCentimos, viewModelSelectedCardMonedaHost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardStatus, tvCardStatusAndroidStringCardEncendedSwitchTvCardStatusAndroidStringCardDesencendedSwitch);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvCardVencidoValue, viewModelSelectedCardImporteVencidoCentimos, viewModelSelectedCardMonedaHost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLimiteCajeros, textViewEurosCajerosAndroidStringTextEurosCajeros);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLimiteInternet, textViewEurosInternetAndroidStringTextEurosInternet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLimiteTpv, textViewEurosTpvAndroidStringTextEurosTpv);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: isTurningOnOff true shows loadingLayout and hides swCardStatus. false or
            // null does the reverse, so exactly one of the two is visible.
            this.loadingLayout.setVisibility(viewModelIsTurningOnOffViewVISIBLEViewGONE);
            this.swCardStatus.setVisibility(viewModelIsTurningOnOffBooleanViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModelSelectedCard
        com.braroto.features.cards.models.CardModel viewModelSelectedCard = null;
        // viewModel.selectedCard
        androidx.lifecycle.LiveData<com.braroto.features.cards.models.CardModel> viewModelSelectedCard1 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.selectedCard != null
        boolean viewModelSelectedCardJavaLangObjectNull = false;
        // viewModel
        com.braroto.features.cards.viewmodels.CardsViewModel viewModel = mViewModel;



        // sourceId is not checked because id 2 is the only checked-change callback. Without a view
        // model or a selectedCard LiveData nothing happens.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelSelectedCard1 = viewModel.getSelectedCard();

            viewModelSelectedCardJavaLangObjectNull = (viewModelSelectedCard1) != (null);
            if (viewModelSelectedCardJavaLangObjectNull) {


                // The card is read at event time, not taken from the last binding pass, and it can
                // be null. It is passed on together with the switch and its new checked state.
                viewModelSelectedCard = viewModelSelectedCard1.getValue();

                viewModel.turnOnOffCard(callbackArg_0, viewModelSelectedCard, callbackArg_1);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.braroto.features.cards.viewmodels.CardsViewModel viewModel = mViewModel;



        // The ids match the constructor: 3 from layoutBloquearTarjeta calls lockCard, 4 from
        // llRequestPin calls requestPin, and 1 from layoutLimites calls changeLimitsCard. Any
        // other id, or a null view model, does nothing.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.lockCard();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestPin();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.changeLimitsCard();
                }
                break;
            }
        }
    }
}
