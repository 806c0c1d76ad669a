/*
 * Binds activity_personalize_menu to a PersonaliseMenuViewModel. mapBindings fills a two-slot
 * array: slot 0 is the root LinearLayout and slot 1 is the language text view, which goes to the
 * base class. setViewModel and invalidateAll raise bits in mDirtyFlags and request a rebind, and
 * executeBindings clears them. Each flag access takes the instance lock.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The activity_personalize_menu layout's binding: it holds the views with an id and the view model; the layout has no
 * binding expressions, so executeBindings has nothing to write.
 */
public class ActivityPersonalizeMenuBindingImpl extends ActivityPersonalizeMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The text view with id tvPersonalizeLanguageSelected is placed in slot 1.
        sViewsWithIds.put(com.braroto.R.id.tvPersonalizeLanguageSelected, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonalizeMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 2 holds the root at slot 0 plus the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalizeMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that located the root in mapBindings; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, replacing the all-ones field start value, so a first pass is
        // pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 18 is the only variable this layout takes; a value of another type here would fail
        // the cast.
        if (18 == variableId) {
            setViewModel((com.braroto.features.settings.personalize.viewmodels.PersonaliseMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.settings.personalize.viewmodels.PersonaliseMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is added with OR so an earlier 0x2 is not lost before the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and this never asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; zeroing the flags ends the pending state reported by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
