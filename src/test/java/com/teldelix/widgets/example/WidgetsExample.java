/*
 * Builds a vertical, scrolling screen inside a Robolectric activity and puts the PIN keyboard, the
 * phone input and the amount slider on it. It then drives each widget in turn, printing what its
 * listener reports and, for the slider, what its three labels show at the end. All three widgets
 * are built from one themed context and share one layout. Each widget's listener is attached
 * before that widget is touched, so no tap or typing goes unreported.
 */
package com.teldelix.widgets.example;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import android.widget.TextView;

import com.teldelix.widgets.components.inputPhoneViewWrapper.InputPhonePrefixesWrapperView;
import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView;
import com.teldelix.widgets.components.slider.SliderAmountSelector;
import com.teldelix.widgetsdemo.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.braroto.AppUnderTest.tap;
import static com.braroto.AppUnderTest.type;

/**
 * Example of the widgets library: puts a PIN keyboard, a phone input with prefix and an amount
 * slider in an Activity, drives them as a user would (taps through the Activity's window: the PIN
 * keys, the phone field typed into, the slider's bar and its minus and plus) and prints what they report.
 * Run: mvn -o -q test -Dtest=WidgetsExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WidgetsExample {

    @Test
    public void run() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The widgets are built from this wrapper, so they resolve their attributes from the
        // Material Components light theme.
        Context context = new ContextThemeWrapper(activity,
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LinearLayout screen = new LinearLayout(context);
        screen.setOrientation(LinearLayout.VERTICAL);
        // The column sits in a ScrollView so the three stacked widgets can be taller than the
        // window and still be laid out.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(screen);
        activity.setContentView(scroll);

        PinKeyboardWrapperView keyboard = new PinKeyboardWrapperView(context);
        InputPhonePrefixesWrapperView phone = new InputPhonePrefixesWrapperView(context);
        SliderAmountSelector slider = new SliderAmountSelector(context);
        screen.addView(keyboard);
        screen.addView(phone);
        screen.addView(slider);

        keyboard.setOnCompleteListener((pin, complete) ->
                System.out.println("PIN keyboard reports pin " + pin + ", complete " + complete));
        // Four key views are tapped in this order; the pin and the complete flag printed are
        // whatever the keyboard builds from them.
        for (int key : new int[] {R.id.ibPinKey01, R.id.ibPinKey09, R.id.ibPinKey08, R.id.ibPinKey07}) {
            tap(keyboard.findViewById(key));
        }

        phone.setOnPhoneChanged((text, prefix, valid) -> {
            System.out.println("Phone input reports +" + prefix + " " + text + ", valid " + valid);
            // The callback's type wants a kotlin.Unit result, the Java form of a Kotlin function
            // that returns nothing.
            return Unit.INSTANCE;
        });
        type(phone.findViewById(R.id.etPhoneNumber), "612345678");

        // The suffix and the three amounts are set before the listener and before any tap, so
        // every tap acts on this configuration.
        slider.setCurrencyAmount(" €");
        slider.setStartAmount(100);
        slider.setGapAmount(50);
        slider.setEndAmount(1000);
        slider.setOnSliderValueChanged(amount -> System.out.println("Slider reports " + amount));
        // Order matters for what is printed: the bar is tapped first, then plus once and minus
        // twice.
        tap(slider.findViewById(R.id.progressAmountSlider));
        tap(slider.findViewById(R.id.moreButtonAmountSlider));
        tap(slider.findViewById(R.id.lessButtonAmountSlider));
        tap(slider.findViewById(R.id.lessButtonAmountSlider));
        // Reads the labels only after every tap has been made; the casts fail if those ids ever
        // name views that are not TextViews.
        System.out.println("Slider shows " + ((TextView) slider.findViewById(R.id.currentAmountView)).getText()
                + " (from " + ((TextView) slider.findViewById(R.id.startAmountView)).getText()
                + " to " + ((TextView) slider.findViewById(R.id.endAmountView)).getText() + ")");
    }
}
