package com.braroto;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Build;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The harness the jobs' tests need: the app's own resources, from the .ap_ that aapt makes, under SDK 35. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest {

    @Test
    public void appResourcesLoadUnderSdk35() {
        Application app = ApplicationProvider.getApplicationContext();
        assertEquals(35, Build.VERSION.SDK_INT);
        assertEquals("Braroto", app.getString(R.string.app_name));
    }
}
