package com.elroro.actions;

import android.content.Context;

import com.elroro.nomasystems.util.NomaLog;

/**
 * An entry into a screen of the app: the subclass builds the intent in execute() and starts it
 * from the context it was given.
 */
public abstract class ActivityAction {

    private final Context context;

    public ActivityAction(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Logs that the named action runs. */
    protected void loguearExecute(String action) {
        NomaLog.info("ActivityAction", "execute " + action);
    }

    public abstract void execute();
}
