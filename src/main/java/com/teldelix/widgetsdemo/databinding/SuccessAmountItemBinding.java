/*
 * Binds the success_amount_item layout to two TextViews and an AmountLabel under a
 * ConstraintLayout root. inflate creates the view tree and hands its root to bind. bind looks up
 * the three children in field order and builds the binding only if all are found; otherwise it
 * throws an exception naming the first missing one.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.labels.AmountLabel;
import com.teldelix.widgetsdemo.R;

public final class SuccessAmountItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountInfoLabel;

    @NonNull
    public final AmountLabel amountLabel;

    @NonNull
    public final TextView amountSubtitleLabel;

    /**
     * Private, so each instance comes from bind with all three children already found.
     */
    private SuccessAmountItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView amountInfoLabel, @NonNull AmountLabel amountLabel,
            @NonNull TextView amountSubtitleLabel) {
        this.rootView = rootView;
        this.amountInfoLabel = amountInfoLabel;
        this.amountLabel = amountLabel;
        this.amountSubtitleLabel = amountSubtitleLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuccessAmountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuccessAmountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params for the root, and attaching is left to
        // addView below. So attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.success_amount_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuccessAmountItemBinding bind(@NonNull View rootView) {
        // The last looked-up ID is kept so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out past the return with id set to the ID that failed. For
        // example, if amountInfoLabel and amountLabel are found but amountSubtitleLabel is not,
        // the message names amountSubtitleLabel.
        missingId: {
            id = R.id.amountInfoLabel;
            TextView amountInfoLabel = rootView.findViewById(id);
            if (amountInfoLabel == null) {
                break missingId;
            }

            id = R.id.amountLabel;
            // The assignment casts the found view to AmountLabel. A view with this ID of another
            // type throws ClassCastException rather than the missing-view exception.
            AmountLabel amountLabel = rootView.findViewById(id);
            if (amountLabel == null) {
                break missingId;
            }

            id = R.id.amountSubtitleLabel;
            TextView amountSubtitleLabel = rootView.findViewById(id);
            if (amountSubtitleLabel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new SuccessAmountItemBinding((ConstraintLayout) rootView, amountInfoLabel,
                    amountLabel, amountSubtitleLabel);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
