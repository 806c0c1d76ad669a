package com.elroro.vo;

import java.io.Serializable;

/**
 * One line of a screen: a label and the value shown beside it.
 */
public class LabelValueVO implements Serializable {

    private final String label;
    private final String value;

    public LabelValueVO(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
