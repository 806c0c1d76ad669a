/*
 * Adds a blocking loading dialog, a session timeout flag and screenshot protection to every
 * screen. onCreate builds the dialog once and makes it non-cancelable. The startWaiting variants
 * show it with a message and make the window ignore touches, and stopWaiting hides it and restores
 * touch. The waiting flag changes at once on the calling thread, while the dialog and window
 * changes are posted to the UI thread.
 */
package com.elroro.screen.activity.base;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.nomasystems.util.NomaLog;

public abstract class NCGActivity extends LangSupportAppCompatActivity {

    public ModelAction lastAction;
    public Dialog loadingDialog;
    public TextView loadingText;

    /**
     * True when the core reported at creation that the session was not ready to run.
     */
    private boolean onTimeoutState;
    private boolean onWaitingState;

    public final void globalStartWaiting() {
        // Final, so every startWaiting call without a message goes through here and shows the
        // loading string from resources.
        setOnWaitingState(true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setPullToRefreshActive(true, getString(R.string.toxo_cargando));
                // FLAG_NOT_TOUCHABLE makes the window ignore touches while the dialog is up;
                // stopWaiting clears it.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                    , WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                );
            }
        });

    }

    public boolean isOnTimeoutState() {
        return onTimeoutState;
    }

    public boolean isOnWaitingState() {
        return onWaitingState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CoreIntegrator.getCoreIntegration().isRelease()){
            // In release builds, FLAG_SECURE keeps the window content out of screenshots and off
            // non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setOnWaitingState(false);
        setOnTimeoutState(!CoreIntegrator.getCoreIntegration().isSessionReadyToRun(this));

        NomaLog.debug(getLogTag(), "onTimeoutState [ " + isOnTimeoutState() + " ]");

        loadingDialog = new Dialog(this, R.style.DialogTheme);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.cargando_layout);
        loadingText = loadingDialog.findViewById(R.id.loadingText);

        ProgressBar progressBar = loadingDialog.findViewById(R.id.progress);

        if (progressBar.getIndeterminateDrawable() != null) {
            // SRC_IN tints the spinner drawable white while keeping its shape.
            progressBar.getIndeterminateDrawable().setColorFilter(
                    getResources().getColor(R.color.white),
                    PorterDuff.Mode.SRC_IN);
        }
        // The back key and outside touches cannot close the dialog; only
        // setPullToRefreshActive(false) hides it.
        loadingDialog.setCancelable(false);

    }

    @Override
    public void onDestroy() {
        // Dismissing a visible dialog before destroy keeps its window from outliving the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public void setOnTimeoutState(boolean onTimeoutState) {
        this.onTimeoutState = onTimeoutState;
    }

    public void setOnWaitingState(boolean onWaitingState) {
        this.onWaitingState = onWaitingState;
    }

    public void setPullToRefreshActive(boolean enable, String message) {
        // Any exception from showing or dismissing, for example a call made before onCreate built
        // the dialog, is logged under the screen's tag and swallowed.
        try {
            if (enable) {

                loadingText.setText(message);
                loadingDialog.show();

            } else {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            NomaLog.warning(getLogTag(), "Error en setPullToRefreshActive("
                    + enable + ", " + message + ")", e);
            getLogTag();
        }
    }

    public void startWaiting() {
        globalStartWaiting();
    }

    public void stopWaiting() {
        setOnWaitingState(false);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setPullToRefreshActive(false, null);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    public void startWaiting(final String message) {
        setOnWaitingState(true);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setPullToRefreshActive(true, message);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    public void startWaiting(String message, int time) {
        startWaiting(message);
    }

    public void startWaiting(int timeout) {
        startWaiting();
    }

    /**
     * Lets a screen set up its own toolbar; the base shows none.
     */
    public void updateToolBar(androidx.appcompat.widget.Toolbar toolbar) {
    }

    public abstract String getLogTag();
}
