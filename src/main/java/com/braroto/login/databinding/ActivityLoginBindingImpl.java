/*
 * Builds the binding for R.layout.activity_login. mapBindings uses sViewsWithIds to collect the
 * layout's views into a nine-slot array, and the private constructor hands them to
 * ActivityLoginBinding. invalidateAll then requests a first rebind. The single dirty bit in
 * mDirtyFlags, read and written under synchronized(this), is what hasPendingBindings reports and
 * what executeBindings clears.
 */
package com.braroto.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.braroto.login.R;

/**
 * The activity_login layout's binding: it holds the views with an id; the layout has no binding
 * expressions, so executeBindings has nothing to write.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Maps view ids to array slots 1 to 8. Slot 0 has no entry and is read as clStartActivity,
     * which is why mapBindings is asked for 9 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.tvHello, 3);
        sViewsWithIds.put(R.id.tvTooltip, 4);
        sViewsWithIds.put(R.id.vpChoose, 5);
        sViewsWithIds.put(R.id.ibToken, 6);
        sViewsWithIds.put(R.id.ibPin, 7);
        sViewsWithIds.put(R.id.ibMap, 8);
    }

    private long mDirtyFlags;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: ibMap is slot 8 yet
        // the second view argument, and ivBackground is slot 1 yet the fifth.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageButton) bindings[8],
                (ImageButton) bindings[7], (ImageButton) bindings[6], (ImageView) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (ViewPager) bindings[5]);
        this.mDirtyFlags = -1L;
        this.clStartActivity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist on this layout, so every variableId is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
