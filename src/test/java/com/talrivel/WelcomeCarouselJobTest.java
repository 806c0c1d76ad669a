/*
 * Opens the welcome carousel with OnBoardingGdprActivityAction from a logged-in overview and
 * builds it from the intent that the action started. In the first test the welcome page leads to
 * GdprActivity, which is driven to save. Its result is handed back to the carousel by hand, and
 * then the bank's carousel answers, the consent and the final page are checked. In the second
 * test, with a phone to confirm, the bank receives N for TELEFONO while the consent step is
 * started.
 */
package com.talrivel;

import static com.braroto.AppUnderTest.press;
import static com.braroto.AppUnderTest.started;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.withText;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.braroto.AppUnderTest;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.login.LoginJobTest;
import com.talrivel.gdpr.GdprActivity;
import com.talrivel.gdpr.OnBoardingGdprActivity;
import com.talrivel.gdpr.OnBoardingGdprActivityAction;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;


/**
 * The welcome carousel: nothing in the app opens it, so it opens through its action once
 * logged in, as a screen would; the bank names its steps (here the GDPR consents not given), the
 * consent screen is its middle page, and the bank keeps the step's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeCarouselJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    @Test
    public void theCarouselPagesThroughTheGdprStepAndTheBankKeepsTheAnswer() throws Exception {
        OverviewActivity overview = LoginJobTest.overview(bank);

        // The action only starts an intent; the carousel is then built from that intent so it runs
        // with the extras the action put in.
        new OnBoardingGdprActivityAction(overview).execute();
        ActivityController<OnBoardingGdprActivity> screen =
                Robolectric.buildActivity(OnBoardingGdprActivity.class, started(OnBoardingGdprActivity.class)).setup();
        OnBoardingGdprActivity carousel = screen.get();
        View root = carousel.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Revisa tus datos de contacto y tus permisos"));
        press(root, "Continuar");

        Intent consentStep = started(GdprActivity.class);
        // The consent step must carry the consent ids that the bank named, as one comma-separated
        // string.
        assertEquals("PUB_SMS,PERFILADO", consentStep.getStringExtra("INDICADORES_PUBLICIDAD"));
        GdprActivity gdpr = Robolectric.buildActivity(GdprActivity.class, consentStep).setup().get();
        View page = gdpr.getWindow().getDecorView();
        press(page, gdpr.getString(R.string.gdpr_configurar));
        waitFor(() -> withText(page, "Ofertas por SMS") != null);
        tap(withText(page, "Ofertas por SMS"));
        press(page, gdpr.getString(R.string.btn_update_app));
        press(page, gdpr.getString(R.string.gdpr_no_aceptar));
        press(page, gdpr.getString(R.string.gdpr_guardar));
        // GdprActivity must have finished before its result code and result intent are read.
        waitFor(gdpr::isFinishing);

        // The two activities were built separately, so the result is delivered by hand between
        // pause and resume, with the intent that started the step as the request.
        screen.pause();
        shadowOf(carousel).receiveResult(consentStep, shadowOf(gdpr).getResultCode(), shadowOf(gdpr).getResultIntent());
        screen.resume();
        Map<String, String> answers = bank.state().customers.get(0).carouselAnswers;
        waitFor(() -> answers.containsKey("GDPR"));
        // The whole answers map must be exactly these two entries: S for GDPR, and the tag naming
        // the welcome carousel.
        assertEquals(Map.of("GDPR", "S", "GDPR_TAG", "CARRUSEL_BIENVENIDA"), answers);
        // The consent at index 1 must now be held as given.
        assertEquals(true, bank.state().customers.get(0).consents.get(1).given);

        // The last page is the fragment tagged ONBOARDINGGDPR_FINAL, which must show the success
        // message before Continuar leads to the overview.
        View last = carousel.getSupportFragmentManager().findFragmentByTag("ONBOARDINGGDPR_FINAL").getView();
        waitFor(() -> texts(last).contains(carousel.getString(R.string.carrusel_final_gdpr_ok)));
        press(last, "Continuar");
        started(OverviewActivity.class);
    }

    @Test
    public void thePhoneStepWithNoScreenInTheAppIsAnsweredAtOnceAndTheConsentStepFollows() throws Exception {
        // Set before logging in, so the bank includes the phone step in the carousel.
        bank.state().customers.get(0).phoneToConfirm = true;
        OverviewActivity overview = LoginJobTest.overview(bank);

        new OnBoardingGdprActivityAction(overview).execute();
        OnBoardingGdprActivity carousel = Robolectric.buildActivity(OnBoardingGdprActivity.class, started(OnBoardingGdprActivity.class)).setup().get();
        View root = carousel.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Revisa tus datos de contacto y tus permisos"));
        press(root, "Continuar");

        started(GdprActivity.class);
        // N for TELEFONO shows that the phone step was answered without any screen.
        waitFor(() -> "N".equals(bank.state().customers.get(0).carouselAnswers.get("TELEFONO")));
    }
}
