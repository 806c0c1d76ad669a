/*
 * Holds typed references to the five child views of the card_progress_option layout, so callers
 * need not look them up by ID. The two inflate overloads turn the layout resource into a view tree
 * and pass it to bind. Bind finds each child in a fixed order, stops with an exception at the
 * first one that is absent, and otherwise builds the binding with the root cast to
 * ConstraintLayout. Callers may inflate through this class or pass an already inflated view
 * straight to bind. Either way, every public field is set and final once an instance exists.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

/**
 * Root view : Constraint Layout
 */
public final class CardProgressOptionBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the same object bind received; the five child fields are all
     * found inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances only come from bind, which has already checked that every argument was
     * found.
     */
    private CardProgressOptionBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatTextView cardProgressAmountAvailable,
                                      @NonNull AppCompatTextView cardProgressAmountConsumed,
                                      @NonNull ProgressBar cardProgressProgressBar,
                                      @NonNull TextView cardProgressTitleAvailable,
                                      @NonNull TextView cardProgressTitleConsumed) {
        this.rootView = rootView;
        this.cardProgressAmountAvailable = cardProgressAmountAvailable;
        this.cardProgressAmountConsumed = cardProgressAmountConsumed;
        this.cardProgressProgressBar = cardProgressProgressBar;
        this.cardProgressTitleAvailable = cardProgressTitleAvailable;
        this.cardProgressTitleConsumed = cardProgressTitleConsumed;
    }

    /**
     * This is the view to place in a hierarchy or to use as content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Selected view : AppCompatTextView
     */
    @NonNull
    public final AppCompatTextView cardProgressAmountAvailable;

    /**
     * Selected view : AppCompatTextView
     */
    @NonNull
    public final AppCompatTextView cardProgressAmountConsumed;

    /**
     * Selected view : ProgressBar
     */
    @NonNull
    public final ProgressBar cardProgressProgressBar;

    /**
     * Selected view : TextView
     */
    @NonNull
    public final TextView cardProgressTitleAvailable;

    /**
     * Selected view : TextView
     */
    @NonNull
    public final TextView cardProgressTitleConsumed;

    /**
     * Inflates the layout.
     *
     * @param layoutInflater The layout inflater.
     * @return Root view binding.
     */
    @NonNull
    public static CardProgressOptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout, and attaches it to the parent container.
     *
     * @param layoutInflater The layout inflater.
     * @param parent The parent view group.
     * @param attachToParent True to attach to the parent view group.
     * @return Root view binding.
     */
    @NonNull
    public static CardProgressOptionBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only uses parent to build the root's layout
        // params from the layout's attributes; attaching happens separately below.
        View view = layoutInflater.inflate(R.layout.card_progress_option, parent, false);

        if (attachToParent) {
            // Attaches only after inflation, so the new view is already a child of parent when
            // bind searches it.
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Binds the view.
     *
     * @param view The inflated view.
     * @return Root view binding.
     */
    @NonNull
    public static CardProgressOptionBinding bind(@NonNull View view) {
        // Holds the ID being searched; after a break it still names the view that was not found,
        // which the throw below reports.
        int id;

        // Any break out of this labelled block skips the return and falls through to the throw, so
        // lookups stop at the first missing view.
        missingId:
        {
            id = R.id.cardProgressAmountAvailable;
            // findViewById searches view and its descendants; assigning the result to
            // AppCompatTextView assumes the found view is of that type.
            AppCompatTextView appCompatTextView = view.findViewById(id);
            if (appCompatTextView == null) {
                break missingId;
            }

            id = R.id.cardProgressAmountConsumed;
            AppCompatTextView appCompatTextView2 = view.findViewById(id);
            if (appCompatTextView2 == null) {
                break missingId;
            }

            id = R.id.cardProgressProgressBar;
            ProgressBar progressBar = view.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.cardProgressTitleAvailable;
            TextView textView = view.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.cardProgressTitleConsumed;
            TextView textView2 = view.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
            // ClassCastException here, after all five lookups have succeeded.
            return new CardProgressOptionBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, progressBar, textView, textView2);
        }

        // Example: if cardProgressAmountConsumed were absent, id would still hold
        // R.id.cardProgressAmountConsumed, and the message would end with that resource's name, of
        // the form package:id/cardProgressAmountConsumed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
