/*
 * Binds the select_currency_view layout, whose root is a FrameLayout, to a typed field for its one
 * required TextView. inflate creates the view tree and passes its root to bind, which either wraps
 * it or throws an exception naming the missing view.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class SelectCurrencyViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textSelectCurrencySymbol;

    private SelectCurrencyViewBinding(@NonNull FrameLayout rootView,
            @NonNull TextView textSelectCurrencySymbol) {
        this.rootView = rootView;
        this.textSelectCurrencySymbol = textSelectCurrencySymbol;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectCurrencyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectCurrencyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and adding to it is done separately below.
        // So attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.select_currency_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectCurrencyViewBinding bind(@NonNull View rootView) {
        // The last looked-up ID is kept so a missing view can be reported by name.
        int id;
        // With a single lookup, reaching the code after this block always means
        // textSelectCurrencySymbol was missing, and id holds its ID.
        missingId: {
            id = R.id.textSelectCurrencySymbol;
            TextView textSelectCurrencySymbol = rootView.findViewById(id);
            if (textSelectCurrencySymbol == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // FrameLayout.
            return new SelectCurrencyViewBinding((FrameLayout) rootView,
                    textSelectCurrencySymbol);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
