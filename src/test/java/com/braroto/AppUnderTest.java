package com.braroto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Spinner;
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
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;
import com.zenrivan.BuzonIntegrator;

import es.nomasystems.util.KeyManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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
        return texts(view, false);
    }

    /** The texts of the views that are visible at or below this one (as {@link #texts}): what a person reads. */
    public static String shownTexts(View view) {
        return texts(view, true);
    }

    private static String texts(View view, boolean visibleOnly) {
        if (visibleOnly && view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " | ";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i), visibleOnly));
        }
        return all.toString();
    }

    /** Taps the view showing the text (a tap goes to the view around it that takes it). */
    public static void press(View root, String text) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> (found[0] = withText(root, text)) != null);
        tap(found[0]);
    }

    /**
     * Taps the view as a finger does: a down and an up touch event at its centre, through the
     * window that shows it, after scrolling it into sight as a person would. A view that is not
     * shown or has no size fails; one that lies under another gives the tap to that other.
     */
    public static void tap(View view) throws InterruptedException {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** Taps the view at that point of it (from its top left), as {@link #tap(View)} taps its centre. */
    public static void tap(View view, float pointX, float pointY) throws InterruptedException {
        try {
            waitFor(() -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        } catch (AssertionError notThere) {
            throw new AssertionError("not shown or no size: " + view + " " + view.getWidth() + "x" + view.getHeight());
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // still below the window's bottom (a list taller than the window): the list scrolls on
        int centre = at[1] + (int) pointY;
        int below = centre < window.getHeight() ? 0 : centre - window.getHeight() / 2;
        for (View list = view; below > 0 && list.getParent() instanceof View; list = (View) list.getParent()) {
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, below);
                shadowOf(Looper.getMainLooper()).idle();
                view.getLocationInWindow(at);
                below = 0;
            }
        }
        float x = at[0] + pointX;
        float y = at[1] + pointY;
        if (x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) {
            throw new AssertionError(view + " lies outside its window at " + x + "," + y);
        }
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // a list's item is clicked once its pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /** Opens the screen's drawer by its toolbar button and taps the drawer's item, as a person does. */
    public static void tapDrawerItem(Activity screen, int item) throws InterruptedException {
        NavigationView drawer = openDrawer(screen);
        press(drawer, drawer.getMenu().findItem(item).getTitle().toString());
    }

    /** Opens the spinner by a tap, then taps its item that shows the text. */
    public static void choose(Spinner spinner, String text) throws InterruptedException {
        waitFor(() -> spinner.getAdapter() != null);
        tap(spinner);
        press(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    /** Taps the field, then types the text into it; a field that the tap does not focus fails. */
    public static void type(View field, CharSequence text) throws InterruptedException {
        tap(field);
        if (!field.isFocused()) {
            throw new AssertionError("the tap did not focus " + field);
        }
        ((TextView) field).setText(text);
    }

    /** The view, at or below this one, that shows the text. */
    public static View withText(View view, String text) {
        return find(view, shown -> shown instanceof TextView && text.contentEquals(((TextView) shown).getText()));
    }

    /** The first view, at or below this one, that is the one wanted. */
    public static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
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

    /** Opens the screen's drawer by its toolbar button, as a person does; the drawer, once it has slid in. */
    public static NavigationView openDrawer(Activity screen) throws InterruptedException {
        String open = screen.getString(R.string.navigation_drawer_open);
        tap(find(screen.findViewById(R.id.toolbar), view -> open.contentEquals(String.valueOf(view.getContentDescription()))));
        // the drawer slides as the window draws its frames: a second of them, as the device draws
        View window = screen.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(new Canvas(frame));
        }
        return screen.findViewById(R.id.navView);
    }
}
