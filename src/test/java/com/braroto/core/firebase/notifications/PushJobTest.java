package com.braroto.core.firebase.notifications;

import static com.braroto.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.webkit.WebView;

import com.braroto.AppUnderTest;
import com.braroto.provision.ProvisionJobTest;
import com.elroro.screen.activity.NotificationActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** A push message on a provisioned device: posted as a notification, tapped, landing on its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    @Before
    public void setUp() throws Exception {
        Activity provisioning = ProvisionJobTest.provision(bank, null);
        // Waits for provisioning to finish, so every message reaches a device that is already
        // provisioned.
        waitFor(provisioning::isFinishing);
    }

    /** The message as Firebase hands it to the app's service. */
    private static void receive(Map<String, String> data) {
        // A new service instance is built for each message, and only onMessageReceived is called
        // on it, with the sender string given to the builder.
        Robolectric.buildService(MessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("bank@fcm.googleapis.com").setData(data).build());
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Taps the notification posted last. */
    private static Activity tap() {
        // Takes entry 0 of the shadow's list. Each test sends one message, so that is the only
        // notification.
        Notification posted = shadowOf(notifications()).getAllNotifications().get(0);
        return Robolectric.buildActivity(NotificationActivity.class,
                shadowOf(posted.contentIntent).getSavedIntent()).setup().get();
    }

    private static Map<String, String> message(String type, String ttl) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("title", "Aviso del banco");
        data.put("txt", "Tu tarjeta ya está activa");
        // The timestamp is one hour back, in epoch seconds. With ttl 60 the message expired 3540
        // seconds ago. With 86400 it still has 82800 seconds left.
        data.put("tmstmp", String.valueOf(System.currentTimeMillis() / 1000 - 3600));
        data.put("ttl", ttl);
        data.put("msg_index_id", "msg-7");
        return data;
    }

    @Test
    public void aMessageLandsOnItsScreenAndIsReportedRead() throws Exception {
        receive(message("urn:bm:message", "86400"));
        Activity screen = tap();

        assertTrue(AppUnderTest.texts(screen.getWindow().getDecorView()).contains("Tu tarjeta ya está activa"));
        waitFor(() -> bank.state().pushesRead.equals(Collections.singletonList("msg-7")));
    }

    @Test
    public void anEmbeddedBrowserMessageOpensItsPage() throws Exception {
        Map<String, String> data = message("urn:bm:browser:embedded", "86400");
        data.put("url", bank.baseUrl() + "/ofertas");
        receive(data);
        Activity screen = tap();

        WebView page = findWebView(screen.getWindow().getDecorView());
        assertEquals(bank.baseUrl() + "/ofertas", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void anExpiredMessageIsDropped() {
        receive(message("urn:bm:message", "60"));

        // Checked straight after receive, with no wait: nothing may have been posted.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    private static WebView findWebView(android.view.View view) {
        // Depth-first search in child order. Returns the first WebView found, or null if the tree
        // has none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
