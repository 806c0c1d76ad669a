/*
 * Checks the rules of PinRecoveryViewModel directly, with no screen. Its provider answers false to
 * both questions, and the other three constructor arguments are null. Each update method gets a
 * digit list that is one short and then one that is complete, and the matching step flag is read
 * from its LiveData value.
 */
package com.braroto.pinrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel;
import com.braroto.pinrecovery.provider.RecoveryPinProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** PIN recovery: each card step lets the customer on only once its digits are complete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PinRecoveryStepRulesTest {

    /**
     * The three nulls are what these tests build the view model with, and the methods called here
     * run with them.
     */
    private final PinRecoveryViewModel viewModel = new PinRecoveryViewModel(new RecoveryPinProvider() {
        @Override public boolean isBrarotoSpain() { return false; }
        @Override public boolean useTrusteer() { return false; }
    }, null, null, null);

    /**
     * A mutable ArrayList copy rather than the fixed-size list Arrays.asList returns.
     */
    private static List<Integer> digits(Integer... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    @Test
    public void eachStepOpensTheNextOnlyWhenComplete() {
        // Complete lengths are 4 last digits, 4 expiry digits, 3 CVV digits and 6 SMS digits; one
        // digit short keeps the next step closed.
        viewModel.updateLastDigits(digits(1, 2, 3));
        assertFalse(viewModel.getEnableStepExpiryDate().getValue());
        viewModel.updateLastDigits(digits(1, 2, 3, 4));
        assertTrue(viewModel.getEnableStepExpiryDate().getValue());

        viewModel.updateExpiryDate(digits(1, 2, 2));
        assertFalse(viewModel.getEnableStepCvv().getValue());
        viewModel.updateExpiryDate(digits(1, 2, 2, 9));
        assertTrue(viewModel.getEnableStepCvv().getValue());

        viewModel.updateCVV(digits(1, 2));
        assertFalse(viewModel.getEnableStepSms().getValue());
        viewModel.updateCVV(digits(1, 2, 3));
        assertTrue(viewModel.getEnableStepSms().getValue());

        viewModel.updateSmsCode(digits(1, 2, 3, 4, 5));
        assertFalse(viewModel.getEnableLaunchRecovery().getValue());
        viewModel.updateSmsCode(digits(1, 2, 3, 4, 5, 6));
        assertTrue(viewModel.getEnableLaunchRecovery().getValue());
    }

    @Test
    public void aProvisionedDeviceStartsAtTheCardsLastDigits() {
        // A provisioned device starts at the card's last digits. One that is not provisioned
        // starts at the alias step, as read from the navigation event's content.
        viewModel.setProvisioned(true);
        viewModel.startPinRecovery();
        assertEquals(PinRecoveryViewModel.STEP_LAST_DIGITS, (int) viewModel.getNavigateToFragment().getValue().peekContent());

        viewModel.setProvisioned(false);
        viewModel.startPinRecovery();
        assertEquals(PinRecoveryViewModel.STEP_ALIAS, (int) viewModel.getNavigateToFragment().getValue().peekContent());
    }
}
