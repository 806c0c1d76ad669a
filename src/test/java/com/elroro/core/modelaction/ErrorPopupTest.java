/*
 * Unit tests for extractPopup, which turns a bank response table into a PopupModel, with no
 * Android runner. The first test takes the title from 00_TITULO in PANTALLA and the text from the
 * remaining lines. The second shows that the top-level POPUP_TITULO and POPUP_TEXTO override that
 * table.
 */
package com.elroro.core.modelaction;

import static org.junit.Assert.assertEquals;

import com.elroro.coreui.base.PopupModel;

import java.util.Hashtable;

import org.junit.Test;

/**
 * The bank's error table becomes the error dialog's title and text.
 */
public class ErrorPopupTest {

    /**
     * PANTALLA holds a title, a type and two text lines, 01 and 02_LIN_PAN_Ref.; the expected text
     * puts 01 first, so the lines follow their keys.
     */
    private static Hashtable<String, Object> errorResponse() {
        Hashtable<String, String> pantalla = new Hashtable<>();
        pantalla.put("00_TITULO", "Operación no permitida");
        pantalla.put("00_TIPO", "E");
        // The expected "Ref. 4711" shows the part of the key after 02_LIN_PAN_ placed before the
        // value.
        pantalla.put("02_LIN_PAN_Ref.", "4711");
        pantalla.put("01", "La tarjeta está bloqueada. ");
        Hashtable<String, Object> respuesta = new Hashtable<>();
        respuesta.put("PANTALLA", pantalla);
        return respuesta;
    }

    @Test
    public void screenTableGivesTitleAndLinesInKeyOrder() {
        PopupModel popup = ModelActionExtensionsKt.extractPopup(errorResponse(), true);

        assertEquals("Operación no permitida", popup.getPopupTitle());
        // The only space between the two lines in the expected text is the one that ends the 01
        // value.
        assertEquals("La tarjeta está bloqueada. Ref. 4711", popup.getPopupText());
    }

    @Test
    public void popupKeysOfTheResponseWinOverTheScreenTable() {
        Hashtable<String, Object> respuesta = errorResponse();
        // PANTALLA is left in place, so the outcome shows which source takes precedence.
        respuesta.put("POPUP_TITULO", "Vaya");
        respuesta.put("POPUP_TEXTO", "Inténtalo más tarde");

        PopupModel popup = ModelActionExtensionsKt.extractPopup(respuesta, true);

        assertEquals("Vaya", popup.getPopupTitle());
        assertEquals("Inténtalo más tarde", popup.getPopupText());
    }
}
