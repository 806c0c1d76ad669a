package com.elroro.vo;

import java.io.Serializable;

public class ConfirmationLineVO implements Serializable {

    private static final long serialVersionUID = 7586305558615592283L;

    /**
     * Row type codes that select the styling of a confirmation line. Each value must stay
     * distinct.
     */
    public static int HEADER_TYPE = 100;
    public static int MONEY_TYPE = 101;
    public static int ICON_TYPE = 102;
    public static int INFO_TYPE = 103;
    public static int SIMPLE_TYPE = 104;
    public static int SEPARATOR_TYPE = 105;
    public static int INFO_TYPE_WITHOUT_ICON = 106;

    private int type = SIMPLE_TYPE;
    private String label = "";
    private String value = "";

    /**
     * -1 means no icon. Only the four-argument constructor sets one.
     */
    private int drawable = -1;

    /**
     * A basic line
     * 
     * @param label
     *            for text label
     * @param value
     *            for text value
     */
    public ConfirmationLineVO(String label, String value) {
	// Null arguments are stored as given. The "" field defaults apply only to whatever a
	// constructor leaves untouched.
	setLabel(label);
	setValue(value);
    }

    /**
     * An extended line
     * 
     * @param label
     *            for text label
     * @param value
     *            for text value
     * @param type
     *            for styling option
     */
    public ConfirmationLineVO(String label, String value, int type) {
	// Without this call the line keeps the default SIMPLE_TYPE.
	this(label, value);
	setType(type);
    }

    /**
     * 
     * A extended line with drawable resource support
     * 
     * @param label
     *            for text label
     * @param value
     *            for text value
     * @param type
     *            for styling option
     * @param resId
     *            resource id for drawable representing information
     */
    public ConfirmationLineVO(String label, String value, int type, int resId) {
	this(label, value);
	setType(type);
	setDrawable(resId);
    }

    /**
     * Header line
     * 
     * @param label
     *            for text label
     */
    public ConfirmationLineVO(String label) {
	// Header lines have only a label. The value stays "" from its field initialiser.
	this.label = label;
	setType(ConfirmationLineVO.HEADER_TYPE);
    }

    public int getDrawable() {
	return drawable;
    }

    public String getLabel() {
	return label;
    }

    public int getType() {
	return type;
    }

    /**
     * @return label value
     */
    public String getValue() {
	return value;
    }

    public void setDrawable(int drawable) {
	this.drawable = drawable;
    }

    public void setLabel(String label) {
	this.label = label;
    }

    public void setType(int type) {
	this.type = type;
    }

    public void setValue(String value) {
	this.value = value;
    }

}
