/*
 * Binds the success_alert_item layout to its two TextViews, its ImageView and the root
 * ConstraintLayout. inflate builds the view tree and passes the root to bind. bind finds each
 * child by ID and either returns a binding or throws an exception naming the first child it could
 * not find. successAlertLayout is the root itself, so that field and getRoot return the same
 * object.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class SuccessAlertItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView succcesContentAlert;

    @NonNull
    public final TextView succcesTitleAlert;

    /**
     * Set from the root passed to bind, not from a lookup.
     */
    @NonNull
    public final ConstraintLayout successAlertLayout;

    @NonNull
    public final ImageView successIconAlert;

    private SuccessAlertItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView succcesContentAlert, @NonNull TextView succcesTitleAlert,
            @NonNull ConstraintLayout successAlertLayout, @NonNull ImageView successIconAlert) {
        this.rootView = rootView;
        this.succcesContentAlert = succcesContentAlert;
        this.succcesTitleAlert = succcesTitleAlert;
        this.successAlertLayout = successAlertLayout;
        this.successIconAlert = successIconAlert;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuccessAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuccessAlertItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params to the inflated root. The root is added by addView
        // below when attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.success_alert_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuccessAlertItemBinding bind(@NonNull View rootView) {
        // The last looked-up ID is kept so a missing view can be reported by name.
        int id;
        // Lookups run in field order, and the first one that returns null breaks out with id still
        // set to its ID. For example, a missing succcesTitleAlert is reported even if
        // successIconAlert is also missing.
        missingId: {
            id = R.id.succcesContentAlert;
            TextView succcesContentAlert = rootView.findViewById(id);
            if (succcesContentAlert == null) {
                break missingId;
            }

            id = R.id.succcesTitleAlert;
            TextView succcesTitleAlert = rootView.findViewById(id);
            if (succcesTitleAlert == null) {
                break missingId;
            }

            // There is no lookup and no change to id here, so this step never breaks out. The cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout successAlertLayout = (ConstraintLayout) rootView;

            id = R.id.successIconAlert;
            ImageView successIconAlert = rootView.findViewById(id);
            if (successIconAlert == null) {
                break missingId;
            }

            return new SuccessAlertItemBinding((ConstraintLayout) rootView, succcesContentAlert,
                    succcesTitleAlert, successAlertLayout, successIconAlert);
        }
        // Only reached through a break. The message carries the full resource name of the ID held
        // in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
