/*
 * Holds typed references to the views of the card_rounded_button_option layout: an action button,
 * an icon, a title, a subtitle and a root layout. Inflate turns the layout resource into a view
 * tree and bind fills in the fields. Bind looks up four children by ID and stops with an exception
 * at the first absent one. The root layout field is not searched for by ID; bind reuses the
 * inflated root itself, so that field and getRoot return the same ConstraintLayout.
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
import com.google.android.material.button.MaterialButton;

/**
 * Root view : Constraint Layout
 */
public final class CardRoundedButtonOptionBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind also passes this same object in as
     * cardRoundedButtonRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances are only built by bind after each looked-up view has been checked for
     * null.
     */
    private CardRoundedButtonOptionBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull MaterialButton cardRoundedButtonAction,
                                           @NonNull ImageView cardRoundedButtonIconImageView,
                                           @NonNull ConstraintLayout cardRoundedButtonRootLayout,
                                           @NonNull TextView cardRoundedButtonSubtitleTextView,
                                           @NonNull TextView cardRoundedButtonTitleTextView) {
        this.rootView = rootView;
        this.cardRoundedButtonAction = cardRoundedButtonAction;
        this.cardRoundedButtonIconImageView = cardRoundedButtonIconImageView;
        // Receives the cast root view, so this field always points at the same object as rootView.
        this.cardRoundedButtonRootLayout = cardRoundedButtonRootLayout;
        this.cardRoundedButtonSubtitleTextView = cardRoundedButtonSubtitleTextView;
        this.cardRoundedButtonTitleTextView = cardRoundedButtonTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Selected view : MaterialButton
     */
    @NonNull
    public final MaterialButton cardRoundedButtonAction;

    /**
     * Selected view : ImageView
     */
    @NonNull
    public final ImageView cardRoundedButtonIconImageView;

    /**
     * Selected view : ConstraintLayout
     */
    @NonNull
    public final ConstraintLayout cardRoundedButtonRootLayout;

    /**
     * Selected view : TextView
     */
    @NonNull
    public final TextView cardRoundedButtonSubtitleTextView;

    /**
     * Selected view : TextView
     */
    @NonNull
    public final TextView cardRoundedButtonTitleTextView;

    /**
     * Inflates the layout.
     *
     * @param layoutInflater The layout inflater.
     * @return Root view binding.
     */
    @NonNull
    public static CardRoundedButtonOptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no container layout params and is left detached.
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
    public static CardRoundedButtonOptionBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is only used to generate the root's layout params; attachToRoot stays false
        // and the view is added below when requested.
        View view = layoutInflater.inflate(R.layout.card_rounded_button_option, parent, false);

        if (attachToParent) {
            // Adding happens before bind, so bind works on a view that is already in parent.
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
    public static CardRoundedButtonOptionBinding bind(@NonNull View view) {
        // Tracks the ID of the current lookup, so the exception can name whichever view was
        // missing.
        int id;

        // A break from any check below jumps past the return to the throw; the first missing view
        // ends the search.
        missingId:
        {
            id = R.id.cardRoundedButtonAction;
            // The result is assigned to MaterialButton, which assumes the view with this ID is a
            // MaterialButton or a subclass of it.
            MaterialButton materialButton = view.findViewById(id);
            if (materialButton == null) {
                break missingId;
            }

            id = R.id.cardRoundedButtonIconImageView;
            ImageView imageView = view.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The root layout is the inflated view itself
            ConstraintLayout constraintLayout = (ConstraintLayout) view;

            id = R.id.cardRoundedButtonSubtitleTextView;
            TextView textView = view.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.cardRoundedButtonTitleTextView;
            TextView textView2 = view.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            // The root is cast twice to the same ConstraintLayout, once for rootView and once,
            // above, for the root layout field.
            return new CardRoundedButtonOptionBinding((ConstraintLayout) view,
                    materialButton, imageView, constraintLayout, textView, textView2);
        }

        // Example: if cardRoundedButtonIconImageView were missing, id still holds that ID, and the
        // message ends with a name of the form package:id/cardRoundedButtonIconImageView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
