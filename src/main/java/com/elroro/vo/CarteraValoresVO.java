/*
 * Reads the depositor number from the NUMERODEPOSITANTE key into numero and writes it back under
 * that key after the superclass has filled the table.
 */
package com.elroro.vo;

import java.util.Hashtable;

public class CarteraValoresVO extends InversionVO {

    private static final String NUMERO = "NUMERODEPOSITANTE";

    public CarteraValoresVO(Hashtable hCart) {
	super(0, hCart);
	this.setNumero((String) hCart.get(NUMERO));
    }

    @Override
    public Hashtable<String, Object> fillHashtable(Hashtable<String, Object> table) {
	super.fillHashtable(table);
	table.put(NUMERO, this.getNumero());
	return table;
    }
}
