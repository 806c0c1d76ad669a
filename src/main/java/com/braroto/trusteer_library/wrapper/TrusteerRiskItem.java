/*
 * Carries one risk-assessment item read by TrusteerWrapper.calcRiskScore: id is the item name,
 * value the item's integer value, additional its extra data, and calcDate when it was last
 * calculated.
 */
package com.braroto.trusteer_library.wrapper;

import java.io.Serializable;
import java.util.Date;

public class TrusteerRiskItem implements Serializable {
    private Date calcDate;
    private String id;
    private String additional;
    private int value;

    public String getAdditional() {
        return additional;
    }

    public Date getCalcDate() {
        return calcDate;
    }

    public String getId() {
        return id;
    }

    public int getValue() {
        return value;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public void setCalcDate(Date calcDate) {
        this.calcDate = calcDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
