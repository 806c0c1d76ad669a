/*
 * Shows each widget as the content view of a plain AppCompatActivity and exercises it through taps
 * and typing. The tests cover PIN keyboard filling and completion, its delete key, phone
 * validation with the prefix, locale-grouped amounts, slider limits and steps, and country list
 * filtering. Controls are built from a Material Components theme wrapper around the activity. The
 * tests run on SDK 35 with a plain Application rather than the app's.
 */
package com.teldelix.widgets;

import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.teldelix.widgets.components.activities.searchable.CountryListActivity;
import com.teldelix.widgets.components.inputPhoneViewWrapper.CountryPrefixVO;
import com.teldelix.widgets.components.inputPhoneViewWrapper.CountryPrefixWrapperVO;
import static com.braroto.AppUnderTest.tap;
import static com.braroto.AppUnderTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.teldelix.widgets.components.inputPhoneViewWrapper.InputPhonePrefixesWrapperView;
import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView;
import com.teldelix.widgets.components.slider.SliderAmountSelector;
import com.teldelix.widgets.utils.WidgetsUtilsKt;
import com.teldelix.widgetsdemo.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The controls' own rules that the app's jobs rest on, the controls shown in an Activity's window and tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WidgetsRulesTest {

    /**
     * Material components require a MaterialComponents theme, so controls are built from this
     * wrapper and not from the bare activity.
     */
    private Context context;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // setup() resumes the activity so that content set on it sits in a live window.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        context = new ContextThemeWrapper(activity,
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    }

    /** The control as the Activity's content. */
    private <T extends View> T shown(T control) {
        // Setting the control as content puts it in the window, so isShown and sizes can be
        // checked.
        activity.setContentView(control);
        return control;
    }

    private static void press(PinKeyboardWrapperView keyboard, int keyId) throws InterruptedException {
        tap(keyboard.findViewById(keyId));
    }

    /** The places of the PIN entry that show a typed digit (each place shown, with a size). */
    private static int filledPlaces(PinKeyboardWrapperView keyboard) {
        // Counts enabled circles as filled; every place must also be shown, have a width and have
        // a background, or the assertion fails mid-count.
        int filled = 0;
        for (int i = 0; i < keyboard.getPinContainer().getChildCount(); i++) {
            View circle = keyboard.getPinContainer().getChildAt(i).findViewById(R.id.pinElementCircle);
            assertTrue(circle.isShown() && circle.getWidth() > 0 && circle.getBackground() != null);
            filled += circle.isEnabled() ? 1 : 0;
        }
        return filled;
    }

    @Test
    public void pinKeyboardFillsTheContainerAndReportsTheCompletePin() throws InterruptedException {
        PinKeyboardWrapperView keyboard = shown(new PinKeyboardWrapperView(context));
        List<String> reported = new ArrayList<>();
        keyboard.setOnCompleteListener((pin, complete) -> reported.add(pin + " " + complete));

        press(keyboard, R.id.ibPinKey01);
        press(keyboard, R.id.ibPinKey02);
        press(keyboard, R.id.ibPinKey03);
        // Three digits of a four-place PIN report nothing yet.
        assertTrue(reported.isEmpty());
        // one place a digit, side by side, three of them filled
        assertEquals(4, keyboard.getPinContainer().getChildCount());
        assertEquals(3, filledPlaces(keyboard));
        // The second place starting at or after the first one's right edge means they sit side by
        // side without overlap.
        assertTrue(keyboard.getPinContainer().getChildAt(1).getLeft() >= keyboard.getPinContainer().getChildAt(0).getRight());
        press(keyboard, R.id.ibPinKey04);
        press(keyboard, R.id.ibPinKey05);

        // A single report with the four digits and true: the fifth key after completion adds
        // neither a digit nor a report.
        assertEquals(List.of("[1, 2, 3, 4] true"), reported);
    }

    @Test
    public void pinKeyboardDeleteKeyRemovesTheLastDigit() throws InterruptedException {
        PinKeyboardWrapperView keyboard = shown(new PinKeyboardWrapperView(context));
        List<List<Integer>> changes = new ArrayList<>();
        // The listener is a Kotlin function returning Unit; each pin is copied so that every entry
        // keeps the state at that change.
        keyboard.getPinContainer().setOnPinChanged(pin -> {
            changes.add(new ArrayList<>(pin));
            return Unit.INSTANCE;
        });

        press(keyboard, R.id.ibPinKey07);
        press(keyboard, R.id.ibPinKey08);
        // the delete key the keyboard shows by default, its icon
        press(keyboard, R.id.ibImagePinKeyBack);

        // After 7, 8 and delete, the last change is [7] and one place stays filled.
        assertEquals(List.of(7), changes.get(changes.size() - 1));
        assertEquals(1, filledPlaces(keyboard));
    }

    @Test
    public void phoneInputValidatesTheNumberWithItsPrefix() throws InterruptedException {
        InputPhonePrefixesWrapperView phone = shown(new InputPhonePrefixesWrapperView(context));
        List<String> reported = new ArrayList<>();
        phone.setOnPhoneChanged((text, prefix, valid) -> {
            reported.add(prefix + " " + text + " " + valid);
            return Unit.INSTANCE;
        });
        EditText editText = phone.findViewById(R.id.etPhoneNumber);

        type(editText, "612345678");
        type(editText, "12345");

        // Prefix 34 is used for both; a nine-digit number is valid and five digits are not, and
        // the second text replaces the first.
        assertEquals(List.of("34 612345678 true", "34 12345 false"), reported);
        // the prefix shows before the number
        assertEquals("+34", String.valueOf(((com.google.android.material.textfield.TextInputLayout)
                phone.findViewById(R.id.tilPhoneNumber)).getPrefixTextView().getText()));
        assertTrue(((com.google.android.material.textfield.TextInputLayout) phone.findViewById(R.id.tilPhoneNumber)).getPrefixTextView().isShown());
    }

    @Test
    public void amountsAreFormattedWithGroupingOfTheLocale() {
        // With a null locale the grouping is a dot, 12.000; with Locale.US it is a comma, 12,000.
        assertEquals("12.000", WidgetsUtilsKt.formatAmount(12000, null));
        assertEquals("12,000", WidgetsUtilsKt.formatAmount(12000, java.util.Locale.US));
    }

    @Test
    public void amountSliderStaysWithinItsLimitsInStepsOfTheGap() throws InterruptedException {
        SliderAmountSelector slider = shown(new SliderAmountSelector(context));
        slider.setStartAmount(100);
        slider.setEndAmount(1000);
        slider.setGapAmount(100);
        slider.setEndAmount(1000);
        AppCompatSeekBar seekBar = slider.findViewById(R.id.progressAmountSlider);

        // From 100 to 1000 in gaps of 100 there are (1000 - 100) / 100 = 9 steps, so the maximum
        // is 9.
        assertEquals(9, seekBar.getMax());
        seekBar.setProgress(50);
        // SeekBar clamps 50 to its maximum of 9.
        assertEquals(9, seekBar.getProgress());
        tap(slider.findViewById(R.id.moreButtonAmountSlider));
        // The more button at the top leaves the progress at 9.
        assertEquals(9, seekBar.getProgress());
        tap(slider.findViewById(R.id.lessButtonAmountSlider));
        // The less button takes one step down to 8, that is 100 + 8 * 100 = 900.
        assertEquals(8, seekBar.getProgress());
        assertFalse(seekBar.getProgress() < 0);
    }

    @Test
    public void countryListFiltersByNamePrefix() {
        CountryPrefixVO spain = new CountryPrefixVO("ES", null, "España", "+34", null);
        CountryPrefixVO portugal = new CountryPrefixVO("PT", null, "Portugal", "+351", null);
        // The list and the selected country travel to the screen as one wrapper extra.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CountryListActivity.class)
                .putExtra(CountryListActivity.DATA_COUNTRY, new CountryPrefixWrapperVO(List.of(spain, portugal), spain));
        CountryListActivity activity = Robolectric.buildActivity(CountryListActivity.class, intent).setup().get();
        EditText search = activity.findViewById(R.id.etSearchBox);
        RecyclerView list = activity.findViewById(R.id.rvAccountCard);

        search.setText("esp");
        // "esp" keeps only España, so the match ignores case; clearing the search brings both
        // countries back.
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("");
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
