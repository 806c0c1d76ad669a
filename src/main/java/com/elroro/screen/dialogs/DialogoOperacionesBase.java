package com.elroro.screen.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Base of the operation dialogs: a window without title showing the given layout, in the given
 * theme (0 = the context's dialog theme), that tells the listener when it is cancelled.
 */
public class DialogoOperacionesBase extends Dialog {

    public DialogoOperacionesBase(Context context, OnCancelListener listener, boolean cancelable, int layout) {
        this(context, listener, cancelable, layout, 0);
    }

    public DialogoOperacionesBase(Context context, OnCancelListener listener, boolean cancelable, int layout, int estilo) {
        super(context, estilo);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        setCancelable(cancelable);
        setOnCancelListener(listener);
    }
}
