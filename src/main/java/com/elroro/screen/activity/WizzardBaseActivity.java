/*
 * Drives a multi-step wizard inside one activity, where subclasses decide which step comes next
 * and how each step is shown. The current step number lives in actualStep. onCreate sets it to the
 * first step, onPostCreate lets restoreState replace it after a recreation, and onPostResume calls
 * gotoStep to show it. Next, jump and previous clicks, the back key and the toolbar home button
 * each compute a new step through the abstract getters and then call gotoStep again, which may
 * swap the visible fragment through replaceFragment.
 */
package com.elroro.screen.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreIntegrator;
import com.elroro.coreutils.CoreUtils;
import com.elroro.R;
import com.elroro.screen.activity.base.BaseActivity;

public abstract class WizzardBaseActivity extends BaseActivity implements WizzardStepsClickListener {

    /**
     * noStepValue is the step before onCreate runs; onCreate starts every wizard at
     * firstStepValue.
     */
    public final int noStepValue = -1;
    public final int firstStepValue = 1;

    public final int jumpRequestCode = 666;
    public final int nextRequestCode = 99;

    private int actualStep = noStepValue;
    private InputMethodManager inputMethodManager;
    public ModelAction.Acciones action;

    /**
     * True only while onBackPressed runs gotoStep, so gotoStep can tell a backward move from a
     * forward one.
     */
    public boolean goingBack = false;

    /**
     * Passing -1 for both animations means replaceFragment sets no custom animation.
     */
    public Fragment changeFragment(String identificador) {
        return this.replaceFragment(identificador, -1, -1);
    }

    public void configureCustomActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public abstract Fragment createFragment(String identificador);

    /**
     * Reuses a fragment already registered under the tag identificador and asks createFragment for
     * a new one only when none exists. The same string becomes the tag of the new fragment, so the
     * next lookup finds it. This must not run before onCreate, since inputMethodManager is set
     * there.
     */
    public Fragment replaceFragment(String identificador, int prefixAnim, int postfixAnim) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTranstaction = fragmentManager.beginTransaction();

        //si los animation enter exit vienen -1 lo mando sin definir la animacion
        if (prefixAnim != -1 && postfixAnim != -1) {
            fragmentTranstaction.setCustomAnimations(prefixAnim, postfixAnim);
        }

        Fragment menuFragment = fragmentManager.findFragmentByTag(identificador);

        if (menuFragment == null) {
            menuFragment = createFragment(identificador);
        }
        fragmentTranstaction.replace(R.id.frameContainer, menuFragment, identificador);

        // commitAllowingStateLoss does not throw when the activity state is already saved, but
        // this change can then be lost if the activity is recreated.
        fragmentTranstaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();

        // Closes the soft keyboard so that a field from the old step does not keep it open over
        // the new one.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        return menuFragment;
    }

    public void exitActivity() {
        try {
            // With no action set, BASE_SCREEN_ACTION is used. Any NullPointerException raised
            // while choosing falls back to the core exit below.
            if (action == null) {
                action = ModelAction.Acciones.BASE_SCREEN_ACTION;
            }

            // only the first constant of Acciones ends the session
            if (action.ordinal() != 0) {
                CoreIntegrator.getCoreIntegration().home(this, true, 0);
            } else {
                CoreUtils.registrarEvento("Sesion_Expirada");
                CoreIntegrator.getCoreIntegration().exit(this);
            }
        } catch (java.lang.NullPointerException e) {
            CoreIntegrator.getCoreIntegration().exit(this);
        }
    }

    public int getLayoutId() {
        return R.layout.activity_configuracionnotificacionesbase;
    }

    /**
     * @return the actualStep
     */
    public int getActualStep() {
        return actualStep;
    }

    public void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void onBackPressed() {
        // The step is moved back before it is tested. A previous step of 0 leaves the wizard:
        // finishWizard runs first, then the normal back handling. Any other value is shown with
        // goingBack raised.
        setActualStep(getPreviousStep());

        if (getActualStep() == 0) {
            finishWizard();
            super.onBackPressed();
        } else {
            goingBack = true;
            gotoStep();
            goingBack = false;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        // Kept for replaceFragment, which hides the keyboard on every step change.
        this.inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // Set before onPostCreate, so that restoreState there can overwrite the first step with
        // the saved one.
        setActualStep(firstStepValue);

        configureCustomActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Overrides the BaseActivity handler, which finishes the activity on home. Here home steps
        // back like the back key, and every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // Runs on every resume, not only the first, so gotoStep shows the current step again each
        // time the activity comes back to the foreground.
        gotoStep();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        saveState(outState);
    }

    @Override
    public void pulsadoJump() {
        // Jump and next differ only in which abstract getter supplies the new step.
        setActualStep(getJumpStep());
        gotoStep();
    }

    @Override
    public void pulsadoNext() {
        setActualStep(getNextStep());
        gotoStep();
    }

    @Override
    public void pulsadoPrevious() {
        this.onBackPressed();
    }

    /**
     * @param actualStep the actualStep to set
     */
    public void setActualStep(int actualStep) {
        this.actualStep = actualStep;
    }

    public void showActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    public abstract void finishWizard();

    public abstract void gotoStep();

    public abstract int getNextStep();

    public abstract int getPreviousStep();

    public abstract int getJumpStep();

    public abstract void restoreState(Bundle objectBundle);

    public abstract void saveState(Bundle outState);
}
