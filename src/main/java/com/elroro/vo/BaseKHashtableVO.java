package com.elroro.vo;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * A value object that turns itself back into the table the bank sends and receives.
 */
public abstract class BaseKHashtableVO implements Serializable {

    public abstract Hashtable toKHashtable();
}
