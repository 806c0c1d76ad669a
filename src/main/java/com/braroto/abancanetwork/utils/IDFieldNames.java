package com.braroto.abancanetwork.utils;

/**
 * Enumeración <i>IDFieldNames</i>. Contiene los campos usados para identificarse en las llamadas
 *
 */
public enum IDFieldNames {
    NACTIVA("NACTIVA"),
    CGID("CGID");

    /**
     * Each constant carries its own name as text.
     */
    private String name;

    IDFieldNames(String name) {
        this.name = name;
    }

}
