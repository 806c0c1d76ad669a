/*
 * Runs in one direction only: user edits flow from the three limit fields into the request object
 * held by the ChangeCardLimitViewModel, and nothing flows from the model back to the fields. The
 * constructor maps the views and calls invalidateAll, whose flag 0x2 makes executeBindings install
 * a text watcher on each field. Each watcher calls its InverseBindingListener, which reads the
 * field's current text and hands it to the matching setter on getChangeLimitsRequest().getValue().
 * setViewModel sets only flag 0x1, so the watchers stay as they are and find the new model in
 * mViewModel on the next edit.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The fragment_change_card_limit layout's binding: it holds the views with an id and the view model;
 * each new-limit field writes its text into viewModel.changeLimitsRequest (ATM, internet,
 * purchases), whose setters work out the cents.
 */
public class FragmentChangeCardLimitBindingImpl extends FragmentChangeCardLimitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six views with ids fill slots 1 to 6, and slot 0 is the root, so mapBindings is asked
        // for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.braroto.R.id.tvWarningCardLimitCajeros, 1);
        sViewsWithIds.put(com.braroto.R.id.edtLimiteNuevoCajeros, 2);
        sViewsWithIds.put(com.braroto.R.id.tvWarningCardLimitInternet, 3);
        sViewsWithIds.put(com.braroto.R.id.edtLimiteNuevoInternet, 4);
        sViewsWithIds.put(com.braroto.R.id.tvWarningCardLimitCompras, 5);
        sViewsWithIds.put(com.braroto.R.id.edtLimiteNuevoCompras, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtLimiteNuevoCajerosandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.changeLimitsRequest.limite_dia_cajero
            java.lang.String edtLimiteNuevoCajerosandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtLimiteNuevoCajeros);
            com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel viewModel = mViewModel;
            // Nothing is stored while there is no view model or the request holds no value. Each
            // call reads the whole text, so the first edit after both exist brings the request
            // fully up to date.
            if (viewModel != null && viewModel.getChangeLimitsRequest().getValue() != null) {
                viewModel.getChangeLimitsRequest().getValue().setLimite_dia_cajero(edtLimiteNuevoCajerosandroidTextAttrChanged);
            }
        }
    };
    /**
     * Same flow as the Cajeros listener, writing to setLimite_dia_internet. Clearing the field
     * passes an empty string, not null, because a TextView's text is never null.
     */
    private androidx.databinding.InverseBindingListener edtLimiteNuevoInternetandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.changeLimitsRequest.limite_dia_internet
            java.lang.String edtLimiteNuevoInternetandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtLimiteNuevoInternet);
            com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getChangeLimitsRequest().getValue() != null) {
                viewModel.getChangeLimitsRequest().getValue().setLimite_dia_internet(edtLimiteNuevoInternetandroidTextAttrChanged);
            }
        }
    };
    /**
     * Writes the Compras field's text to setLimite_dia_compras under the same guard as the other
     * two listeners.
     */
    private androidx.databinding.InverseBindingListener edtLimiteNuevoComprasandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.changeLimitsRequest.limite_dia_compras
            java.lang.String edtLimiteNuevoComprasandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtLimiteNuevoCompras);
            com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getChangeLimitsRequest().getValue() != null) {
                viewModel.getChangeLimitsRequest().getValue().setLimite_dia_compras(edtLimiteNuevoComprasandroidTextAttrChanged);
            }
        }
    };

    public FragmentChangeCardLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChangeCardLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: Cajeros, Compras, Internet, then the three
        // warnings, which means slots 2, 6, 4 and then 1, 5, 3. A wrong slot would attach a
        // field's listener to the wrong view.
        super(bindingComponent, root, 0
            , (com.braroto.core.ui.widgets.clearableedittext.ClearableEditText) bindings[2]
            , (com.braroto.core.ui.widgets.clearableedittext.ClearableEditText) bindings[6]
            , (com.braroto.core.ui.widgets.clearableedittext.ClearableEditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this constructor body, so the three listeners already
        // exist when the pass scheduled here installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, replacing the all-ones starting value, so the first pass
                // installs the watchers.
                mDirtyFlags = 0x2L;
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
        // Only variable id 18 is accepted. Any other id returns false and changes nothing.
        if (18 == variableId) {
            setViewModel((com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 never reaches the 0x2 branch in executeBindings, so a new model leaves the
            // watchers in place. The listeners find the new model through mViewModel.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this bindable property that the model changed, then schedules
        // executeBindings.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setViewModel on another thread sets its bit
            // for the next pass instead of losing it mid-bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass with only 0x1 set, coming from setViewModel, skips this block entirely.
        if ((dirtyFlags & 0x2L) != 0) {
            // The inverse listeners are attached once, on a full invalidate only.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLimiteNuevoCajeros, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.edtLimiteNuevoCajerosandroidTextAttrChanged);
            // The three other callbacks are null, so the watcher's only effect is to call the
            // inverse listener after each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLimiteNuevoInternet, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.edtLimiteNuevoInternetandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLimiteNuevoCompras, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.edtLimiteNuevoComprasandroidTextAttrChanged);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
