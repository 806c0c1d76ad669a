/*
 * Binds one OperationDetailModel to a row of an operation detail dialog, which shows either an
 * icon with header and value text or a separator view. setOperationDetail stores the model, sets
 * dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock
 * and, on a model change or a full refresh, reads the model and pushes the icon, texts and
 * visibilities into the views. The model's line flag chooses the layout: true shows the separator
 * and hides header and value, while false or null does the reverse.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elroro.BR;

public class ItemOperationDetailDialogBindingImpl extends ItemOperationDetailDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is located by its binding tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;

    public ItemOperationDetailDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the icon, the header, the value and the separator view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOperationDetailDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvHeader.setTag(null);
        this.tvValue.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone stands for a full refresh; like a model change, it falls inside
                // mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.operationDetail == variableId) {
            setOperationDetail((com.elroro.coreui.widgets.operationsuccess.OperationDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOperationDetail(@Nullable com.elroro.coreui.widgets.operationsuccess.OperationDetailModel OperationDetail) {
        this.mOperationDetail = OperationDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.operationDetail);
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
        com.elroro.coreui.widgets.operationsuccess.OperationDetailModel operationDetail = mOperationDetail;
        java.lang.Boolean operationDetailLine = null;
        boolean operationDetailLineValue = false;
        int lineVisibility = 0;
        int headerVisibility = 0;
        int valueVisibility = 0;
        java.lang.Integer operationDetailIcon = null;
        int operationDetailIconRes = 0;
        java.lang.String operationDetailHeader = null;
        java.lang.String operationDetailValue = null;

        // A null model leaves every reference null, so the steps below see line as false and icon
        // as 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (operationDetail != null) {
                    // read operationDetail.line
                    operationDetailLine = operationDetail.getLine();
                    // read operationDetail.value
                    operationDetailValue = operationDetail.getValue();
                    // read operationDetail.icon
                    operationDetailIcon = operationDetail.getIcon();
                    // read operationDetail.header
                    operationDetailHeader = operationDetail.getHeader();
                }


            // read ViewDataBinding.safeUnbox(operationDetailLine)
            operationDetailLineValue = ViewDataBinding.safeUnbox(operationDetailLine);
                // read ViewDataBinding.safeUnbox(operationDetailIcon)
                operationDetailIconRes = ViewDataBinding.safeUnbox(operationDetailIcon);
            if((dirtyFlags & 0x3L) != 0) {
                if(operationDetailLineValue) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(operationDetailLine) ? View.VISIBLE : View.GONE
                lineVisibility = ((operationDetailLineValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewDataBinding.safeUnbox(operationDetailLine) ? View.GONE : View.VISIBLE
                headerVisibility = ((operationDetailLineValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewDataBinding.safeUnbox(operationDetailLine) ? View.GONE : View.VISIBLE
                valueVisibility = ((operationDetailLineValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each write uses the locals read above, so every view reflects the same snapshot of the
        // model.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivIcon.setImageResource(operationDetailIconRes);
            this.mboundView4.setVisibility(lineVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, operationDetailHeader);
            this.tvHeader.setVisibility(headerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, operationDetailValue);
            this.tvValue.setVisibility(valueVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): operationDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
