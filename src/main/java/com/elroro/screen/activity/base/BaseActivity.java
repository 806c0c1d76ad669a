/*
 * Shared base for app screens. It fetches the ActivaController on create and again on every
 * resume, and turns on the toolbar home button once creation is done. Pressing home finishes the
 * activity. On resume it sends the user to the core exit when the last-activity check fails,
 * unless a subclass has turned the check off with setSesionCheck.
 */
package com.elroro.screen.activity.base;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;

import com.elroro.CoreIntegrator;
import com.elroro.nomasystems.activamovil.controller.ActivaController;
import com.elroro.nomasystems.util.NomaLog;

public abstract class BaseActivity extends NCGActivity {

    public ActivaController activaController;

    /**
     * Defaults to true, so every screen is checked on resume unless it opts out.
     */
    private boolean sesionCheck = true;

    public boolean isSesionCheck() {
        return sesionCheck;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activaController = ActivaController.getInstance(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        NomaLog.println("con el menuItem [ " + item + " ]");

        // Home closes only this activity; other items are still reported as handled.
        if (item.getItemId() == android.R.id.home) {

            NomaLog.println("El item es Home salimos del activity");

            finish();
        }

        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {

        super.onPostCreate(savedInstanceState, persistentState);

        enableHomeButton();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);

        enableHomeButton();
    }

    private void enableHomeButton() {
        if (getSupportActionBar() != null) {
            NomaLog.debug("BaseActivity", "Tiene definido el estilo windowActionbar");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            NomaLog.debug("BaseActivity", "No tiene definido el estilo windowActionbar");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched again on every resume, not just in onCreate.
        activaController = ActivaController.getInstance(this);

        // when the session is no longer valid the activity leaves through the core exit
        if (sesionCheck && !CoreIntegrator.getCoreIntegration().checkLastActivity(this)){
            CoreIntegrator.getCoreIntegration().exit(this);
        }
    }

    public void setSesionCheck(boolean sesionCheck) {
        this.sesionCheck = sesionCheck;
    }

    @Override
    public String getLogTag() {
        return "BaseActivity";
    }
}
