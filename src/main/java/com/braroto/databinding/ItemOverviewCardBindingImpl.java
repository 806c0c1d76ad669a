/*
 * Binds one card item view to a CardModel and forwards the item's clicks and switch toggles to a
 * CardEventHandler. The setters store the model or handler, set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the lock. When the card changed or
 * everything was invalidated, it reads every card value, derives colors, texts and visibilities,
 * and pushes them into the views. The click and toggle listeners are attached only on the
 * full-invalidate pass. Each callback reads the current handler and card when it fires, so
 * replacing either one never requires re-attaching listeners.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.R;

/**
 * Implements both callback listener interfaces, so this one object receives all four view events
 * and tells them apart by the numeric source id given to each callback wrapper.
 */
public class ItemOverviewCardBindingImpl extends ItemOverviewCardBinding implements com.braroto.generated.callback.OnClickListener.Listener, com.braroto.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * No included layouts, so mapBindings only walks this layout's own view tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by resource id and stored at fixed slots 25
        // to 31 of the bindings array; mapBindings fills slots 0 to 24 for the other bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.braroto.R.id.llCardsContainer, 25);
        sViewsWithIds.put(com.braroto.R.id.llAliasAccount, 26);
        // ivCard, btnFirstOperation and btnSecondOperation take their ids from
        // com.braroto.pt.card.R rather than com.braroto.R, so renaming them there breaks this
        // lookup.
        sViewsWithIds.put(com.braroto.pt.card.R.id.ivCard, 27);
        sViewsWithIds.put(com.braroto.R.id.ivChipHome, 28);
        sViewsWithIds.put(com.braroto.R.id.llCardStatus, 29);
        sViewsWithIds.put(com.braroto.pt.card.R.id.btnFirstOperation, 30);
        sViewsWithIds.put(com.braroto.pt.card.R.id.btnSecondOperation, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Card container at slot 1; a tap on it fires callback 1, which calls the handler's movements.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    /**
     * Row at slot 14 whose visibility is decided by CardBindingAdapters.setShowATM from the whole
     * card.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Button at slot 18; a tap fires callback 2, which calls the handler's cardActivation.
     */
    @NonNull
    private final android.widget.Button mboundView18;
    /**
     * Row at slot 23 whose state is decided by CardBindingAdapters.setCanOperate.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * The switch's checked-change listener, source id 3; every other callback field is a click
     * listener.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * mapBindings fills a 32-entry array (slots 0 to 31) from the root, and the private
     * constructor then casts each slot to its view type.
     */
    public ItemOverviewCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ItemOverviewCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. The order of the casts must match the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (com.braroto.core.ui.widgets.customgauge.CustomGauge) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Once the views are mapped, their marker tags are no longer needed and are cleared.
        this.btnAccountMovements.setTag(null);
        this.ivCardStatus.setTag(null);
        this.llBalanceAvailable.setTag(null);
        this.llBalances.setTag(null);
        this.llCardStatusLoading.setTag(null);
        this.llCardStatusSwitcher.setTag(null);
        this.llcardActivation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (android.widget.Button) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.swCardStatus.setTag(null);
        this.tarjetasGraph.setTag(null);
        this.tvAtmCard.setTag(null);
        this.tvAtmTitle.setTag(null);
        this.tvAvailableCard.setTag(null);
        this.tvAvailableTitle.setTag(null);
        this.tvCardNumber.setTag(null);
        this.tvCardOnOffStatus.setTag(null);
        this.tvCardStatus.setTag(null);
        this.tvDispuestoCard.setTag(null);
        this.tvDispuestoTitle.setTag(null);
        this.tvTypeCard.setTag(null);
        this.vCardStatus.setTag(null);
        // Links this binding to the root view so that later lookups from the root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback11 = new com.braroto.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.braroto.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.braroto.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback14 = new com.braroto.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial flags with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that makes executeBindings attach the listeners. Because the
                // 0x5 tests include it, this bit also rebinds every card value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of 0x1 (card), 0x2 (listener) or 0x4 (full) is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 goes to setCard and id 11 goes to setListener. Any other id returns false
        // to report that this layout has no such variable, and a mismatched object type fails at
        // the cast.
        if (4 == variableId) {
            setCard((com.braroto.features.cards.models.CardModel) variable);
        }
        else if (11 == variableId) {
            setListener((com.braroto.features.cards.adapters.CardEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable com.braroto.features.cards.models.CardModel Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x1 marks a card change; executeBindings tests for it through the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified of property 4 before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.braroto.features.cards.adapters.CardEventHandler Listener) {
        // executeBindings never tests bit 0x2, because the callbacks read mListener when they
        // fire; a new handler takes effect without touching any view.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change inside a CardModel is not picked up until setCard is
        // called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a setter that runs during this pass
        // sets its bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what gets bound when the card is null.
        boolean cardDisponibleVisible = false;
        java.lang.Integer cardPercentage = null;
        boolean cardCardGray = false;
        java.lang.Long cardImporteDispuestoCentimos = null;
        boolean cardEncendida = false;
        java.lang.String cardMonedaHost = null;
        java.lang.String cardAlias = null;
        java.lang.String cardEstado = null;
        java.lang.Boolean cardTurningOnOff = null;
        java.lang.Long cardLimiteCajeroCentimos = null;
        java.lang.String cardNumeroTarjeta = null;
        java.lang.String cardPercentageF = null;
        boolean cardDisponibleVisibleNot = false;
        int tvTypeCardColor = 0;
        int tvAvailableTitleColor = 0;
        int tvCardNumberColor = 0;
        int tvDispuestoCardColor = 0;
        int tvAtmCardColor = 0;
        int tvAtmTitleColor = 0;
        int tvDispuestoTitleColor = 0;
        java.lang.String cardOnOffStatusText = null;
        boolean cardTurningOnOffUnboxed = false;
        java.lang.CharSequence cardNumberFormatted = null;
        int swCardStatusVisibility = 0;
        int llCardStatusLoadingVisibility = 0;
        int llBalanceAvailableVisibility = 0;
        com.braroto.features.cards.models.CardModel card = this.mCard;

        // 0x5 means the card changed (0x1) or a full invalidate happened (0x4); a pass for a
        // listener change only (0x2) skips all view updates.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null card every read is skipped. The defaults then give corporate or
                // black text colors, the off-switch text, a visible switch with the loading row
                // hidden, and a hidden available-balance row.
                if (card != null) {
                    // read card.disponibleVisible
                    cardDisponibleVisible = card.getDisponibleVisible();
                    // read card.percentage
                    cardPercentage = card.getPercentage();
                    // read card.cardGray()
                    cardCardGray = card.cardGray();
                    // read card.importeDispuesto_centimos
                    cardImporteDispuestoCentimos = card.getImporteDispuesto_centimos();
                    // read card.Encendida
                    cardEncendida = card.getEncendida();
                    // read card.moneda_host
                    cardMonedaHost = card.getMoneda_host();
                    // read card.alias
                    cardAlias = card.getAlias();
                    // read card.estado
                    cardEstado = card.getEstado();
                    // read card.turningOnOff
                    cardTurningOnOff = card.isTurningOnOff();
                    // read card.limiteCajero_centimos
                    cardLimiteCajeroCentimos = card.getLimiteCajero_centimos();
                    // read card.numeroTarjeta
                    cardNumeroTarjeta = card.getNumeroTarjeta();
                    // read card.percentageF
                    cardPercentageF = card.getPercentageF();
                }
            // mark the dependent conditional expressions as dirty
            if((dirtyFlags & 0x5L) != 0) {
                // Records which branch of each cardGray conditional was taken as extra bits in the
                // local dirtyFlags only. Of all such recorded bits, only 0x800 is tested again
                // later.
                if(cardCardGray) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x800L) != 0) {
                if(cardCardGray) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // Records the Encendida branch in the same way; the checked state and the on/off
                // text use cardEncendida directly.
                if(cardEncendida) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000000L;
                }
            }

                    // read !card.disponibleVisible
                    cardDisponibleVisibleNot = !cardDisponibleVisible;
                // read card.cardGray() ? @color/braroto_gray_light : @color/braroto_corporate_strong
            tvTypeCardColor = cardCardGray ? getColorFromResource(tvTypeCard, R.color.braroto_gray_light) : getColorFromResource(tvTypeCard, R.color.braroto_corporate_strong);
                // read card.cardGray() ? @color/braroto_gray_light : @color/braroto_black
            tvAvailableTitleColor = cardCardGray ? getColorFromResource(tvAvailableTitle, R.color.braroto_gray_light) : getColorFromResource(tvAvailableTitle, R.color.braroto_black);
                // read card.cardGray() ? @color/braroto_gray_light : @color/braroto_black
            tvCardNumberColor = cardCardGray ? getColorFromResource(tvCardNumber, R.color.braroto_gray_light) : getColorFromResource(tvCardNumber, R.color.braroto_black);
                // read card.cardGray() ? @color/braroto_gray_light : @color/braroto_black
            tvDispuestoCardColor = cardCardGray ? getColorFromResource(tvDispuestoCard, R.color.braroto_gray_light) : getColorFromResource(tvDispuestoCard, R.color.braroto_black);
                // read card.cardGray() ? @color/braroto_gray_light : @color/braroto_black
            tvAtmCardColor = cardCardGray ? getColorFromResource(tvAtmCard, R.color.braroto_gray_light) : getColorFromResource(tvAtmCard, R.color.braroto_black);
                // read card.cardGray() ? @color/braroto_gray_light : @color/braroto_black
            tvAtmTitleColor = cardCardGray ? getColorFromResource(tvAtmTitle, R.color.braroto_gray_light) : getColorFromResource(tvAtmTitle, R.color.braroto_black);
                // read card.cardGray() ? @color/braroto_gray_light : @color/braroto_black
            tvDispuestoTitleColor = cardCardGray ? getColorFromResource(tvDispuestoTitle, R.color.braroto_gray_light) : getColorFromResource(tvDispuestoTitle, R.color.braroto_black);
                // read card.Encendida ? @string/card_on_switch : @string/card_off_switch
            cardOnOffStatusText = cardEncendida ? tvCardOnOffStatus.getResources().getString(R.string.card_on_switch) : tvCardOnOffStatus.getResources().getString(R.string.card_off_switch);
                // read safeUnbox(card.isTurningOnOff())
            cardTurningOnOffUnboxed = safeUnbox(cardTurningOnOff);
                // read TransferibleUtils.cardNumberFormat(card.numeroTarjeta)
            cardNumberFormatted = com.elroro.coreutils.TransferibleUtils.cardNumberFormat(cardNumeroTarjeta);
            // 0x800 is set when disponibleVisible is true, and the balance-visibility expression
            // below depends on that bit.
            if((dirtyFlags & 0x5L) != 0) {
                if(cardDisponibleVisibleNot) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // A null isTurningOnOff unboxes to false, which shows the switch and hides the
                // loading row.
                if(cardTurningOnOffUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20000L;
                }
            }

                // read safeUnbox(card.isTurningOnOff()) ? View.GONE : View.VISIBLE
            swCardStatusVisibility = cardTurningOnOffUnboxed ? View.GONE : View.VISIBLE;
                // read safeUnbox(card.isTurningOnOff()) ? View.VISIBLE : View.GONE
            llCardStatusLoadingVisibility = cardTurningOnOffUnboxed ? View.VISIBLE : View.GONE;
        }

        // Worked cases: if disponibleVisible is false, the row is GONE. If it is true, 0x800 is
        // already set, so a gray card gives GONE and any other card gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
                // read !card.disponibleVisible ? View.GONE : (card.cardGray() ? View.GONE : View.VISIBLE)
            llBalanceAvailableVisibility = cardDisponibleVisibleNot ? View.GONE : ((((dirtyFlags & 0x800L) != 0) && cardCardGray) ? View.GONE : View.VISIBLE);
        }
        // The callbacks are final fields, so attaching them once per full invalidate is enough.
        // Passing a null InverseBindingListener installs only the checked-change callback, with no
        // write back into the card.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnAccountMovements.setOnClickListener(mCallback14);
            this.mboundView1.setOnClickListener(mCallback11);
            this.mboundView18.setOnClickListener(mCallback12);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swCardStatus, (android.widget.CompoundButton.OnCheckedChangeListener) mCallback13, (androidx.databinding.InverseBindingListener)null);
        }
        // Card-driven views are refreshed as one block. The adapters receive the whole card or its
        // estado, and either may be null.
        if ((dirtyFlags & 0x5L) != 0) {
                com.braroto.features.cards.adapters.CardBindingAdapters.setStatusImage(this.ivCardStatus, cardEstado);
                this.llBalanceAvailable.setVisibility(llBalanceAvailableVisibility);
                com.braroto.features.cards.adapters.CardBindingAdapters.setShowDispuesto(this.llBalances, card);
                this.llCardStatusLoading.setVisibility(llCardStatusLoadingVisibility);
                com.braroto.features.cards.adapters.CardBindingAdapters.setCanEnable(this.llCardStatusSwitcher, card);
                com.braroto.features.cards.adapters.CardBindingAdapters.setCanActivate(this.llcardActivation, card);
                com.braroto.features.cards.adapters.CardBindingAdapters.setShowATM(this.mboundView14, card);
                com.braroto.features.cards.adapters.CardBindingAdapters.setCanOperate(this.mboundView23, card);
                // The checked-change listener is already attached, so when Encendida differs from
                // the switch's current state, this call fires callback 3. The handler's turnOnOff
                // then runs for model-driven changes as well as for user taps.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swCardStatus, cardEncendida);
                this.swCardStatus.setVisibility(swCardStatusVisibility);
                // The gauge receives the Integer percentage, which is null when the card is null.
                com.braroto.features.cards.adapters.CardBindingAdapters.setValue(this.tarjetasGraph, cardPercentage);
                this.tvAtmCard.setTextColor(tvAtmCardColor);
                // Amounts are in centimos and are shown together with the card's host currency.
                com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.tvAtmCard, cardLimiteCajeroCentimos, cardMonedaHost);
                this.tvAtmTitle.setTextColor(tvAtmTitleColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvailableCard, cardPercentageF);
                this.tvAvailableTitle.setTextColor(tvAvailableTitleColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardNumber, cardNumberFormatted);
                this.tvCardNumber.setTextColor(tvCardNumberColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardOnOffStatus, cardOnOffStatusText);
                com.braroto.features.cards.adapters.CardBindingAdapters.setStatusText(this.tvCardStatus, cardEstado);
                this.tvDispuestoCard.setTextColor(tvDispuestoCardColor);
                com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.tvDispuestoCard, cardImporteDispuestoCentimos, cardMonedaHost);
                this.tvDispuestoTitle.setTextColor(tvDispuestoTitleColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeCard, cardAlias);
                this.tvTypeCard.setTextColor(tvTypeCardColor);
                com.braroto.features.cards.adapters.CardBindingAdapters.setStatusBullet(this.vCardStatus, cardEstado);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is not checked because 3 is the only checked-change source. With no handler
        // set, the switch still flips but nothing is forwarded.
        if (this.mListener != null) {
            // listener callback
            this.mListener.turnOnOff(callbackArg_0, this.mCard, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Card taps (1) and the account-movements button (4) both call movements; 2 calls
        // cardActivation. The card passed is whichever one is bound at click time and may be null,
        // and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                if (this.mListener != null) {
                    // listener callback
                    this.mListener.movements(this.mCard);
                }
                break;
            }
            case 2: {
                if (this.mListener != null) {
                    // listener callback
                    this.mListener.cardActivation(this.mCard);
                }
                break;
            }
            case 4: {
                if (this.mListener != null) {
                    // listener callback
                    this.mListener.movements(this.mCard);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
