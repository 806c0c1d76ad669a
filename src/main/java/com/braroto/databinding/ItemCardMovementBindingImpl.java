/*
 * Binds one card movement record, an expand handler and a payment-method handler onto an item
 * layout of 33 views. The constructor maps the views into slots, and invalidateAll then marks the
 * binding dirty and asks for a deferred rebind. Each setter stores its variable, ORs in a dirty
 * bit and requests another rebind. executeBindings takes and clears those bits under the object
 * lock and updates only the views the bits cover. Clicks on the item body or on textView15 reach
 * _internalCallbackOnClick, which reads the handler fields at click time rather than at bind time.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braroto.R;

public class ItemCardMovementBindingImpl extends ItemCardMovementBinding implements com.braroto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 16 to 32 are found by view ID. Slots 0 to 15 hold the views whose tags the
        // constructor clears, which makes 33 slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llDateHeader, 16);
        sViewsWithIds.put(R.id.topHeader, 17);
        sViewsWithIds.put(R.id.dateHeaderContainerUp, 18);
        sViewsWithIds.put(R.id.vContinueLine, 19);
        sViewsWithIds.put(R.id.ivMovementType, 20);
        sViewsWithIds.put(R.id.llExpandedInfoContainer, 21);
        sViewsWithIds.put(R.id.tvCardDateTitle, 22);
        sViewsWithIds.put(R.id.tvPopulationTitle, 23);
        sViewsWithIds.put(R.id.tvComerceTitle, 24);
        sViewsWithIds.put(R.id.tvStatusTitle, 25);
        sViewsWithIds.put(R.id.llExpandedInfoContainerMultipocket, 26);
        sViewsWithIds.put(R.id.tvMethodOfPayment, 27);
        sViewsWithIds.put(R.id.tvTimeLimitTitle, 28);
        sViewsWithIds.put(R.id.tvPendingAmountTitle, 29);
        sViewsWithIds.put(R.id.llButtonContainer, 30);
        sViewsWithIds.put(R.id.btnManage, 31);
        sViewsWithIds.put(R.id.linea_inferior_movimientos, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView textView15;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemCardMovementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills a 33-slot array, with the root layout
        // in slot 0. The private constructor casts each slot to the view type it expects, so a
        // layout with different view types fails here with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ItemCardMovementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[19]
            );
        this.ivStateContracted.setTag(null);
        this.ivStateExpanded.setTag(null);
        this.llItemContent.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView15 = (android.widget.TextView) bindings[15];
        this.textView15.setTag(null);
        this.tvCardDateValue.setTag(null);
        this.tvComerceValue.setTag(null);
        this.tvConcept.setTag(null);
        this.tvGroupDate.setTag(null);
        this.tvMethodOfPaymentValue.setTag(null);
        this.tvMovementAmount.setTag(null);
        this.tvMovementType.setTag(null);
        this.tvPendingAmountValue.setTag(null);
        this.tvPopulationValue.setTag(null);
        this.tvStatusValue.setTag(null);
        this.tvTimeLimitValue.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, which is where
        // DataBindingUtil.getBinding(root) looks it up.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new com.braroto.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.braroto.generated.callback.OnClickListener(this, 1);
        // Must come last, after the views and listeners exist, because the scheduled pass reads
        // them. It replaces the field's initial -1L with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, and that is enough for a full pass: 0x8 & 0xC = 0x8, so
                // every movement value is pushed and the click listeners are attached. The handler
                // bits are not needed because handlers are read at click time.
                mDirtyFlags = 0x8L;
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
        // The numeric id selects the typed setter, and the setters pass the same id to
        // notifyPropertyChanged. An unknown id changes nothing and returns false; a wrong object
        // type throws ClassCastException at the cast.
        if (7 == variableId) {
            setExpandListener((com.braroto.features.cards.adapters.MovementExpandHandler) variable);
        }
        else if (2 == variableId) {
            setButtonHandler((com.braroto.features.cards.adapters.CardMovementButtonHandler) variable);
        }
        else if (12 == variableId) {
            setMMovement((com.braroto.features.cards.models.CardMovementsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpandListener(@Nullable com.braroto.features.cards.adapters.MovementExpandHandler ExpandListener) {
        // Bit 0x1 matches no mask in executeBindings (0x1 & 0xC = 0 and 0x1 & 0x8 = 0), so the
        // requested rebind updates no view. The new handler takes effect at the next click because
        // the callback reads this field directly.
        this.mExpandListener = ExpandListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setButtonHandler(@Nullable com.braroto.features.cards.adapters.CardMovementButtonHandler ButtonHandler) {
        // As with the expand handler, bit 0x2 drives no view update, and the next click on
        // textView15 uses the new handler.
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMMovement(@Nullable com.braroto.features.cards.models.CardMovementsModel MMovement) {
        // Bit 0x4 lies inside mask 0xC, so a new movement, or null, rewrites every movement-driven
        // view on the next pass. The click listeners are not reattached, since that needs bit 0x8.
        this.mMMovement = MMovement;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given a local field count of 0, so no field change ever
        // triggers a rebind. Changes inside the model show only after setMMovement is called
        // again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock means a setter that runs during
        // this pass sets a fresh bit and gets its own later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braroto.features.cards.models.CardMovementsModel mMMovement = this.mMMovement;
        java.lang.String mTipoFacDesc = null;
        java.lang.String mMMovementMoneda_host = null;
        long mMMovementOpTimeStamp = 0;
        java.lang.String mMMovementImportePendiente = null;
        java.lang.String mMMovementPoblacion = null;
        long mMMovementFcontableLong = 0;
        java.lang.String mMMovementComercio = null;
        java.lang.Long mMMovementImportePendiente_centimos = null;
        java.lang.String mMMovementConcepto = null;
        java.lang.Long mMMovementImporte_centimos = null;
        java.lang.String mMMovementIndCambPlaz = null;
        java.lang.Integer mMMovementEstadoMov = null;

        // Both the movement bit 0x4 and the invalidate bit 0x8 fall in mask 0xC. The first pass
        // has flags 0x8, and 0x8 & 0xC = 0x8, so the model is read.
        if ((dirtyFlags & 0xcL) != 0) {



                // With no movement every local keeps its initial value, so the adapters below
                // receive null strings, a null status and 0 for both dates.
                if (mMMovement != null) {
                    // read mMovement.getTipoFacDesc()
                    mTipoFacDesc = mMMovement.getTipoFacDesc();
                    // read mMovement.getMoneda_host()
                    mMMovementMoneda_host = mMMovement.getMoneda_host();
                    // read mMovement.getOpTimeStamp()
                    mMMovementOpTimeStamp = mMMovement.getOpTimeStamp();
                    // read mMovement.getImportePendiente()
                    mMMovementImportePendiente = mMMovement.getImportePendiente();
                    // read mMovement.getPoblacion()
                    mMMovementPoblacion = mMMovement.getPoblacion();
                    // read mMovement.fcontableLong()
                    mMMovementFcontableLong = mMMovement.fcontableLong();
                    // read mMovement.getComercio()
                    mMMovementComercio = mMMovement.getComercio();
                    // read mMovement.getImportePendiente_centimos()
                    mMMovementImportePendiente_centimos = mMMovement.getImportePendiente_centimos();
                    // read mMovement.getConcepto()
                    mMMovementConcepto = mMMovement.getConcepto();
                    // read mMovement.getImporte_centimos()
                    mMMovementImporte_centimos = mMMovement.getImporte_centimos();
                    // read mMovement.getIndCambPlaz()
                    mMMovementIndCambPlaz = mMMovement.getIndCambPlaz();
                    // read mMovement.getEstadoMov()
                    mMMovementEstadoMov = mMMovement.getEstadoMov();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The same status value goes to both state icons, the payment-method text and the
            // status text.
            com.braroto.features.cards.adapters.CardBindingAdapters.setEstadoMovimientoTarjeta(this.ivStateContracted, mMMovementEstadoMov);
            com.braroto.features.cards.adapters.CardBindingAdapters.setEstadoMovimientoTarjeta(this.ivStateExpanded, mMMovementEstadoMov);
            com.braroto.features.cards.adapters.CardBindingAdapters.getMovementDate(this.tvCardDateValue, mMMovementFcontableLong);
            TextViewBindingAdapter.setText(this.tvComerceValue, mMMovementComercio);
            TextViewBindingAdapter.setText(this.tvConcept, mMMovementConcepto);
            com.braroto.features.cards.adapters.CardBindingAdapters.getMovementGroupDate(this.tvGroupDate, mMMovementOpTimeStamp);
            com.braroto.features.cards.adapters.CardBindingAdapters.setEstadoMovimientoTarjeta(this.tvMethodOfPaymentValue, mMMovementEstadoMov);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvMovementAmount, mMMovementImporte_centimos, mMMovementMoneda_host);
            TextViewBindingAdapter.setText(this.tvMovementType, mTipoFacDesc);
            // tvPendingAmountValue is written twice: the plain string first, then the cents with
            // the host currency, which is the call applied last.
            TextViewBindingAdapter.setText(this.tvPendingAmountValue, mMMovementImportePendiente);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvPendingAmountValue, mMMovementImportePendiente_centimos, mMMovementMoneda_host);
            TextViewBindingAdapter.setText(this.tvPopulationValue, mMMovementPoblacion);
            com.braroto.features.cards.adapters.CardBindingAdapters.setEstadoMovimientoTarjeta(this.tvStatusValue, mMMovementEstadoMov);
            TextViewBindingAdapter.setText(this.tvTimeLimitValue, mMMovementIndCambPlaz);
        }
        // Only invalidateAll sets 0x8, so the listeners are attached on the first pass and after
        // any later invalidateAll, never because of a setter alone.
        if ((dirtyFlags & 0x8L) != 0) {

            this.llItemContent.setOnClickListener(mCallback1);
            this.textView15.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mExpandListener
        com.braroto.features.cards.adapters.MovementExpandHandler mExpandListener = this.mExpandListener;
        // mButtonHandler
        com.braroto.features.cards.adapters.CardMovementButtonHandler mButtonHandler = this.mButtonHandler;
        // mExpandListener != null
        boolean mExpandListenerJavaLangObjectNull = false;
        // mMovement
        com.braroto.features.cards.models.CardMovementsModel mMovement = mMMovement;
        // mButtonHandler != null
        boolean mButtonHandlerJavaLangObjectNull = false;


        // Source 1 is the item body and source 2 is textView15; any other id does nothing. A null
        // handler makes the click a no-op. The movement passed is the one held in the field at
        // click time and may be null.
        switch(sourceId) {
            case 2: {
                // mButtonHandler != null
                mButtonHandlerJavaLangObjectNull = (mButtonHandler) != (null);
                if (mButtonHandlerJavaLangObjectNull) {

                    // mButtonHandler.changePaymentMethod(mMovement)
                    mButtonHandler.changePaymentMethod(mMovement);
                }
                break;
            }
            case 1: {
                // mExpandListener != null
                mExpandListenerJavaLangObjectNull = (mExpandListener) != (null);
                if (mExpandListenerJavaLangObjectNull) {

                    // mExpandListener.toggleExpand(mMovement)
                    mExpandListener.toggleExpand(mMovement);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): expandListener
        flag 1 (0x2L): buttonHandler
        flag 2 (0x4L): mMovement
        flag 3 (0x8L): null
    flag mapping end*/
}
