package com.elroro.vo;

import java.util.Hashtable;

/**
 * Base of the investment products. tipo says which kind of investment the subclass is.
 */
public abstract class InversionVO extends BaseProductVO {

    private final int tipo;
    private String numero;

    public InversionVO(int tipo, Hashtable hInversion) {
        super(hInversion);
        this.tipo = tipo;
    }

    @Override
    public Hashtable<String, Object> fillHashtable(Hashtable<String, Object> table) {
        return table;
    }

    public int getTipo() {
        return tipo;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }
}
