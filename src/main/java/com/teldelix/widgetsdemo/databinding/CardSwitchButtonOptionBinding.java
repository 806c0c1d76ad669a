/*
 * Holds typed references to the views of the card_switch_button_option layout: a switch, an icon,
 * a title, a subtitle and a root layout. The inflate overloads turn the resource into a view tree
 * and hand it to bind. Bind checks four children by ID, stops with an exception at the first
 * absent one, and builds the binding. The root layout field is not looked up by ID: bind reuses
 * the inflated root, so it is the same ConstraintLayout that getRoot returns.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

/**
 * Root view : Constraint Layout
 */
public final class CardSwitchButtonOptionBinding implements ViewBinding {
    /**
     * Root of the inflated tree; the same object is also stored as cardSwitchButtonRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances only come from bind, whose checks guarantee that every argument is
     * non-null.
     */
    private CardSwitchButtonOptionBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull SwitchCompat cardSwitchButtonAction,
                                          @NonNull ImageView cardSwitchButtonIconImageView,
                                          @NonNull ConstraintLayout cardSwitchButtonRootLayout,
                                          @NonNull TextView cardSwitchButtonSubtitleTextView,
                                          @NonNull TextView cardSwitchButtonTitleTextView) {
        this.rootView = rootView;
        this.cardSwitchButtonAction = cardSwitchButtonAction;
        this.cardSwitchButtonIconImageView = cardSwitchButtonIconImageView;
        // Gets the cast root view from bind, so it is always the same object as rootView.
        this.cardSwitchButtonRootLayout = cardSwitchButtonRootLayout;
        this.cardSwitchButtonSubtitleTextView = cardSwitchButtonSubtitleTextView;
        this.cardSwitchButtonTitleTextView = cardSwitchButtonTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Selected view : SwitchCompat
     */
    @NonNull
    public final SwitchCompat cardSwitchButtonAction;

    /**
     * Selected view : ImageView
     */
    @NonNull
    public final ImageView cardSwitchButtonIconImageView;

    /**
     * Selected view : ConstraintLayout
     */
    @NonNull
    public final ConstraintLayout cardSwitchButtonRootLayout;

    /**
     * Selected view : TextView
     */
    @NonNull
    public final TextView cardSwitchButtonSubtitleTextView;

    /**
     * Selected view : TextView
     */
    @NonNull
    public final TextView cardSwitchButtonTitleTextView;

    /**
     * Inflates the layout.
     *
     * @param layoutInflater The layout inflater.
     * @return Root view binding.
     */
    @NonNull
    public static CardSwitchButtonOptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no container layout params and is not
        // attached.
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
    public static CardSwitchButtonOptionBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from the layout's attributes without adding the view yet.
        View view = layoutInflater.inflate(R.layout.card_switch_button_option, parent, false);

        if (attachToParent) {
            // The view is added only when attachToParent is true, and always before bind runs.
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
    public static CardSwitchButtonOptionBinding bind(@NonNull View view) {
        // Keeps the ID of the lookup in progress, so the exception can report which view was
        // missing.
        int id;

        // Leaving this labelled block by break bypasses the return and reaches the throw; lookups
        // stop at the first missing view.
        missingId:
        {
            id = R.id.cardSwitchButtonAction;
            // Assigned to SwitchCompat, so the view with this ID must be a SwitchCompat or a
            // subclass of it.
            SwitchCompat switchCompat = view.findViewById(id);
            if (switchCompat == null) {
                break missingId;
            }

            id = R.id.cardSwitchButtonIconImageView;
            ImageView imageView = view.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The root layout is the inflated view itself
            ConstraintLayout constraintLayout = (ConstraintLayout) view;

            id = R.id.cardSwitchButtonSubtitleTextView;
            TextView textView = view.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.cardSwitchButtonTitleTextView;
            TextView textView2 = view.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            // The root is not searched for; casting view again means a root that is not a
            // ConstraintLayout fails with ClassCastException, not with the missing-view exception.
            return new CardSwitchButtonOptionBinding((ConstraintLayout) view,
                    switchCompat, imageView, constraintLayout, textView, textView2);
        }

        // Example: if cardSwitchButtonSubtitleTextView were absent, id still holds that ID, and
        // the message ends with a name of the form package:id/cardSwitchButtonSubtitleTextView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
