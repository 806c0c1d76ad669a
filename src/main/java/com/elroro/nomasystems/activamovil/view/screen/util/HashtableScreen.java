/*
 * Keeps one Hashtable, handed out by reference through getHashtableScreen, plus an index counter
 * that formatLastIndex renders as text.
 */
package com.elroro.nomasystems.activamovil.view.screen.util;

import java.util.Hashtable;

public class HashtableScreen {

    public static final String TIPO_ERROR = "ERROR";
    public static final String TIPO_MSG = "MSG";
    public static final String TIPO_OK = "OK";

    private Hashtable hashtable = new Hashtable();
    private int lastIndex = 0;
    
    public void addLine(String key, String value) {
    }

    /**
     * 
     * @return String
     */
    private String formatLastIndex() {
        // Pads the number to two characters: 7 becomes "07", 12 stays "12", and three-digit values
        // are left as they are.
        String lastIndexString = "" + lastIndex;

        if (lastIndexString.length() == 1) {
            lastIndexString = "0" + lastIndexString;
        }
        return lastIndexString;
    }

    /**
     * 
     * @return Hashtable
     */
    public Hashtable getHashtableScreen() {
       
        // The same instance is returned on every call, so changes made by the caller show up here.
        return this.hashtable;
    }

    /**
     * 
     * @param tipo String
     * @param value String
     */
    public void setMsg(String tipo, String value) {
    }

    /**
     * 
     * @param value String
     */
    public void setTitle(String value) {
    }

}
