/*
 * Logs in to the overview through LoginJobTest.overview. It then runs CallMeBackModelAction
 * directly with product SEGUROS, action LLAMAR and one parameter. The listener puts either the
 * result or the error text into a one-slot array, which the test polls. The test then checks what
 * the bank kept for the first customer and the phone number in its reply.
 */
package com.elroro.core;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;

import com.braroto.AppUnderTest;
import com.braroto.abancanetwork.model.ModelAction;
import com.braroto.login.LoginJobTest;
import com.elroro.core.modelaction.CallMeBackModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.vo.CallMeBackResponseVO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Hashtable;


/**
 * Call me back: no screen of the app asks it, so the request goes as a screen would send it,
 * once logged in: CallMeBack with the product, the action and its parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class CallMeBackJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    @Test
    public void aCallMeBackRequestIsKeptByTheBank() throws Exception {
        LoginJobTest.overview(bank);

        // A one-element array lets the anonymous listener store its answer, because the listener
        // can only capture effectively final locals.
        Object[] answer = new Object[1];
        Hashtable<String, Object> parametros = new Hashtable<>();
        parametros.put("CODIGO_OPERACION", "SEGURO_HOGAR");
        new CallMeBackModelAction("SEGUROS", "LLAMAR", parametros, new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onSuccessProcessData(Object result) {
                answer[0] = result;
            }

            @Override
            public void onErrorProcessData(String title, String text, Hashtable pantalla, ModelAction.Acciones action) {
                // On error the text is stored, so the cast to CallMeBackResponseVO below fails at
                // once instead of the wait hanging on a null.
                answer[0] = text;
            }
        }).execute();

        waitFor(() -> answer[0] != null);
        Hashtable<?, ?> reply = ((CallMeBackResponseVO) answer[0]).getRespuesta();
        // The first call-back kept for the first customer; PRODUCTO and the nested PARAMETROS
        // table must match what was sent.
        Hashtable<String, Object> kept = bank.state().customers.get(0).callBacks.get(0);
        assertEquals("SEGUROS", kept.get("PRODUCTO"));
        assertEquals("SEGURO_HOGAR", ((Hashtable<?, ?>) kept.get("PARAMETROS")).get("CODIGO_OPERACION"));
        // The reply's TELEFONO must be the msisdn that the bank holds for that customer.
        assertEquals(bank.state().customers.get(0).msisdn, reply.get("TELEFONO"));
    }
}
