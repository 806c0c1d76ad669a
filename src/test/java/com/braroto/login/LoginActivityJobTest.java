package com.braroto.login;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.started;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.braroto.AppUnderTest;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.login.presentation.activity.LoginActivity;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.braroto.provision.ProvisionJobTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.bank.BankState;

/** The older login screen, which nothing in the app opens, logs in with the PIN too. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    /** After provisioning, which opens the card login, the older screen is opened in its place. */
    @Test
    public void pinButtonThenRightPinOpensTheOverview() throws Exception {
        Activity provisioning = ProvisionJobTest.provision(bank, null);
        waitFor(provisioning::isFinishing);
        started(LoginCardActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        tap(login.findViewById(R.id.ibPin));
        LoginJobTest.typePin(login, BankState.SEED_PIN);

        next(OverviewActivity.class);
    }

    /** An enterprise customer with one contract: its access is logged, then the overview opens. */
    @Test
    public void enterpriseLoginLogsTheContractsAccess() throws Exception {
        EnterpriseLoginJobTest.enterprise(bank, false);
        BankState.Customer company = bank.state().customerByAlias(BankState.ENTERPRISE_USER);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        tap(login.findViewById(R.id.ibPin));
        LoginJobTest.typePin(login, BankState.ENTERPRISE_PIN);

        waitFor(login::isFinishing);
        next(OverviewActivity.class);
        assertEquals(1, company.contracts.get(0).accesses.size());
    }
}
