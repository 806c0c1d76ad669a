/*
 * Runs the enterprise customer's login against the bank rule's server by swapping the
 * LoginProvider that Koin hands out. enterprise stores the enterprise device's NACTIVA, NLICENCIA
 * and SHARED forms. It then wraps the app's LoginProviderImpl in a dynamic proxy that answers the
 * login-type and old-data calls itself, and loads a Koin module offering that proxy as the
 * LoginProvider. logIn then builds the start screen and types the PIN on the card login it leads
 * to.
 */
package com.braroto.login;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.braroto.AppUnderTest;
import com.braroto.core.application.libraryintegrations.LoginProviderImpl;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.features.start.StartActivity;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.braroto.login.presentation.model.LoginTypeVO;
import com.braroto.login.provider.LoginProvider;
import com.elroro.CoreIntegrator;

import java.lang.reflect.Proxy;
import java.util.Collections;

import kotlin.jvm.internal.Reflection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.definition.Definitions;
import org.koin.core.module.Module;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.bank.BankServer;
import stubs.bank.BankState;

/**
 * The enterprise customer's login. Koin picks the login screen's view model by the type the
 * LoginProvider gives; the app's own provider says Particular, so here Koin gets one that says
 * Enterprise (and, for a user of the app's old version, hands over that version's user and token).
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseLoginJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    /**
     * The device as the app's old version left it (the enterprise customer's registration), the
     * enterprise login type, then the PIN typed on the login screen the start opens.
     */
    public static LoginCardActivity logIn(BankServer bank, String pin, boolean oldVersionData) throws Exception {
        // enterprise must come before the start screen is built, since the stored forms decide
        // where the start goes and the provider must already be in Koin when the login screen
        // picks its view model.
        enterprise(bank, oldVersionData);
        Robolectric.buildActivity(StartActivity.class).setup();
        return LoginJobTest.typePin(next(LoginCardActivity.class), pin);
    }

    /** The enterprise customer's registration on the device, and Koin told the login type is Enterprise. */
    public static void enterprise(BankServer bank, boolean oldVersionData) {
        // The device is looked up by ENTERPRISE_NACTIVA; its customer also supplies the old token
        // returned below.
        BankState.Device device = bank.state().deviceByNactiva(BankState.ENTERPRISE_NACTIVA);
        CoreIntegrator.getPreferenceProvider().storeForm("NACTIVA", device.nactiva);
        CoreIntegrator.getPreferenceProvider().storeForm("NLICENCIA", device.nlicencia);
        CoreIntegrator.getPreferenceProvider().storeForm("SHARED", device.shared);
        LoginProvider app = new LoginProviderImpl();
        // A one-element array lets the lambda change the flag. Once removeOldDataApp sets it
        // false, hasOldDataFromVersion, getOldUser and getOldToken go from true, user and token to
        // false, null and null.
        boolean[] oldData = {oldVersionData};
        LoginProvider enterprise = (LoginProvider) Proxy.newProxyInstance(LoginProvider.class.getClassLoader(),
                new Class<?>[]{LoginProvider.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLoginType": return LoginTypeVO.Enterprise.INSTANCE;
                        case "hasOldDataFromVersion": return oldData[0];
                        case "getOldUser": return oldData[0] ? BankState.ENTERPRISE_USER : null;
                        case "getOldToken": return oldData[0] ? device.customer.oldToken : null;
                        case "removeOldDataApp": oldData[0] = false; return null;
                        // Every other method is passed through unchanged to the app's own
                        // provider.
                        default: return method.invoke(app, args);
                    }
                });
        // A module with a single definition for LoginProvider whose factory always returns the
        // proxy; the true passed to save forces an override, and loadKoinModules adds the module
        // to the running Koin.
        Module module = new Module(false, true);
        module.getRootScope().save(Definitions.INSTANCE.createSingle(Reflection.getOrCreateKotlinClass(LoginProvider.class),
                null, (scope, parameters) -> enterprise, module.getRootScope(), module.makeOptions(true, false),
                Collections.emptyList()), true);
        ContextFunctionsKt.loadKoinModules(module);
    }

    @Test
    public void theOldVersionsUserMovesToThisAppThenLogsInToItsContract() throws Exception {
        // company is fetched before the login so that the same object can be compared afterwards.
        BankState.Customer company = bank.state().customerByAlias(BankState.ENTERPRISE_USER);
        LoginCardActivity login = logIn(bank, BankState.ENTERPRISE_PIN, true);

        waitFor(login::isFinishing);
        OverviewActivity overview = next(OverviewActivity.class);
        waitFor(() -> texts(overview.getWindow().getDecorView()).contains(company.name));
        // Migration consumed the old token, and the device now has a NACTIVA other than the seeded
        // one, registered to the same customer.
        assertNull(company.oldToken);
        String nactiva = CoreIntegrator.getPreferenceProvider().getForm("NACTIVA");
        assertFalse(BankState.ENTERPRISE_NACTIVA.equals(nactiva));
        assertSame(company, bank.state().deviceByNactiva(nactiva).customer);
    }

    @Test
    public void aWrongPinIsRefused() throws Exception {
        LoginCardActivity login = logIn(bank, "0000", false);

        // The refusal appears as a dialog and the login screen stays open; the bank's last logged
        // request is EmpresaIdentificacion, so the wrong PIN was sent to the enterprise
        // identification.
        waitForDialog("El PIN no es correcto");
        assertFalse(login.isFinishing());
        assertEquals("EmpresaIdentificacion", bank.requestLog().get(bank.requestLog().size() - 1).command);
    }
}
