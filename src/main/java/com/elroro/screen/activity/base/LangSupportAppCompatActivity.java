/*
 * Picks the app theme from the accessibility contrast setting at creation and wraps the AppCompat
 * delegate in a BaseContextWrappingDelegate.
 */
package com.elroro.screen.activity.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.BaseContextWrappingDelegate;

import com.elroro.R;
import com.teldelix.widgets.utils.AccessibilityUtils;

public class LangSupportAppCompatActivity extends AppCompatActivity {
    private AppCompatDelegate baseContextWrappingDelegate;
    /**
     * Never set to true in this class, so setAppTheme here always picks a NoActionBar style.
     */
    private boolean hasActionBar = false;
    private boolean isContrast = false;

    private void setAppTheme(boolean isContrast) {
        if (isContrast) {
            if (hasActionBar) {
                setTheme(R.style.BrarotoContrast);
            } else {
                setTheme(R.style.BrarotoContrast_NoActionBar);
            }

        } else {
            if (hasActionBar) {
                setTheme(R.style.Braroto);
            } else {
                setTheme(R.style.Braroto_NoActionBar);
            }

        }
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Created lazily on the first call and cached, so every later call returns the same
        // wrapper around the delegate from super.
        if (baseContextWrappingDelegate == null) {
            baseContextWrappingDelegate = new BaseContextWrappingDelegate(super.getDelegate());
        }
        return baseContextWrappingDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccessibilityUtils accessibilityUtils = AccessibilityUtils.INSTANCE;
        // The contrast result chooses between the contrast and the regular theme families.
        isContrast = accessibilityUtils.checkIfContrast(this);
        setAppTheme(isContrast);
    }

}
