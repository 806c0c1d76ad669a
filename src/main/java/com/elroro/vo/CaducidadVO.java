package com.elroro.vo;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * One expiry a virtual card can be given (code and text from the configuration parameters).
 */
public class CaducidadVO implements Serializable {

    private String codigo;
    private String descripcion;

    /**
     * Returns null for a null table, like MonedaVO.
     */
    public static CaducidadVO buildFromParameter(Hashtable hashtable) {
        if (hashtable != null) {
            CaducidadVO caducidadVO = new CaducidadVO();
            caducidadVO.codigo = (String) hashtable.get("CODIGO");
            caducidadVO.descripcion = (String) hashtable.get("DESCRIPCION");
            return caducidadVO;
        }
        return null;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
