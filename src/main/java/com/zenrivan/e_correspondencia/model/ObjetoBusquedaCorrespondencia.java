/*
 * Holds the criteria of a correspondence search: a type code and either a search text or a date
 * range. The setters keep these apart: setting a text clears both dates and sets the text type,
 * setting either date clears the text, and choosing an open-ended date type clears the date bound
 * it does not use.
 */
package com.zenrivan.e_correspondencia.model;

import java.io.Serializable;
import java.util.Date;

public class ObjetoBusquedaCorrespondencia implements Serializable {

    /**
     * Type codes stored in tipoBusqueda; setTextoBuscado sets BUSQUEDA_TEXTO itself.
     */
    public static final int BUSQUEDA_ULTIMOS_30_DIAS = 1;
    public static final int BUSQUEDA_A_PARTIR = 2;
    public static final int BUSQUEDA_ANTERIORES = 3;
    public static final int BUSQUEDA_PERSONALIZADA = 4;
    public static final int BUSQUEDA_TEXTO = 5;

    private int tipoBusqueda;
    private String textoBuscado;
    private Date fechaInicial;
    private Date fechaFinal;

    public Date getFechaFinal() {
        return fechaFinal;
    }

    public Date getFechaInicial() {
        return fechaInicial;
    }

    public String getTextoBuscado() {
        return textoBuscado;
    }

    public int getTipoBusqueda() {
        return tipoBusqueda;
    }

    public void setFechaFinal(Date fechaFinal) {
        this.fechaFinal = fechaFinal;
        textoBuscado = null;
    }

    public void setFechaInicial(Date fechaInicial) {
        this.fechaInicial = fechaInicial;
        textoBuscado = null;
    }

    public void setTextoBuscado(String textoBuscado) {
        this.textoBuscado = textoBuscado;
        fechaInicial = null;
        fechaFinal = null;
        tipoBusqueda = BUSQUEDA_TEXTO;
    }

    /**
     * Example: after setFechaInicial(a) and setFechaFinal(b), BUSQUEDA_A_PARTIR keeps a and drops
     * b, while BUSQUEDA_ANTERIORES keeps b and drops a; other codes leave both dates and the text
     * as they are.
     */
    public void setTipoBusqueda(int tipoBusqueda) {
        this.tipoBusqueda = tipoBusqueda;
        if (tipoBusqueda == BUSQUEDA_A_PARTIR){
            fechaFinal = null;
        } else if (tipoBusqueda == BUSQUEDA_ANTERIORES){
            fechaInicial = null;
        }
    }
}
