/*
 * Wraps the app-to-app layout. inflate builds the view tree, and bind looks up the five child
 * views by ID once, so callers reach them through final fields instead of repeated findViewById
 * calls.
 */
package com.braroto.app2app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braroto.app2app.R;

/**
 * View binding for R.layout.activity_app2app, in the form of the generated view bindings.
 */
public final class ActivityApp2appBinding implements ViewBinding {
  /**
   * bind casts the given root, so a root that is not a LinearLayout fails there with a
   * ClassCastException.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.Button btnAllow;

  @NonNull
  public final android.widget.Button btnDeny;

  @NonNull
  public final android.widget.TextView txtHeader;

  @NonNull
  public final android.widget.TextView txtInicial;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView scopesRecycler;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private ActivityApp2appBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button btnAllow, @NonNull android.widget.Button btnDeny, @NonNull android.widget.TextView txtHeader, @NonNull android.widget.TextView txtInicial, @NonNull androidx.recyclerview.widget.RecyclerView scopesRecycler) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnDeny = btnDeny;
    this.txtHeader = txtHeader;
    this.txtInicial = txtInicial;
    this.scopesRecycler = scopesRecycler;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApp2appBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApp2appBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflate would otherwise return the parent instead of
    // the layout root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_app2app, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApp2appBinding bind(@NonNull View rootView) {
    // Each view is required. A missing ID throws at once with its resource name, rather than
    // leaving a null field to fail later.
    android.widget.Button btnAllow = rootView.findViewById(R.id.btnAllow);
    if (btnAllow == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnAllow));
    }
    android.widget.Button btnDeny = rootView.findViewById(R.id.btnDeny);
    if (btnDeny == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnDeny));
    }
    android.widget.TextView txtHeader = rootView.findViewById(R.id.txtHeader);
    if (txtHeader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtHeader));
    }
    android.widget.TextView txtInicial = rootView.findViewById(R.id.txtInicial);
    if (txtInicial == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtInicial));
    }
    androidx.recyclerview.widget.RecyclerView scopesRecycler = rootView.findViewById(R.id.scopesRecycler);
    if (scopesRecycler == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scopesRecycler));
    }
    // Reached only when all five lookups succeeded, so every field is non-null.
    return new ActivityApp2appBinding((android.widget.LinearLayout) rootView, btnAllow, btnDeny, txtHeader, txtInicial, scopesRecycler);
  }
}
