package com.braroto.trusteer_library;

import static com.braroto.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.braroto.AppUnderTest;
import com.braroto.login.EnterpriseLoginJobTest;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.braroto.trusteer_library.wrapper.TrusteerWrapper;

import es.nomasystems.util.KeyManager;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.bank.BankServer;
import stubs.bank.BankState;

/**
 * Trusteer's risk data in the login. The app never starts the SDK (nothing calls initSdK and no
 * integration is set), so its logins send no pinpoint; here the SDK stand-in is started from the
 * wrapper's own entry, with the integration an app would give, and the enterprise login, whose
 * view model always asks the wrapper, carries what it gives.
 */
@RunWith(RobolectricTestRunner.class)
public class TrusteerLoginJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    @Test
    public void theLoginCarriesTheSdksPinpointAndDeviceData() throws Exception {
        BankState.Customer company = bank.state().customerByAlias(BankState.ENTERPRISE_USER);
        TrusteerLibraryIntegrator.setTrusteerIntegration(new TrusteerLibraryIntegrationInterface() {
            @Override public String getClientNumber() { return company.id; }
            @Override public String getVendorID() { return "braroto"; }
            @Override public String getClientID() { return "bm"; }
            @Override public String getClientKey() { return "bm-key"; }
        });
        try {
            assertTrue(TrusteerWrapper.getInstance().initSdK(RuntimeEnvironment.getApplication()));
            LoginCardActivity login = EnterpriseLoginJobTest.logIn(bank, BankState.ENTERPRISE_PIN, false);

            waitFor(login::isFinishing);
            BankServer.LoggedRequest sent = bank.requestLog().stream()
                    .filter(r -> "EmpresaIdentificacion".equals(r.command)).findFirst().get();
            assertEquals("login", sent.params.get("TRUSTEER_PINPOINT_EVENT_SEND"));
            assertNotNull(sent.params.get("TRUSTEER_PINPOINT_EVENT_ID"));
            Map<?, ?> device = (Map<?, ?>) sent.params.get("DEVICE_INFO");
            assertEquals(TrusteerWrapper.generate_hash(company.id), device.get("TAS_PUID"));
            assertEquals(TrusteerWrapper.getInstance().getProperties().getDeviceKey(), device.get("TAS_DEVICE_KEY"));
            assertEquals(KeyManager.getInstance().getCookie(), TrusteerWrapper.getInstance().getSessionCookie());
        } finally {
            TrusteerWrapper.getInstance().termSdK();
            TrusteerLibraryIntegrator.setTrusteerIntegration(null);
        }
    }
}
