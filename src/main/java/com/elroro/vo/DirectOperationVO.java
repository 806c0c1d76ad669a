package com.elroro.vo;

import java.util.Hashtable;
import java.util.Vector;

/**
 * BaseProduct object added with the feature of being used as direct
 * 
 */
public abstract class DirectOperationVO extends BaseProductVO {

    /**
     * destinoFondos stays false and alias null until a subclass sets them. Neither constructor
     * touches them.
     */
    private boolean destinoFondos;
    private String alias;

    /**
     * Default Constructor
     * 
     * @param ocultas
     */
    public DirectOperationVO(Vector ocultas) {
	// Stores the hidden-operation list directly, with no notification hash id.
	super(ocultas);
    }

    /**
     * Default Constructor
     * 
     * @param table
     *            to fill out
     */
    public DirectOperationVO(Hashtable table) {
	// The parent reads OCULTAS and NOTIF_HASH_ID from the table.
	super(table);
    }

    /**
     * Returns the alias
     * 
     * @return the alias
     */
    public String getAlias() {
	return alias;
    }

    /**
     * Checks whether is a founds destination
     * 
     * @return true if it is a founds destination
     */
    public boolean isDestinoFondos() {
	return destinoFondos;
    }

    /**
     * Sets the alias
     * 
     * @param alias
     *            the alias to set
     */
    public void setAlias(String alias) {
	this.alias = alias;
    }

    /**
     * Sets if is a founds destination
     * 
     * @param destinoFondos
     *            to set
     */
    public void setDestinoFondos(boolean destinoFondos) {
	this.destinoFondos = destinoFondos;
    }

    /**
     * Returns the network id
     * 
     * @return id used to call the network
     */
    public abstract String getNetworkId();
}
