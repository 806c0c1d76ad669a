package com.elroro.utils.cardimages;

import com.google.gson.annotations.SerializedName;

import helpers.JsonAdapterHelper;

/**
 * Esta clase representa la VO de las imágenes de una tarjeta.
 */
public class CardRepresentationVO {

    /**
     * Each SerializedName holds the exact JSON key, including its hyphens. Renaming the Java field
     * is harmless, but changing the string stops that key from being read.
     */
    @SerializedName("prefix")
    private String prefix;
    @SerializedName("brand")
    private String brand;
    @SerializedName("front-image")
    private String frontImage;
    @SerializedName("front-image-small")
    private String frontImageSmall;
    @SerializedName("front-image-big")
    private String frontImageBig;
    @SerializedName("back-image-small")
    private String backImageSmall;
    @SerializedName("back-image")
    private String backImage;
    @SerializedName("back-image-big")
    private String backImageBig;
    @SerializedName("front-text-color")
    private String frontTextColor;
    @SerializedName("back-text-color")
    private String backTextColor;
    @SerializedName("background-color")
    private String backgroundColor;
    /**
     * Primitive boolean, so a missing "chip" key leaves it false rather than null.
     */
    @SerializedName("chip")
    private boolean chip;

    /**
     * Builds a one-line dump of all twelve fields as "name [ value ]" pairs, for logging. Unset
     * string fields print as "null". The small front image is listed before the normal one, so the
     * order differs from the field declarations. A new field must be appended here by hand.
     */
    public String debugString() {
	StringBuilder sb = JsonAdapterHelper.createBuilder(" prefix [ ");
	sb.append(prefix).append(" ] ");
	sb.append(" brand [ ").append(brand).append(" ] ");
	sb.append(" frontImageSmall [ ").append(frontImageSmall).append(" ] ");
	sb.append(" frontImage [ ").append(frontImage).append(" ] ");
	sb.append(" frontImageBig [ ").append(frontImageBig).append(" ] ");
	sb.append(" backImageSmall [ ").append(backImageSmall).append(" ] ");
	sb.append(" backImage [ ").append(backImage).append(" ] ");
	sb.append(" backImageBig [ ").append(backImageBig).append(" ] ");
	sb.append(" frontTextColor [ ").append(frontTextColor).append(" ] ");
	sb.append(" backTextColor [ ").append(backTextColor).append(" ] ");
	sb.append(" backgroundColor [ ").append(backgroundColor).append(" ] ");
	sb.append(" chip [ ").append(chip).append(" ] ");
	return sb.toString();
    }

    /**
     * @return the backImage
     */
    public String getBackImage() {
	return backImage;
    }

    /**
     * @return the backImageBig
     */
    public String getBackImageBig() {
	return backImageBig;
    }

    /**
     * @return the backImageSmall
     */
    public String getBackImageSmall() {
	return backImageSmall;
    }

    /**
     * @return the backTextColor
     */
    public String getBackTextColor() {
	return backTextColor;
    }

    /**
     * @return the backgroundColor
     */
    public String getBackgroundColor() {
	return backgroundColor;
    }

    /**
     * @return the brand
     */
    public String getBrand() {
	return brand;
    }

    /**
     * @return the frontImage
     */
    public String getFrontImage() {
	return frontImage;
    }

    /**
     * @return the frontImageBig
     */
    public String getFrontImageBig() {
	return frontImageBig;
    }

    /**
     * @return the frontImageSmall
     */
    public String getFrontImageSmall() {
	return frontImageSmall;
    }

    /**
     * @return the frontTextColor
     */
    public String getFrontTextColor() {
	return frontTextColor;
    }

    /**
     * @return the prefix
     */
    public String getPrefix() {
	return prefix;
    }

    /**
     * @return the chip
     */
    public boolean isChip() {
	return chip;
    }

    /**
     * @param backImage
     *            the backImage to set
     */
    public void setBackImage(String backImage) {
	this.backImage = backImage;
    }

    /**
     * @param backImageBig
     *            the backImageBig to set
     */
    public void setBackImageBig(String backImageBig) {
	this.backImageBig = backImageBig;
    }

    /**
     * @param backImageSmall
     *            the backImageSmall to set
     */
    public void setBackImageSmall(String backImageSmall) {
	this.backImageSmall = backImageSmall;
    }

    /**
     * @param backTextColor
     *            the backTextColor to set
     */
    public void setBackTextColor(String backTextColor) {
	this.backTextColor = backTextColor;
    }

    /**
     * @param backgroundColor
     *            the backgroundColor to set
     */
    public void setBackgroundColor(String backgroundColor) {
	this.backgroundColor = backgroundColor;
    }

    /**
     * @param brand
     *            the brand to set
     */
    public void setBrand(String brand) {
	this.brand = brand;
    }

    /**
     * @param chip
     *            the chip to set
     */
    public void setChip(boolean chip) {
	this.chip = chip;
    }

    /**
     * @param frontImage
     *            the frontImage to set
     */
    public void setFrontImage(String frontImage) {
	this.frontImage = frontImage;
    }

    /**
     * @param frontImageBig
     *            the frontImageBig to set
     */
    public void setFrontImageBig(String frontImageBig) {
	this.frontImageBig = frontImageBig;
    }

    /**
     * @param frontImageSmall
     *            the frontImageSmall to set
     */
    public void setFrontImageSmall(String frontImageSmall) {
	this.frontImageSmall = frontImageSmall;
    }

    /**
     * @param frontTextColor
     *            the frontTextColor to set
     */
    public void setFrontTextColor(String frontTextColor) {
	this.frontTextColor = frontTextColor;
    }

    /**
     * @param prefix
     *            the prefix to set
     */
    public void setPrefix(String prefix) {
	this.prefix = prefix;
    }

}
