/*
 * Robolectric tests of DateUtil.differenceToLimitDate, which takes an activity and a UTC timestamp
 * and returns the deadline text: a days-left phrase for near deadlines and an empty string for far
 * or past ones, while an unparsable date throws ParseException.
 */
package com.zenrivan.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** The deadline a pending documentation or signature request shows in the mailbox list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds a UTC timestamp the given number of hours from now; negative hours give a time in the
     * past.
     */
    private static String inHours(long hours) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + hours * 3600_000L));
    }

    @Test
    public void deadlineShowsDaysLeftOnlyFromOneToFiveDays() throws ParseException {
        // Two extra hours keep each case above the whole-day mark while the test runs, so 74 hours
        // reads "Quedan 3 días" and 26 hours reads "Queda 1 día".
        assertEquals("Quedan 3 días", DateUtil.differenceToLimitDate(activity, inHours(3 * 24 + 2)));
        assertEquals("Queda 1 día", DateUtil.differenceToLimitDate(activity, inHours(24 + 2)));
        assertEquals("", DateUtil.differenceToLimitDate(activity, inHours(10 * 24)));
        assertEquals("", DateUtil.differenceToLimitDate(activity, inHours(-5)));
    }

    @Test(expected = ParseException.class)
    public void anUnreadableDateReachesTheCaller() throws ParseException {
        DateUtil.differenceToLimitDate(activity, "mañana");
    }
}
