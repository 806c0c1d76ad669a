package com.braroto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnezo.presentation.OnboardingActivity;
import com.braroto.abancanetwork.utils.NetworkIntegrator;
import com.braroto.abancanetwork.utils.URLManager;
import com.braroto.core.application.GlobalCache;
import com.braroto.login.provider.LiteLoginIntegrator;
import com.braroto.login.provider.LoginIntegrator;
import com.braroto.provision.provider.ProvisionIntegrator;
import com.elroro.CoreIntegrator;
import com.elroro.coreui.errorhandling.ErrorHandlerProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;
import com.zenrivan.BuzonIntegrator;

import es.nomasystems.util.KeyManager;

import java.util.function.BooleanSupplier;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.bank.BankServer;
import stubs.device.AndroidKeyStoreStandIn;

/**
 * For the tests that run the app (its Application, Braroto): the bank stand-in on localhost, the
 * screens the app starts, and the reset after each test. Braroto installs its integrations only
 * where a static holder is empty, and Robolectric keeps statics from one test to the next.
 */
public final class AppUnderTest {

    private AppUnderTest() { }

    /**
     * The bank stand-in as a test rule: started on a free localhost port with the URL setting
     * pointing at it before each test; stopped, and the app reset, after it.
     */
    public static final class Bank extends BankServer implements TestRule {
        @Override
        public Statement apply(Statement test, Description description) {
            return new Statement() {
                @Override
                public void evaluate() throws Throwable {
                    AndroidKeyStoreStandIn.install();
                    AndroidKeyStoreStandIn.forgetKeys();
                    KeyManager.getInstance().clear();
                    startContentProviders();
                    start(0);
                    System.setProperty(URLManager.BASE_URL_PROPERTY, baseUrl());
                    try {
                        test.evaluate();
                    } finally {
                        AppUnderTest.stop(Bank.this);
                    }
                }
            };
        }
    }

    /** Android creates the manifest's content providers as the app starts; Robolectric does not. */
    public static void startContentProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.braroto.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.braroto.com.squareup.picasso");
    }

    public static void stop(BankServer bank) {
        if (bank != null) {
            bank.stop();
        }
        System.clearProperty(URLManager.BASE_URL_PROPERTY);
        ContextFunctionsKt.stopKoin();
        URLManager.setUrlManager(null);
        NetworkIntegrator.setNetworkIntegration(null);
        CoreIntegrator.setCoreIntegration(null);
        LoginIntegrator.INSTANCE = null;
        LiteLoginIntegrator.INSTANCE = null;
        ErrorHandlerProvider.INSTANCE.setINSTANCE(null);
        BuzonIntegrator.setBuzonIntegration(null);
        com.talrivel.GdprIntegrator.setGdprIntegration(null);
        ProvisionIntegrator.instance = null;
        FirebaseApp.clearInstancesForTest();
        // FileProvider keeps each authority's folders, and each test's app has other folders.
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        GlobalCache.getInstance().clearCacheSession();
    }

    /** Runs the main looper until the condition holds, giving the bank some seconds (a loaded machine is slow). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the app did not get there in 15 s");
    }

    /** The texts a view shows, in order, each followed by " | ". */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " | ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Clicks the view showing the text (or the nearest one around it that takes clicks). */
    public static void press(View root, String text) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> (found[0] = withText(root, text)) != null);
        View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The view, at or below this one, that shows the text. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for a dialog showing the text, as the app shows the bank's errors. */
    public static void waitForDialog(String text) throws InterruptedException {
        StringBuilder shown = new StringBuilder();
        try {
            waitFor(() -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                shown.setLength(0);
                shown.append(dialog == null ? "no dialog" : texts(dialog.getWindow().getDecorView()));
                return dialog != null && dialog.isShowing() && shown.toString().contains(text);
            });
        } catch (AssertionError notShown) {
            throw new AssertionError("dialog \"" + text + "\" not shown; last dialog: " + shown);
        }
    }

    /** The next screen the app starts, set up as Android would. */
    public static <T extends Activity> T next(Class<T> expected) throws InterruptedException {
        return Robolectric.buildActivity(expected, started(expected)).setup().get();
    }

    /**
     * Waits for the app to start the next screen, which must be the one expected. The onboarding
     * that the overview opens on a first login, once its data is in, is passed over.
     */
    public static Intent started(Class<? extends Activity> expected) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && (expected == OnboardingActivity.class || started[0].getComponent() == null
                        || !OnboardingActivity.class.getName().equals(started[0].getComponent().getClassName())));
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
