package com.elroro.vo;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Base for products exchanged as Hashtables. It carries the list of hidden ("ocultas") operation
 * images and the notification hash id.
 */
public abstract class BaseProductVO extends BaseKHashtableVO implements NotifHashIdObject {

    private static final String OCULTAS = "OCULTAS";

    private Vector ocultas;

    private String notifHashId;

    private static final String NOTIF_HASH_ID = "NOTIF_HASH_ID";

    public BaseProductVO(Vector ocultas) {
	this.ocultas = ocultas;
    }

    public BaseProductVO(Hashtable hProd) {
	// Both keys are optional. When one is absent, the field stays null.
	ocultas = (Vector) hProd.get(OCULTAS);
	setNotifHashId((String) hProd.get(NOTIF_HASH_ID));
    }

    /**
     * Abstract method for filling out the basic data on the hashtable
     * 
     * @param table
     *            to fill out
     * @return the filled table
     */
    public abstract Hashtable<String, Object> fillHashtable(Hashtable<String, Object> table);

    /**
     * A null hidden list allows every operation. Otherwise an image is blocked only when the list
     * holds an equal entry.
     */
    public boolean canMakeOperation(String img) {
	// o la imagen no aparece en las ocultas,
	// o el array de imágenes ocultas es null
	return getOcultas() == null || !getOcultas().contains(img);
    }

    @Override
    public String getNotifHashId() {
	return notifHashId;
    }

    public Vector getOcultas() {
	return ocultas;
    }

    public void setNotifHashId(String notifHashId) {
	this.notifHashId = notifHashId;
    }

    public void setOcultas(Vector ocultas) {
	this.ocultas = ocultas;
    }

    /**
     * The subclass fills the table first. OCULTAS is put last (or removed when null), so it
     * overwrites any value a subclass wrote under that key.
     */
    @Override
    public Hashtable toKHashtable() {
	Hashtable<String, Object> table = new Hashtable<String, Object>();
	table = fillHashtable(table);
	table.remove("OCULTAS");
	if (getOcultas() != null)
	    table.put("OCULTAS", getOcultas());
	return table;
    }
}
