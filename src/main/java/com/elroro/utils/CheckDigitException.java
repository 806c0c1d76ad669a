package com.elroro.utils;

/**
 * An account or IBAN whose check digits can't be worked out from its characters.
 */
public class CheckDigitException extends Exception {

    public CheckDigitException(String message) {
        super(message);
    }
}
