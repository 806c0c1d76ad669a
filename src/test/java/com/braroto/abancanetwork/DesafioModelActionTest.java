package com.braroto.abancanetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.braroto.abancanetwork.commands.DesafioModelAction;
import com.braroto.abancanetwork.model.ModelAction;
import com.braroto.abancanetwork.utils.DesafioModelListener;
import com.braroto.abancanetwork.vo.InicioSesionVO;

import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import es.nomasystems.util.KeyManager;
import stubs.bank.BankServer;
import stubs.bank.BankState;

/** The challenge against the bank stand-in, over real HTTP on localhost. */
public class DesafioModelActionTest {

    private BankServer bank;

    /** What reached the listener. */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * Written on the thread that calls the listener, and read by the test thread after the latch
     * opens.
     */
    private volatile boolean success;
    private volatile Hashtable errorTable;
    private volatile ModelAction.Acciones errorAction;

    @Before
    public void setUp() throws Exception {
        bank = new BankServer();
        bank.start(0);
        StandInNetwork.install(bank.baseUrl());
        // KeyManager is a process-wide singleton. Clearing it keeps a key left by an earlier test
        // out of the last test's null check.
        KeyManager.getInstance().clear();
    }

    @After
    public void tearDown() {
        bank.stop();
        StandInNetwork.uninstall();
    }

    private void runChallenge() throws InterruptedException {
        InicioSesionVO vo = new InicioSesionVO(BankState.SEED_NLICENCIA, BankState.SEED_SHARED, BankState.SEED_NACTIVA);
        new DesafioModelAction(vo, "", new DesafioModelListener() {
            @Override
            public void onSuccessProcessData() {
                success = true;
                done.countDown();
            }

            @Override
            public void onErrorProcessData(Hashtable pantalla, ModelAction.Acciones actionShouldBeDone) {
                errorTable = pantalla;
                errorAction = actionShouldBeDone;
                done.countDown();
            }
        }).execute();
        // Either callback counts the latch down once. If neither fires within 20 s, the test fails
        // here instead of hanging.
        assertTrue("no callback", done.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void challengeOpensSession() throws Exception {
        runChallenge();

        assertTrue(success);
        BankServer.LoggedRequest request = bank.requestLog().get(0);
        assertEquals("Desafio", request.command);
        assertEquals(BankState.SEED_NLICENCIA, request.params.get("NLICENCIA"));
        // The device is found by the hash of the activation value the challenge used, and its
        // session's key and id must match what KeyManager now holds.
        BankState.Session session = bank.state().session(bank.state().deviceByHash(BankState.hash(BankState.SEED_NACTIVA)));
        assertEquals(session.key, KeyManager.getInstance().getKey());
        assertEquals(session.id, KeyManager.getInstance().getCookie());
    }

    @Test
    public void koReplyReachesErrorWithPantalla() throws Exception {
        bank.failNext("KO_ERROR_NEGOCIO");
        runChallenge();

        assertEquals("KO_ERROR_NEGOCIO", errorTable.get("RESULTADO"));
        assertTrue(errorTable.get("PANTALLA") instanceof Hashtable);
        assertEquals(ModelAction.Acciones.PREVIOUS_SCREEN_ACTION, errorAction);
    }

    @Test
    public void replyUnderAnotherKeyIsAnError() throws Exception {
        // The reply is encrypted with a key other than the session's. The listener gets a screen
        // with an error line and the exit action, and no key is stored.
        bank.encryptNextReplyWith("ZZZZZZZZZZZZZZZZ");
        runChallenge();

        assertNotNull(errorTable);
        assertNotNull(((Hashtable) errorTable.get("PANTALLA")).get("00_LIN_PAN_Error"));
        assertEquals(ModelAction.Acciones.EXIT_ACTION, errorAction);
        assertEquals(null, KeyManager.getInstance().getKey());
    }
}
