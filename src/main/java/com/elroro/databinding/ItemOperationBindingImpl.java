/*
 * Binds an OperationModel to an operation row and forwards clicks on the row to an
 * OperationClickHandler. setOperation and setHandler store their value, set their own dirty bit
 * and request a rebind. executeBindings takes the bits under the lock and copies background, icon
 * and name into the views when the operation or a full refresh is pending, and it installs the row
 * click listener only on a full refresh. Clicks arrive in _internalCallbackOnClick, which reads
 * the current handler and operation at that moment, so the listener sees new values without being
 * re-bound.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elroro.BR;
import com.elroro.generated.callback.OnClickListener;

public class ItemOperationBindingImpl extends ItemOperationBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are located by id here; all three views carry binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;

    public ItemOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivOperationIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOperationText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must exist before invalidateAll, so that the first executeBindings can attach it.
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh: it triggers the view updates under mask 0x5 and
                // the listener attachment under mask 0x4.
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
        if (BR.operation == variableId) {
            setOperation((com.elroro.coreui.widgets.operations.OperationModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.elroro.coreui.widgets.operations.OperationClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOperation(@Nullable com.elroro.coreui.widgets.operations.OperationModel Operation) {
        this.mOperation = Operation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.operation);
        requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.elroro.coreui.widgets.operations.OperationClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler bit 0x2 lies outside both masks in executeBindings, so changing only the
            // handler updates no view; the click path reads mHandler directly instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elroro.coreui.widgets.operations.OperationModel operation = mOperation;
        android.graphics.drawable.Drawable operationBackground = null;
        java.lang.Integer operationIcon = null;
        int operationIconRes = 0;
        java.lang.String operationOperationName = null;

        // Mask 0x5 covers an operation change (0x1) or a full refresh (0x4). With a null
        // operation, every value stays null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (operation != null) {
                    // read operation.background
                    operationBackground = operation.getBackground();
                    // read operation.icon
                    operationIcon = operation.getIcon();
                    // read operation.operationName
                    operationOperationName = operation.getOperationName();
                }


                // read ViewDataBinding.safeUnbox(operationIcon)
                operationIconRes = ViewDataBinding.safeUnbox(operationIcon);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivOperationIcon, operationBackground);
            this.ivOperationIcon.setImageResource(operationIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperationText, operationOperationName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full refresh sets the listener, because the listener object itself never
            // changes.
            this.mboundView0.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // operation
        com.elroro.coreui.widgets.operations.OperationModel operation = mOperation;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.elroro.coreui.widgets.operations.OperationClickHandler handler = mHandler;



        // A click with no handler does nothing, while a null operation is still passed to a
        // handler that is present.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClick(operation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): operation
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
