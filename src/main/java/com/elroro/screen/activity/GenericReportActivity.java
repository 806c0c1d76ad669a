/*
 * Base for activities that load data through a ModelAction. Subclasses supply createModelAction,
 * and executeModelAction records the action as lastAction and runs it; results come back through
 * the listener callbacks. The action field decides where exitActivity sends the user after an
 * error dialog. onResume refreshes the session-expired flag from the core integration's
 * last-activity check, and setContentView sets up an optional toolbar with an up button.
 */
package com.elroro.screen.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.screen.activity.base.NCGActivity;
import com.elroro.utils.DialogUtils;

import java.util.Hashtable;

/**
 * Clase que deben extender todos las activities que solicitan datos al modelo. Es la
 * encargada del control de sesion expirada y del callback que se ejecuta luego de obtender
 * el resultado de la llamada al modelo
 *
 */
public abstract class GenericReportActivity extends NCGActivity implements ResultWithObjectModelActionListener {
    /**
     * Navigation outcome read by exitActivity. onCreate sets it to PREVIOUS_SCREEN_ACTION, and
     * onErrorProcessData overwrites it with the action that came with the error.
     */
    public ModelAction.Acciones action;

    /** control de sesion */
    private boolean sessionExpired = false;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, and
     * the error dialogs are posted to it.
     */
    private Handler handler = new Handler();


    /**
     * Crea una ModelAction para asignarla como {@link #lastAction} y la ejecuta.
     */
    public void executeModelAction() {
        ModelAction modelAction = createModelAction();
        // lastAction is assigned before execute, so it already refers to this action if any
        // callback fires during execute.
        lastAction = modelAction;
        modelAction.execute();
    }

    public void exitActivity() {
        // A null action is treated as BASE_SCREEN_ACTION, which sends the user home.
        if (action == null) {
            action = ModelAction.Acciones.BASE_SCREEN_ACTION;
        }
        switch (action) {
            case BASE_SCREEN_ACTION:
                startWaiting();
                CoreIntegrator.getCoreIntegration().home(this, true, 0);
                break;
            case EXIT_ACTION:
            case TIMEOUT_EXIT_ACTION:
                CoreIntegrator.getCoreIntegration().registrarEvento("Sesion_Expirada");
                CoreIntegrator.getCoreIntegration().exit(this);
                // continua igual que PREVIOUS_SCREEN_ACTION
            case PREVIOUS_SCREEN_ACTION:
                // When getCuentas returns null the user is sent home instead of back. Calling
                // super.onBackPressed directly skips the waiting-state guard in this class's
                // onBackPressed.
                if (CoreIntegrator.getCoreIntegration().getCuentas() == null) {
                    startWaiting();
                    CoreIntegrator.getCoreIntegration().home(this, true, 0);
                } else {
                    super.onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Indica si la sesi&oacute;n expir&oacute;.
     *
     * @return true si la sesi&oacute;n expir&oacute;.
     */
    public boolean isSessionExpired() {
        return sessionExpired;
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the waiting state is on.
        if (!isOnWaitingState()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With this default, closing an error dialog goes back one screen unless the error
        // callback supplies another action.
        action = ModelAction.Acciones.PREVIOUS_SCREEN_ACTION;
    }

    @Override
    public void onErrorProcessData(final Hashtable errorHashtable, ModelAction.Acciones accion) {
        // The action is stored first so that exitActivity, run when the user accepts the dialog,
        // routes by this error's action.
        action = accion;
        stopWaiting();

        final DialogUtils.DialogOkAcceptor acceptor = new DialogUtils.DialogOkAcceptor() {
            @Override
            public void onDialogPressOk() {
                exitActivity();
            }
        };
        final GenericReportActivity activity = this;
        // The dialog is posted rather than shown inside the callback, so it runs on the handler's
        // thread after this method returns.
        handler.post(new Runnable() {
            @Override
            public void run() {

                // No dialog is shown when checkTimeoutResult returns false. A non-null map gives a
                // dialog built from its contents, and a null map gives the generic server-error
                // text. In both cases OK calls exitActivity.
                if (CoreIntegrator.getCoreIntegration().checkTimeoutResult(activity, action)) {
                    if (errorHashtable != null) {
                        DialogUtils.showSimpleHashDialog(activity, errorHashtable, acceptor);
                    } else {
                        DialogUtils.showSimpleStandardDialog(activity,
                                getResources().getString(R.string.messages_ErrorTitle),
                                getResources().getString(R.string.messages_ErrorServer),
                                1,
                                acceptor);
                    }
                }
            }
        });
    }

    /**
     * Callback para el caso de &eacute;xito de la consulta al modelo.
     *
     */
    @Override
    public void onSuccessProcessData(Object response) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up only calls finish, so no home navigation or session event takes place.
            finish();
        }
        // Returning true marks every menu item as handled.
        return true;
    }

    @Override
    public void onResume() {
        if (isFinishing()) {
            return;
        }
        super.onResume();
        NomaLog.info(getLogTag(), "onResume");
        // The flag is rewritten on each resume, so an expired session can read as active again
        // later.
        if (!CoreIntegrator.getCoreIntegration().checkLastActivity(this)) {
            setSessionExpired(true);
        } else {
            setSessionExpired(false);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The toolbar is optional; layouts without R.id.toolbar skip the action bar setup.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle("");
                getSupportActionBar().setBackgroundDrawable(
                        new ColorDrawable(getResources().getColor(R.color.toxo_corporate)));
                getSupportActionBar().setHomeButtonEnabled(true);
            }
        }
    }

    /**
     * @return La acci&oacute;n del modelo que debe ser ejecutada.
     */
    public abstract ModelAction createModelAction();

    /**
     * @param sessionExpired Si la sesi&oacute;n expir&oacute; o no.
     */
    public void setSessionExpired(boolean sessionExpired) {
        this.sessionExpired = sessionExpired;
    }

}
