package com.zenrivan.e_correspondencia.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A recent mailbox search: the text searched and when. The list of them is kept by the
 * PersistenceManager, so it is Serializable.
 */
public class ECorrespondenciaBusquedaRecienteModel implements Serializable {

    private String titulo;
    private Date fecha;

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }
}
