/*
 * Calls the private customer's login data sources directly, with no screens. Before each test a
 * BankServer is started, StandInNetwork is installed against its base URL with the seed licence
 * and shared value stored, and KeyManager is cleared; after each test both the server and the
 * network are stopped. login runs the device challenge through RemoteDataSource, then sends an
 * IdentificationRequestParticular through RemoteDataSourceParticular, blocking on each suspend
 * call with runBlocking. The plain Application in @Config keeps the app's own application class
 * from running.
 */
package com.braroto.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braroto.abancanetwork.StandInNetwork;
import com.braroto.abancanetwork.vo.InicioSesionVO;
import com.braroto.login.data.RemoteDataSource;
import com.braroto.login.data.particular.remote.RemoteDataSourceParticular;
import com.braroto.login.domain.DeviceInfo;
import com.braroto.login.domain.particular.model.IdentificationParticular;
import com.braroto.login.domain.particular.model.IdentificationRequestParticular;
import com.elroro.core.Result;

import java.util.Collections;

import es.nomasystems.util.KeyManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.bank.BankServer;
import stubs.bank.BankState;

/** A private customer's login: the device challenge, then "Identificacion" with the PIN. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginIdentificacionTest {

    private BankServer bank;

    @Before
    public void setUp() throws Exception {
        bank = new BankServer();
        bank.start(0);
        StandInNetwork network = StandInNetwork.install(bank.baseUrl());
        network.persistenceStoreForm("NLICENCIA", BankState.SEED_NLICENCIA);
        network.persistenceStoreForm("SHARED", BankState.SEED_SHARED);
        // KeyManager is a shared instance, so it is cleared for each test.
        KeyManager.getInstance().clear();
    }

    @After
    public void tearDown() {
        bank.stop();
        StandInNetwork.uninstall();
    }

    private Result<?> login(String pin) throws InterruptedException {
        InicioSesionVO device = new InicioSesionVO(BankState.SEED_NLICENCIA, BankState.SEED_SHARED, BankState.SEED_NACTIVA);
        // The lambda receives the coroutine's continuation and passes it on to doChallenge, which
        // is how Java code calls a suspend function.
        Result<?> challenge = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new RemoteDataSource().doChallenge(device, pin, continuation));
        // A failed challenge stops the test here with the result in the message, so a later login
        // error is never mistaken for a challenge failure.
        assertTrue("challenge: " + challenge, challenge instanceof Result.Response);

        DeviceInfo deviceInfo = new DeviceInfo("device-1", "11.1.0", "15", "Google", "1999808");
        // Only the PIN varies between the tests; the other fields are fixed values that the
        // right-PIN test shows the bank accepts.
        IdentificationRequestParticular request = new IdentificationRequestParticular(pin, false, null, null, null,
                null, null, deviceInfo, "MOBILE_NETWORK", "S", "2", "push-token", "asf_pt_bm_fcm",
                Collections.singletonList("urn:bm:message"), "PIN_ACCESS", "TRUE", null);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new RemoteDataSourceParticular().executeLogin(request, continuation));
    }

    @Test
    public void rightPinLogsInWithTheCustomersCards() throws Exception {
        Result<?> result = login(BankState.SEED_PIN);

        assertTrue("login: " + result, result instanceof Result.Response);
        IdentificationParticular identification = (IdentificationParticular) ((Result.Response<?>) result).getData();
        // The client id and a non-empty card map both come from the bank's seeded customer.
        assertEquals("0000123", identification.getClientId());
        assertFalse(identification.getCardsMap().isEmpty());
    }

    @Test
    public void wrongPinIsAnError() throws Exception {
        Result<?> result = login("000000");

        assertTrue("login: " + result, result instanceof Result.Error);
    }
}
