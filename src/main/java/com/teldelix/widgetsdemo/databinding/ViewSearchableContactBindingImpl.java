/*
 * Implements the searchable-contact binding with no bound variables: executeBindings updates no
 * view. The constructor asks ViewDataBinding.mapBindings to collect the root and four ID'd views
 * into a five-slot array, hands them to the parent class by slot, tags the root with this binding
 * and marks it dirty. Dirty state lives in one flag word guarded by the binding's monitor.
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package com.teldelix.widgetsdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ViewSearchableContactBindingImpl extends ViewSearchableContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array mapBindings fills; slot 0 is not listed and
        // holds the container passed as the first view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sivUserProfile, 1);
        sViewsWithIds.put(R.id.tvUserProfile, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvUserPhone, 4);
    }

    private long mDirtyFlags = -1L;

    public ViewSearchableContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSearchableContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds, not parameter order: tvUserName was put at 3, so bindings[3]
        // is passed as tvUserName, and tvUserProfile comes from slot 2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        // Storing the binding under this tag lets a later lookup on the same root view reach this
        // instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under this binding's monitor, the same lock that hasPendingBindings and executeBindings read
        // under.
        synchronized(this) {
                mDirtyFlags = 1;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
