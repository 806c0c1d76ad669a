package com.braroto.abancanetwork.vo;

/**
 * Clase <i>InicioSesionVO</i>. Los datos del dispositivo con los que se abre una sesión.
 *
 */
public class InicioSesionVO {

    private String nLicencia;
    private String shared;
    private String nActiva;

    public InicioSesionVO(String nLicencia, String shared, String nActiva) {
        this.nLicencia = nLicencia;
        this.shared = shared;
        this.nActiva = nActiva;
    }

    public String getNLicencia() {
        return nLicencia;
    }

    public String getShared() {
        return shared;
    }

    public String getNActiva() {
        return nActiva;
    }
}
