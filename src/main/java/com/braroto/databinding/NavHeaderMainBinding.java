/*
 * Declares the typed view handles and the view-model slot for the navigation header layout, plus
 * static factories that inflate or bind that layout. Each factory without a component argument
 * passes the default binding component to its deprecated twin, and the twin hands
 * R.layout.nav_header_main to ViewDataBinding. The concrete subclass behind that layout provides
 * setViewModel and the actual binding work.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.overview.viewmodels.OverviewViewModel;

public abstract class NavHeaderMainBinding extends ViewDataBinding {
    @NonNull
    public final Guideline gMarginLeft;
    @NonNull
    public final ImageView ivUserAvatar;
    @NonNull
    public final TextView tvUserLastSeen;
    @NonNull
    public final TextView tvUserName;
    /**
     * Written only through the subclass's setViewModel; getViewModel returns null until a view
     * model is set.
     */
    @Bindable
    public OverviewViewModel mViewModel;

    public NavHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline gMarginLeft,
            ImageView ivUserAvatar, TextView tvUserLastSeen, TextView tvUserName) {
        // The local field count is passed through so the base class knows how many observable
        // slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.gMarginLeft = gMarginLeft;
        this.ivUserAvatar = ivUserAvatar;
        this.tvUserLastSeen = tvUserLastSeen;
        this.tvUserName = tvUserName;
    }

    public abstract void setViewModel(@Nullable OverviewViewModel viewModel);

    @Nullable
    public OverviewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. The cast fails if the
        // layout resolves to a different binding class.
        return (NavHeaderMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nav_header_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the resulting view is not attached to any container.
        return (NavHeaderMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nav_header_main, null, false, bindingComponent);
    }

    public static NavHeaderMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavHeaderMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view, which must be the root of nav_header_main.
        return (NavHeaderMainBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.nav_header_main);
    }
}
