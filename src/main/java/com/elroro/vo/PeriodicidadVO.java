package com.elroro.vo;

import java.io.Serializable;

/**
 * One periodicity the bank offers for transfers (code and text from the configuration parameters).
 */
public class PeriodicidadVO implements Serializable {

    private final String codigo;
    private final String descripcion;

    public PeriodicidadVO(String codigo, String descripcion) {
        this.codigo = codigo;
        this.descripcion = descripcion;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
