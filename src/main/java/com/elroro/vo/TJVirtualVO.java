package com.elroro.vo;

import java.io.Serializable;

/**
 * A virtual card hanging from a card (TarjetaVO keeps them in a list).
 */
public class TJVirtualVO implements Serializable {
}
