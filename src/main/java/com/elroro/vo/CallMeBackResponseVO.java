package com.elroro.vo;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * The bank's answer to a call-me-back request, as the table it sent.
 */
public class CallMeBackResponseVO implements Serializable {

    private final Hashtable respuesta;

    public CallMeBackResponseVO(Hashtable respuesta) {
        this.respuesta = respuesta;
    }

    public Hashtable getRespuesta() {
        return respuesta;
    }
}
