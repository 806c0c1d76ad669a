/*
 * Stand-in for the Trusteer risk SDK (com.trusteer.tas), which no registry serves: a plain
 * replacement that lets the app's TrusteerWrapper run. It assesses no risk: sessions and activity
 * data are kept in memory, and a risk assessment holds no items.
 */
package com.trusteer.tas;

import java.util.Date;

/** One risk item of an assessment. */
public class TAS_DRA_ITEM_INFO {
    String itemName;
    int itemValue;
    String additionalData;
    Date lastCalculated;

    public String getItemName() {
        return itemName;
    }

    public int getItemValue() {
        return itemValue;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public Date getLastCalculated() {
        return lastCalculated;
    }
}
