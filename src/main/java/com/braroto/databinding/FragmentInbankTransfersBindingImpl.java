/*
 * Keeps the in-bank transfer screen's views in step with an InBankTransfersViewModel. Each
 * observed LiveData change sets one bit in mDirtyFlags, and executeBindings later reads only the
 * dirty value groups and pushes them into the views and into two nested account-selector bindings.
 * Two inverse listeners copy amount and concept edits back into the view model's
 * InBankTransferRequest. Text and click callbacks forward to refreshButtonStatus,
 * setComissionHelper and executePreTransfer. mViewModel and mDirtyFlags are the shared state;
 * mDirtyFlags is read and cleared under the instance lock, so a change made during a pass is kept
 * for the next one.
 */
package com.braroto.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.braroto.R;
import com.braroto.core.ui.widgets.currencyedittext.CurrencyEditTextKt;
import com.braroto.features.inbanktransfers.adapters.InBankTransfersBindingAdapters;
import com.braroto.features.inbanktransfers.models.ConsultaComisionTraspasosCModel;
import com.braroto.features.inbanktransfers.models.InBankTransferRequest;
import com.braroto.features.inbanktransfers.models.TransferibleModel;
import com.braroto.features.inbanktransfers.viewmodels.InBankTransfersViewModel;
import com.elroro.coreutils.CurrencyUtils;

/**
 * Implements the three callback Listener interfaces so that the four callback objects built in the
 * constructor can route view events back here. Each one tags its event with a source id (1 to 4),
 * which the _internalCallback methods use to pick the view model call.
 */
public class FragmentInbankTransfersBindingImpl extends FragmentInbankTransfersBinding implements com.braroto.generated.callback.AfterTextChanged.Listener, com.braroto.generated.callback.OnClickListener.Listener, com.braroto.generated.callback.OnTextChanged.Listener {

    /**
     * Include table for the 19 binding slots: records that slot 1 hosts the two account-selector
     * layouts, so mapBindings inflates them into slots 12 and 13 as child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to binding slots for views that mapBindings finds by id rather than by
     * tag; this covers slots 10, 11 and 14 to 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root RelativeLayout from slot 0; it is stored only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * RelativeLayout from slot 1 that holds both included account selectors.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * After-text callback with source id 3, attached to etConcept; it ends in refreshButtonStatus.
     */
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback23;
    /**
     * Click callback with source id 4, attached to btnContinue; it ends in executePreTransfer.
     */
    @Nullable
    private final View.OnClickListener mCallback24;
    /**
     * After-text callback with source id 1, attached to cetAmount; it shares the
     * refreshButtonStatus path with id 3.
     */
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback21;
    /**
     * On-text-changed callback with source id 2, attached to tvComission; it calls
     * setComissionHelper whenever that label's text changes.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback22;

    static {
        // Sizes the slot array at 19, matching the count passed to mapBindings; the highest index
        // used anywhere is 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Both includes sit under slot 1. Index order pairs source with slot 12 and destination
        // with slot 13, the same slots the constructor casts to the source and destination binding
        // types.
        sIncludes.setIncludes(1, 
            new String[] {"item_inbank_transfers_account_source_selector", "item_inbank_transfers_account_destination_selector"},
            new int[] {12, 13},
            new int[] {R.layout.item_inbank_transfers_account_source_selector, R.layout.item_inbank_transfers_account_destination_selector});
        // Views listed here get no slot from a layout expression tag, so they are bound only as
        // plain references and receive no values, except btnContinue's click listener and
        // vDestinationEmpty's visibility.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vDestinationEmpty, 10);
        sViewsWithIds.put(com.talrivel.R.id.btnContinue, 11);
        sViewsWithIds.put(R.id.ivArrowTopToBottom, 14);
        sViewsWithIds.put(R.id.vSuperior, 15);
        sViewsWithIds.put(com.braroto.pt.card.R.id.ivAmount, 16);
        sViewsWithIds.put(R.id.tilAmount, 17);
        sViewsWithIds.put(com.braroto.pt.card.R.id.ivConcept, 18);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener cetAmountmodelActionValueAttrChanged = new InverseBindingListener() {
        // Runs when the amount widget reports a new model value. It reads the Long from cetAmount
        // and walks viewModel, then its LiveData, then the request, stopping silently at the first
        // null, so an edit made with no request loaded is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModelInBankTransferRequestImporte_centimos
            //         is viewModelInBankTransferRequestImporte_centimos((java.lang.Long) callbackArg_0)
            java.lang.Long callbackArg_0 = CurrencyEditTextKt.getModelActionValue(cetAmount);
            // localize variables for thread safety
            MutableLiveData<InBankTransferRequest> viewModelInBankTransferRequest = null;
            // Reads mViewModel once into a local, so a concurrent setViewModel cannot swap it
            // between the null check and its use.
            InBankTransfersViewModel viewModel = mViewModel;
            InBankTransferRequest viewModelInBankTransferRequestGet = null;

            if ((viewModel != null)) {
                // read viewModel.inBankTransferRequest
                viewModelInBankTransferRequest = viewModel.getInBankTransferRequest();
                if ((viewModelInBankTransferRequest != null)) {
                    // read viewModel.inBankTransferRequest.getValue()
                    viewModelInBankTransferRequestGet = viewModelInBankTransferRequest.getValue();
                    // The request object is changed in place and the LiveData is never given a new
                    // value, so this write does not raise flag 0x100 and does not loop back into a
                    // rebind of the amount field.
                    if ((viewModelInBankTransferRequestGet != null)) {
                        // read viewModel.inBankTransferRequest.getValue().importe_centimos = callbackArg_0
                        viewModelInBankTransferRequestGet.setImporte_centimos(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener etConceptandroidTextAttrChanged = new InverseBindingListener() {
        // Same walk as the amount listener, but for the concept text. It reads etConcept's text as
        // a String and stores it on the current request, or drops it when any link in the chain is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModelInBankTransferRequestConcepto
            //         is viewModelInBankTransferRequestConcepto((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConcept);
            // localize variables for thread safety
            MutableLiveData<InBankTransferRequest> viewModelInBankTransferRequest = null;
            InBankTransfersViewModel viewModel = mViewModel;
            InBankTransferRequest viewModelInBankTransferRequestGet = null;

            if ((viewModel != null)) {
                // read viewModel.inBankTransferRequest
                viewModelInBankTransferRequest = viewModel.getInBankTransferRequest();
                if ((viewModelInBankTransferRequest != null)) {
                    // read viewModel.inBankTransferRequest.getValue()
                    viewModelInBankTransferRequestGet = viewModelInBankTransferRequest.getValue();
                    // An in-place mutation as well, so typing in etConcept does not trigger the
                    // 0xd00 group that would push the concept back into the field.
                    if ((viewModelInBankTransferRequestGet != null)) {
                        // read viewModel.inBankTransferRequest.getValue().concepto = callbackArg_0
                        viewModelInBankTransferRequestGet.setConcepto(callbackArg_0);
                    }
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.showComissionLayout
        flag 1 (0x2L): viewModel.showComissionHelper
        flag 2 (0x4L): viewModel.inBankTransferRequest.destino
        flag 3 (0x8L): vAccountDestination
        flag 4 (0x10L): viewModel.comission
        flag 5 (0x20L): viewModel.inBankTransferRequest.origen
        flag 6 (0x40L): viewModel.canSetDestination
        flag 7 (0x80L): viewModel.showComissionLoading
        flag 8 (0x100L): viewModel.inBankTransferRequest
        flag 9 (0x200L): vAccountSource
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/

    public FragmentInbankTransfersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Public entry point: mapBindings walks the inflated root and fills a 19-element array
        // with views found through sIncludes and sViewsWithIds, then hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentInbankTransfersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed to the superclass matches the ten local field ids, 0 to 9, that
        // onFieldChange dispatches. The casts that follow pin each slot to its view type in the
        // base class fields.
        super(bindingComponent, root, 10
            , (android.view.View) bindings[11]
            , (com.braroto.core.ui.widgets.currencyedittext.CurrencyEditText) bindings[4]
            , (com.braroto.core.ui.widgets.clearableedittext.ClearableEditText) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.braroto.databinding.ItemInbankTransfersAccountDestinationSelectorBinding) bindings[13]
            , (com.braroto.databinding.ItemInbankTransfersAccountSourceSelectorBinding) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            );
        // Resets the tags that the bound views carried for slot lookup, once their references have
        // been captured.
        this.cetAmount.setTag(null);
        this.etConcept.setTag(null);
        this.llComission.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pbComission.setTag(null);
        this.tvComission.setTag(null);
        this.tvComissionHelper.setTag(null);
        this.tvDestinationInitials.setTag(null);
        this.tvSourceInitials.setTag(null);
        // Registers both included selector bindings as children, so they take part in this
        // binding's lifecycle and rebind scheduling.
        setContainedBinding(this.vAccountDestination);
        setContainedBinding(this.vAccountSource);
        // Stores this binding on the root view under the data-binding tag key, so it can be
        // fetched back from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback23 = new com.braroto.generated.callback.AfterTextChanged(this, 3);
        mCallback24 = new com.braroto.generated.callback.OnClickListener(this, 4);
        mCallback21 = new com.braroto.generated.callback.AfterTextChanged(this, 1);
        mCallback22 = new com.braroto.generated.callback.OnTextChanged(this, 2);
        // Schedules the first pass. Until it runs, mDirtyFlags holds the -1L from its field
        // initializer, but invalidateAll overwrites that value rather than ORing into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x800. Every read-group mask in executeBindings includes it, and
                // so does the one-time listener block, so the first pass reads every value and
                // wires every listener.
                mDirtyFlags = 0x800L;
        }
        // The children are invalidated too, because they are rebound from executeBindings through
        // executeBindingsOn.
        vAccountSource.invalidateAll();
        vAccountDestination.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including 0x8 and 0x200 from the child bindings, even though
            // executeBindings reads no group for those bits on their own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the local flags, so a pending change in either child also reports this
        // binding as pending.
        if (vAccountSource.hasPendingBindings()) {
            return true;
        }
        if (vAccountDestination.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 18 is the only one accepted; it is the same id that setViewModel reports
        // through notifyPropertyChanged. Any other id returns false, so callers can tell that the
        // variable is not part of this layout.
        if (18 == variableId) {
            setViewModel((com.braroto.features.inbanktransfers.viewmodels.InBankTransfersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.inbanktransfers.viewmodels.InBankTransfersViewModel ViewModel) {
        // The assignment happens outside the lock; the flag set that follows makes sure the next
        // pass reads this new reference.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every read-group mask. Swapping the view model therefore
            // re-reads all its LiveData and moves each updateLiveDataRegistration slot to the new
            // instances.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding that variable 18 changed, then asks for a rebind
        // pass.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both children, so their LiveData observation is tied to the same
        // lifecycle as this screen's.
        super.setLifecycleOwner(lifecycleOwner);
        vAccountSource.setLifecycleOwner(lifecycleOwner);
        vAccountDestination.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings
        // (0 to 9), and each case sets the bit with the same index. For example, slot 7,
        // showComissionLoading, sets 0x80. Returning true tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowComissionLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowComissionHelper((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelInBankTransferRequestDestino((androidx.lifecycle.MutableLiveData<com.braroto.features.inbanktransfers.models.TransferibleModel>) object, fieldId);
            case 3 :
                return onChangeVAccountDestination((com.braroto.databinding.ItemInbankTransfersAccountDestinationSelectorBinding) object, fieldId);
            case 4 :
                return onChangeViewModelComission((androidx.lifecycle.MutableLiveData<com.braroto.features.inbanktransfers.models.ConsultaComisionTraspasosCModel>) object, fieldId);
            case 5 :
                return onChangeViewModelInBankTransferRequestOrigen((androidx.lifecycle.MutableLiveData<com.braroto.features.inbanktransfers.models.TransferibleModel>) object, fieldId);
            case 6 :
                return onChangeViewModelCanSetDestination((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelShowComissionLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelInBankTransferRequest((androidx.lifecycle.MutableLiveData<com.braroto.features.inbanktransfers.models.InBankTransferRequest>) object, fieldId);
            case 9 :
                return onChangeVAccountSource((com.braroto.databinding.ItemInbankTransfersAccountSourceSelectorBinding) object, fieldId);
        }
        // An unknown slot marks nothing and reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelShowComissionLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowComissionLayout, int fieldId) {
        // Field id 0 is the whole-value change that a LiveData reports. Any other id is ignored,
        // as it is in each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowComissionHelper(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowComissionHelper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInBankTransferRequestDestino(androidx.lifecycle.MutableLiveData<com.braroto.features.inbanktransfers.models.TransferibleModel> ViewModelInBankTransferRequestDestino, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8 when the destination selector reports a change. No read group tests this bit, so it
     * only keeps hasPendingBindings true until the next pass.
     */
    private boolean onChangeVAccountDestination(com.braroto.databinding.ItemInbankTransfersAccountDestinationSelectorBinding VAccountDestination, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComission(androidx.lifecycle.MutableLiveData<com.braroto.features.inbanktransfers.models.ConsultaComisionTraspasosCModel> ViewModelComission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInBankTransferRequestOrigen(androidx.lifecycle.MutableLiveData<com.braroto.features.inbanktransfers.models.TransferibleModel> ViewModelInBankTransferRequestOrigen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSetDestination(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanSetDestination, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowComissionLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowComissionLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInBankTransferRequest(androidx.lifecycle.MutableLiveData<com.braroto.features.inbanktransfers.models.InBankTransferRequest> ViewModelInBankTransferRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVAccountSource(com.braroto.databinding.ItemInbankTransfersAccountSourceSelectorBinding VAccountSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the pending bits and zeroes them inside the lock. A change arriving
        // while the views are updated then sets fresh bits and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        InBankTransfersViewModel viewModel = mViewModel;
        int tvComissionVisibility = 0;
        int pbComissionVisibility = 0;
        int llComissionVisibility = 0;
        int vAccountDestinationVisibility = 0;
        int vDestinationEmptyVisibility = 0;
        int tvComissionHelperTextColor = 0;
        java.lang.String tvComissionHelperText = null;
        java.lang.String viewModelComissionMonedaHost = null;
        java.lang.Long viewModelComissionImporte_centimos = null;
        java.lang.Boolean viewModelCanSetDestinationGet = null;
        java.lang.String viewModelInBankTransferRequestConcepto = null;
        java.lang.Long viewModelInBankTransferRequestImporte_centimos = null;
        java.lang.String viewModelInBankTransferRequestOrigenTransferCurrencyHost = null;
        TransferibleModel viewModelInBankTransferRequestOrigenGet = null;
        TransferibleModel viewModelInBankTransferRequestDestinoGet = null;

        // 0xdf7 covers every bit except 0x8 and 0x200, the two child-binding bits. A pass raised
        // only by a child therefore skips all reads and just runs executeBindingsOn for both
        // children.
        if ((dirtyFlags & 0xdf7L) != 0) {

            // This group runs when showComissionLayout changed (0x1), the view model changed
            // (0x400) or on the initial pass (0x800). Each group below follows the same 0x400 plus
            // 0x800 pattern, with its own bit added.
            if ((dirtyFlags & 0xc01L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelShowComissionLayout = null;
                if (viewModel != null) {
                    // read viewModel.showComissionLayout
                    viewModelShowComissionLayout = viewModel.getShowComissionLayout();
                }
                // Observes the LiveData in slot 0, or drops the observation when the view model is
                // null, so later changes come back through onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, viewModelShowComissionLayout);

                // read safeUnbox(viewModel.showComissionLayout.getValue())
                boolean showComissionLayout = ViewDataBinding.safeUnbox(viewModelShowComissionLayout != null ? viewModelShowComissionLayout.getValue() : null);
                if ((dirtyFlags & 0xc01L) != 0) {
                    // Records the chosen branch in bits above 0x800 of the local copy only;
                    // mDirtyFlags never sees these bits.
                    dirtyFlags |= showComissionLayout ? 0x2000000L : 0x1000000L;
                }
                llComissionVisibility = showComissionLayout ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelShowComissionHelper = null;
                if (viewModel != null) {
                    // read viewModel.showComissionHelper
                    viewModelShowComissionHelper = viewModel.getShowComissionHelper();
                }
                updateLiveDataRegistration(1, viewModelShowComissionHelper);

                // read safeUnbox(viewModel.showComissionHelper.getValue()) == 1
                boolean showSaveComission = ViewDataBinding.safeUnbox(viewModelShowComissionHelper != null ? viewModelShowComissionHelper.getValue() : null) == 1;
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (showSaveComission) {
                        dirtyFlags |= 0x20000L | 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L | 0x100000L;
                    }
                }
                // Color and text are resolved from tvComissionHelper's own resources here, and
                // only applied to the view later in the pass.
                tvComissionHelperTextColor = getColorFromResource(tvComissionHelper, showSaveComission ? R.color.braroto_blue : R.color.braroto_gray);
                tvComissionHelperText = showSaveComission
                        ? tvComissionHelper.getResources().getString(R.string.transfers_save_comission)
                        : tvComissionHelper.getResources().getString(R.string.transfers_current_rate_comission);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                MutableLiveData<ConsultaComisionTraspasosCModel> viewModelComission = null;
                if (viewModel != null) {
                    // read viewModel.comission
                    viewModelComission = viewModel.getComission();
                }
                // Observes comission in slot 4. The amount in cents and the host currency stay
                // null when there is no commission value, and those nulls are then passed to
                // CurrencyUtils.setCurrency.
                updateLiveDataRegistration(4, viewModelComission);

                ConsultaComisionTraspasosCModel viewModelComissionGet = null;
                if (viewModelComission != null) {
                    // read viewModel.comission.getValue()
                    viewModelComissionGet = viewModelComission.getValue();
                }
                // Both fields are read from the same snapshot, so amount and currency always come
                // from one commission object.
                if (viewModelComissionGet != null) {
                    viewModelComissionImporte_centimos = viewModelComissionGet.getImporte_centimos();
                    viewModelComissionMonedaHost = viewModelComissionGet.getMoneda_host();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelCanSetDestination = null;
                if (viewModel != null) {
                    // read viewModel.canSetDestination
                    viewModelCanSetDestination = viewModel.getCanSetDestination();
                }
                // Slot 6. The Boolean is passed on as is, without unboxing, so the destination
                // selector receives null when there is no value.
                updateLiveDataRegistration(6, viewModelCanSetDestination);

                if (viewModelCanSetDestination != null) {
                    // read viewModel.canSetDestination.getValue()
                    viewModelCanSetDestinationGet = viewModelCanSetDestination.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelShowComissionLoading = null;
                if (viewModel != null) {
                    // read viewModel.showComissionLoading
                    viewModelShowComissionLoading = viewModel.getShowComissionLoading();
                }
                updateLiveDataRegistration(7, viewModelShowComissionLoading);

                // read safeUnbox(viewModel.showComissionLoading.getValue())
                boolean showComissionLoading = ViewDataBinding.safeUnbox(viewModelShowComissionLoading != null ? viewModelShowComissionLoading.getValue() : null);
                if ((dirtyFlags & 0xc80L) != 0) {
                    if (showComissionLoading) {
                        dirtyFlags |= 0x80000L | 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L | 0x400000L;
                    }
                }
                tvComissionVisibility = showComissionLoading ? View.GONE : View.VISIBLE;
                pbComissionVisibility = showComissionLoading ? View.VISIBLE : View.GONE;
            }
            // 0xd24 joins the request's own bit (0x100) with its nested destino (0x4) and origen
            // (0x20) bits. A nested change alone still enters this block, because the request
            // value has to be read to reach the nested LiveData.
            if ((dirtyFlags & 0xd24L) != 0) {
                MutableLiveData<InBankTransferRequest> viewModelInBankTransferRequest = null;
                if (viewModel != null) {
                    // read viewModel.inBankTransferRequest
                    viewModelInBankTransferRequest = viewModel.getInBankTransferRequest();
                }
                // Slot 8 watches the request LiveData itself. Replacing the request value raises
                // 0x100, which sits in all three masks below, so the nested registrations are
                // moved to the new request's destino and origen.
                updateLiveDataRegistration(8, viewModelInBankTransferRequest);

                InBankTransferRequest viewModelInBankTransferRequestGet = null;
                if (viewModelInBankTransferRequest != null) {
                    // read viewModel.inBankTransferRequest.getValue()
                    viewModelInBankTransferRequestGet = viewModelInBankTransferRequest.getValue();
                }

                // The concept and the amount are only taken from the request when the request
                // itself, the view model or the initial pass is dirty. A destino- or origen-only
                // change leaves both fields untouched.
                if ((dirtyFlags & 0xd00L) != 0 && viewModelInBankTransferRequestGet != null) {
                    viewModelInBankTransferRequestConcepto = viewModelInBankTransferRequestGet.getConcepto();
                    viewModelInBankTransferRequestImporte_centimos = viewModelInBankTransferRequestGet.getImporte_centimos();
                }
                if ((dirtyFlags & 0xd04L) != 0) {
                    MutableLiveData<TransferibleModel> viewModelInBankTransferRequestDestino = null;
                    if (viewModelInBankTransferRequestGet != null) {
                        // read viewModel.inBankTransferRequest.getValue().destino
                        viewModelInBankTransferRequestDestino = viewModelInBankTransferRequestGet.getDestino();
                    }
                    // Re-registers slot 2 on the current request's destino, or clears it when
                    // there is no request, so a changed destination raises 0x4.
                    updateLiveDataRegistration(2, viewModelInBankTransferRequestDestino);

                    if (viewModelInBankTransferRequestDestino != null) {
                        viewModelInBankTransferRequestDestinoGet = viewModelInBankTransferRequestDestino.getValue();
                    }
                    // A destination is present only when destino holds a non-null value. That
                    // choice shows either the destination selector or the empty placeholder, never
                    // both at once.
                    boolean hasDestination = viewModelInBankTransferRequestDestinoGet != null;
                    if ((dirtyFlags & 0xd04L) != 0) {
                        if (hasDestination) {
                            dirtyFlags |= 0x2000L | 0x8000L;
                        }
                        else {
                            dirtyFlags |= 0x1000L | 0x4000L;
                        }
                    }
                    vAccountDestinationVisibility = hasDestination ? View.VISIBLE : View.GONE;
                    vDestinationEmptyVisibility = hasDestination ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0xd20L) != 0) {
                    MutableLiveData<TransferibleModel> viewModelInBankTransferRequestOrigen = null;
                    if (viewModelInBankTransferRequestGet != null) {
                        // read viewModel.inBankTransferRequest.getValue().origen
                        viewModelInBankTransferRequestOrigen = viewModelInBankTransferRequestGet.getOrigen();
                    }
                    // Slot 5 follows origen the same way slot 2 follows destino.
                    updateLiveDataRegistration(5, viewModelInBankTransferRequestOrigen);

                    if (viewModelInBankTransferRequestOrigen != null) {
                        viewModelInBankTransferRequestOrigenGet = viewModelInBankTransferRequestOrigen.getValue();
                    }
                    // The currency symbol comes from the origin account. With no origin it stays
                    // null, and that null is passed to setCurrencySymbol.
                    if (viewModelInBankTransferRequestOrigenGet != null) {
                        viewModelInBankTransferRequestOrigenTransferCurrencyHost = viewModelInBankTransferRequestOrigenGet.getTransferCurrency_host();
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            // This block runs only on a pass that carries 0x800, which only invalidateAll sets, so
            // listeners are attached on the first pass and after any full invalidation, not on
            // ordinary value changes.
            this.btnContinue.setOnClickListener(mCallback24);
            // Attaches the inverse listener, so amount edits flow into the request's
            // importe_centimos.
            CurrencyEditTextKt.setListener(this.cetAmount, cetAmountmodelActionValueAttrChanged);
            // cetAmount gets only an after-text hook (id 1). Its inverse path goes through the
            // widget's own listener on the line above, not through the text watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cetAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback21, (androidx.databinding.InverseBindingListener)null);
            // etConcept gets both the after-text hook (id 3) and the inverse listener in a single
            // watcher, so each edit stores the concept and refreshes the button state.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConcept, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback23, etConceptandroidTextAttrChanged);
            // tvComission is a display label: when its text changes, for example when setCurrency
            // below writes a new commission, callback 2 calls setComissionHelper on the view
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvComission, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback22, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // Pushes the origin's currency symbol, initials and account into the amount field, the
        // source initials and the source selector, all from one origin snapshot.
        if ((dirtyFlags & 0xd20L) != 0) {
            CurrencyEditTextKt.setCurrencySymbol(this.cetAmount, viewModelInBankTransferRequestOrigenTransferCurrencyHost);
            InBankTransfersBindingAdapters.setOriginInitials(this.tvSourceInitials, viewModelInBankTransferRequestOrigenGet);
            this.vAccountSource.setAccount(viewModelInBankTransferRequestOrigenGet);
        }
        // Writes the amount and the concept back into their fields. When there is no request, both
        // are set to null.
        if ((dirtyFlags & 0xd00L) != 0) {
            this.cetAmount.setModelActionValue(viewModelInBankTransferRequestImporte_centimos);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConcept, viewModelInBankTransferRequestConcepto);
        }
        // The visibility computed above is applied only when its group was recomputed, so
        // otherwise the default of 0 is never written.
        if ((dirtyFlags & 0xc01L) != 0) {
            this.llComission.setVisibility(llComissionVisibility);
        }
        // The progress bar and the commission text are updated together, so they always show
        // opposite states.
        if ((dirtyFlags & 0xc80L) != 0) {
            this.pbComission.setVisibility(pbComissionVisibility);
            this.tvComission.setVisibility(tvComissionVisibility);
        }
        // Formats the commission amount and currency into tvComission; this text change is what
        // fires the on-text-changed callback wired earlier.
        if ((dirtyFlags & 0xc10L) != 0) {
            CurrencyUtils.setCurrency(this.tvComission, viewModelComissionImporte_centimos, viewModelComissionMonedaHost);
        }
        // Text and color are set together, so the helper's wording and color always match the same
        // showComissionHelper value.
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComissionHelper, tvComissionHelperText);
            this.tvComissionHelper.setTextColor(tvComissionHelperTextColor);
        }
        // The destination initials, the selector account, the selector root's visibility and the
        // placeholder's visibility all use the same destino snapshot.
        if ((dirtyFlags & 0xd04L) != 0) {
            InBankTransfersBindingAdapters.setDestinationInitials(this.tvDestinationInitials, viewModelInBankTransferRequestDestinoGet);
            // Visibility is set on the included selector's root view, because the included binding
            // is not itself a view.
            this.vAccountDestination.getRoot().setVisibility(vAccountDestinationVisibility);
            this.vAccountDestination.setAccount(viewModelInBankTransferRequestDestinoGet);
            this.vDestinationEmpty.setVisibility(vDestinationEmptyVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // Forwards canSetDestination to the destination selector's own variable, which that
            // child applies in its own pass.
            this.vAccountDestination.setCanSetDestination(viewModelCanSetDestinationGet);
        }
        // The children run last, after this pass has called setAccount and setCanSetDestination on
        // them, so they bind the values set above in the same frame.
        executeBindingsOn(vAccountSource);
        executeBindingsOn(vAccountDestination);
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
        com.braroto.features.inbanktransfers.viewmodels.InBankTransfersViewModel viewModel = mViewModel;

        // Source ids 1 (amount) and 3 (concept) both refresh the button status; any other id does
        // nothing, and nothing happens while no view model is set.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                if (viewModel != null) {
                    viewModel.refreshButtonStatus();
                }
                break;
            }
            // The concept field takes the same path as the amount field, so editing either field
            // re-evaluates the same button state.
            case 3: {
                // viewModel != null
                if (viewModel != null) {
                    viewModel.refreshButtonStatus();
                }
                break;
            }
        }
    }
    /**
     * Only source id 2 uses this interface, so sourceId and the text arguments are ignored and
     * setComissionHelper runs on every text change of tvComission.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        com.braroto.features.inbanktransfers.viewmodels.InBankTransfersViewModel viewModel = mViewModel;

        // viewModel != null
        if (viewModel != null) {
            // viewModel.setComissionHelper()
            viewModel.setComissionHelper();
        }
    }
    /**
     * Only btnContinue (id 4) registers a click callback, so any click that reaches this method
     * starts executePreTransfer, provided a view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.braroto.features.inbanktransfers.viewmodels.InBankTransfersViewModel viewModel = mViewModel;

        // viewModel != null
        if (viewModel != null) {
            // viewModel.executePreTransfer()
            viewModel.executePreTransfer();
        }
    }
}
