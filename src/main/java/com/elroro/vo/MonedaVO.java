/*
 * Describes a currency by id, code, description and number of decimals, built from a parameter
 * Hashtable by buildFromParameter.
 */
package com.elroro.vo;

import java.io.Serializable;
import java.util.Hashtable;

public class MonedaVO implements Serializable {

    private String id;
    private String codigoMoneda;
    /**
     * Primitive, so it reads 0 until set.
     */
    private int decimales;
    private String descripcion;

    public static MonedaVO buildFromParameter(Hashtable hashtable){

        // A null table gives null rather than an empty instance.
        if(hashtable != null){
            MonedaVO monedaVO = new MonedaVO();
            monedaVO.setId((String) hashtable.get("ID"));
            monedaVO.setCodigoMoneda((String) hashtable.get("CODIGO_MONEDA"));
            monedaVO.setDescripcion((String) hashtable.get("DESCRIPCION"));
            // The value is cast to Integer and unboxed into the int setter, so a missing DECIMALES
            // key throws NullPointerException and a non-Integer value throws ClassCastException.
            monedaVO.setDecimales((Integer) hashtable.get("DECIMALES"));
            return monedaVO;
        }

        return null;
    }
    public String getCodigoMoneda() {
        return codigoMoneda;
    }

    public int getDecimales() {
        return decimales;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getId() {
        return id;
    }

    public void setCodigoMoneda(String codigoMoneda) {
        this.codigoMoneda = codigoMoneda;
    }

    public void setDecimales(int decimales) {
        this.decimales = decimales;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setId(String id) {
        this.id = id;
    }
}
