package com.braroto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braroto.abancanetwork.utils.URLManager;
import com.braroto.features.start.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.koin.core.context.ContextFunctionsKt;

import stubs.device.AndroidKeyStoreStandIn;

import stubs.bank.BankServer;

/**
 * The start: the bank stand-in on localhost, then StartActivity launched as the launcher does,
 * with the app's own Application from the manifest. Follows the screens the app opens, prints the
 * one reached (activity and visible texts) and saves a screenshot as target/start-screen.png.
 * Run: mvn -o -q test -Dtest=StartApp   (-Dbank.port=N picks the stand-in's port)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        // These steps run before the first activity is built, in the same order the Bank rule in
        // AppUnderTest uses.
        AndroidKeyStoreStandIn.install();
        AppUnderTest.startContentProviders();
        BankServer bank = new BankServer();
        bank.start(Integer.getInteger("bank.port", 0));
        System.setProperty(URLManager.BASE_URL_PROPERTY, bank.baseUrl());
        try {
            Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
            for (int hops = 0; hops < 5; hops++) {
                Intent next = waitForNextScreen();
                if (next == null) {
                    break;
                }
                // The intent names the class, which is loaded by name and built with the intent
                // itself so its extras reach the screen. A class that is not an Activity throws
                // ClassCastException here.
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen reached: " + screen.getClass().getName());
            printTexts(screen.getWindow().getDecorView());
            File shot = new File("target/start-screen.png");
            save(screen.getWindow().getDecorView(), shot);
            System.out.println("Screenshot: " + shot.getPath());
        } finally {
            bank.stop();
            ContextFunctionsKt.stopKoin();
        }
    }

    /** The next screen started, giving background calls to the bank a few seconds to answer. */
    private static Intent waitForNextScreen() throws InterruptedException {
        // Tries up to 50 times, 100 ms apart, which is about 5 s. A null result means no screen
        // started, and it ends the hop loop.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        // The bitmap is at least 1x1 because createBitmap throws on a zero width or height, as it
        // would for a window that has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
