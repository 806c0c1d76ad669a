/*
 * Concrete binding for the login PIN layout: it pulls the views out of the inflated hierarchy,
 * feeds the view model's pin length into the PIN container, and turns clicks on the regain-access
 * row into a pinRecovery call. Changes are tracked in mDirtyFlags, where bit 0x1 marks a new view
 * model and bit 0x2 marks a full refresh. Setters and invalidateAll set bits and request a rebind,
 * and executeBindings later takes and clears those bits under the same lock before it touches any
 * view. The click listener is installed only on a full refresh, while the pin limit is refreshed
 * on either bit.
 */
package com.braroto.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.login.BR;
import com.braroto.login.R;

public class FragmentLoginPinBindingImpl extends FragmentLoginPinBinding implements com.braroto.login.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of each view that has no binding expression to its slot in the bindings array;
     * slots 0 to 2 are not listed here and hold the root, the PIN container and the regain-access
     * row, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLoginInstructions, 3);
        sViewsWithIds.put(R.id.vLoginSeparatorTop, 4);
        sViewsWithIds.put(R.id.rvLoginRegainAccess, 5);
        sViewsWithIds.put(R.id.ivLoginRegainAccessIcon, 6);
        sViewsWithIds.put(R.id.tvLoginRegainAccessText, 7);
        sViewsWithIds.put(R.id.vLoginSeparatorBottom, 8);
        sViewsWithIds.put(R.id.pkLoginPinKeyboard, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentLoginPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index from 0 to 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.elroro.coreui.widgets.pincontainer.PinContainer) bindings[1]
            , (com.elroro.coreui.widgets.pinkeyboard.PinKeyboard) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            );
        this.llLoginRegainAccess.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pcLoginPinContainer.setTag(null);
        // Storing the binding on the root view under the dataBinding id lets a later lookup on
        // that view find this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new com.braroto.login.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first pass installs the click listener and applies the
        // pin limit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 is not lost, because the 0x3 mask in executeBindings()
                // also matches 0x2.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false because the constructor registers no observable local fields, so no field
        // change can need a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns
        // false, which tells the caller the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.braroto.login.presentation.viewmodels.common.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.login.presentation.viewmodels.common.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is added, so a rebind caused by a new view model refreshes the pin
            // limit but does not reinstall the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPinLength = 0;
        com.braroto.login.presentation.viewmodels.common.LoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the limit falls back to 0. For example, setting a view model
                // whose pin length is 4 sets bit 0x1, this branch reads 4, and the container's
                // limit becomes 4.
                if (viewModel != null) {
                    // read viewModel.pinLength
                    viewModelPinLength = viewModel.getPinLength();
                }
        }
        // The same listener object serves every pass and reads mViewModel at click time, so
        // replacing the view model needs no rewiring.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llLoginRegainAccess.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.pcLoginPinContainer.setLimit(viewModelPinLength);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.braroto.login.presentation.viewmodels.common.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a concurrent setViewModel cannot make it
        // null between the check and the call; a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.pinRecovery();
        }
    }
}
