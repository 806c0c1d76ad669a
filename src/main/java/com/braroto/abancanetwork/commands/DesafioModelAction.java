package com.braroto.abancanetwork.commands;

import com.braroto.abancanetwork.model.ModelAction;
import com.braroto.abancanetwork.utils.DesafioModelListener;
import com.braroto.abancanetwork.vo.InicioSesionVO;

import java.util.Hashtable;

import es.nomasystems.util.KeyManager;

/**
 * Clase <i>DesafioModelAction</i>. El desafío que abre la sesión: va cifrado con la clave del
 * dispositivo (NLICENCIA + SHARED) y su respuesta trae la clave de sesión (CLAVE_SESION) y la
 * cookie (ID_SESION), que quedan en KeyManager. El PIN puede ir vacío: el desafío autentica el
 * dispositivo.
 *
 */
public class DesafioModelAction extends ModelAction {

    private InicioSesionVO inicioSesion;
    private String pin;
    private DesafioModelListener listener;

    public DesafioModelAction(InicioSesionVO inicioSesion, String pin, DesafioModelListener listener) {
        super();
        commandName = "Desafio";
        this.inicioSesion = inicioSesion;
        this.pin = pin;
        this.listener = listener;
    }

    @Override
    public void execute() {
        // The previous session ends here.
        KeyManager.getInstance().clear();
        initParams();
        addParam("NACTIVA", inicioSesion.getNActiva());
        addParam("NLICENCIA", inicioSesion.getNLicencia());
        addParam("PIN", pin);
        sendRequest();
    }

    @Override
    protected String getKey() {
        return inicioSesion.getNLicencia() + inicioSesion.getShared();
    }

    @Override
    protected void onSuccess(Hashtable<String, Object> ht) {
        Object key = ht.get("CLAVE_SESION");
        if (!(key instanceof String)) {
            reportError("Respuesta sin clave de sesión", 4);
            return;
        }
        KeyManager.getInstance().setKey((String) key);
        KeyManager.getInstance().setCookie((String) ht.get("ID_SESION"));
        listener.onSuccessProcessData();
    }

    @Override
    protected void onError(Hashtable<String, Object> ht, Acciones action) {
        listener.onErrorProcessData(ht, action);
    }
}
