/*
 * Carries a document's description, issue date and identifier strings, and converts between
 * explicit values, a Hashtable keyed by the upper-case constants below, and back to a Hashtable
 * through toKHashtable. Values read from a table are cast to String, so a non-String value under a
 * known key throws ClassCastException and a missing key leaves that field null. NOTIF_HASH_ID is
 * read by the table constructor and returned by getNotifHashId, but toKHashtable writes only the
 * other seven keys, so it does not survive a round trip.
 */
package com.elroro.vo;

import java.util.Hashtable;

public class DocumentoGenericoVO extends BaseKHashtableVO implements NotifHashIdObject{

    /**
     * Key names shared by the table constructor and toKHashtable; renaming one changes the format
     * both read and write.
     */
    private static final String DESCRIPCION = "DESCRIPCION";
    private static final String FECHA_EMISION = "FECHA_EMISION";

    private static final String APP_ID = "APP_ID";
    private static final String COLECCION_ID = "COLECCION_ID";
    private static final String GRUPO_ID = "GRUPO_ID";
    private static final String SECUENCIA_ID = "SECUENCIA_ID";
    private static final String OBJ_ID = "OBJ_ID";

    private static final String NOTIF_HASH_ID = "NOTIF_HASH_ID";

    private String notifHashId;

    private String descripcion;

    private String fechaEmision;

    private String appId;

    private String coleccionId;

    private String grupoId;

    private String secuenciaId;

    private String objId;


    public String getAppId() {
        return appId;
    }

    public String getColeccionId() {
        return coleccionId;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getFechaEmision() {
        return fechaEmision;
    }

    public String getGrupoId() {
        return grupoId;
    }

    @Override
    public String getNotifHashId() {
        return notifHashId;
    }

    public String getObjId() {
        return objId;
    }

    public String getSecuenciaId() {
        return secuenciaId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setColeccionId(String coleccionId) {
        this.coleccionId = coleccionId;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setFechaEmision(String fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public void setGrupoId(String grupoId) {
        this.grupoId = grupoId;
    }

    public void setNotifHashId(String notifHashId) {
        this.notifHashId = notifHashId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setSecuenciaId(String secuenciaId) {
        this.secuenciaId = secuenciaId;
    }

    /**
     * Fills every field except notifHashId, which stays null until setNotifHashId is called.
     */
    public DocumentoGenericoVO(String descripcion, String fechaEmision, String appId, String coleccionId, String grupoId, String secuenciaId, String objId) {
        setDescripcion(descripcion);
        setFechaEmision(fechaEmision);
        setAppId(appId);
        setColeccionId(coleccionId);
        setGrupoId(grupoId);
        setSecuenciaId(secuenciaId);
        setObjId(objId);
    }

    /**
     * A null table throws NullPointerException on the first get.
     */
    public DocumentoGenericoVO(Hashtable hashtable) {
        setDescripcion((String) hashtable.get(DESCRIPCION));
        setFechaEmision((String) hashtable.get(FECHA_EMISION));
        setAppId((String) hashtable.get(APP_ID));
        setColeccionId((String) hashtable.get(COLECCION_ID));
        setGrupoId((String) hashtable.get(GRUPO_ID));
        setSecuenciaId((String) hashtable.get(SECUENCIA_ID));
        setObjId((String) hashtable.get(OBJ_ID));
        setNotifHashId((String) hashtable.get(NOTIF_HASH_ID));
    }

    @Override
    public Hashtable toKHashtable() {
        // Hashtable rejects null values, so put throws NullPointerException if any of the seven
        // fields is null; a VO built from a table lacking one of these keys cannot be converted
        // back.
        Hashtable hashtable = new Hashtable();
        hashtable.put(DESCRIPCION,descripcion);
        hashtable.put(FECHA_EMISION,fechaEmision);
        hashtable.put(APP_ID,appId);
        hashtable.put(COLECCION_ID,coleccionId);
        hashtable.put(GRUPO_ID,grupoId);
        hashtable.put(SECUENCIA_ID,secuenciaId);
        hashtable.put(OBJ_ID,objId);
        return hashtable;
    }

    @Override
    public String toString() {
        // Lists the seven document fields in declaration order; notifHashId is not printed.
        return "CorreoVO [descripcion=" + getDescripcion() + ", fechaEmision=" + getFechaEmision() +
                ", appId=" + getAppId() + ", coleccionId=" + getColeccionId() + ", grupoId=" + getGrupoId() +
                ", secuenciaId=" + getSecuenciaId() + ", objId=" + getObjId() + "]";
    }
}
