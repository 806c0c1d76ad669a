/*
 * Regroups a card number into blocks of four characters separated by single spaces.
 */
package com.elroro.coreutils

object TransferibleUtils {
    @JvmStatic
    fun cardNumberFormat(cardNumber: CharSequence?): CharSequence {
        val strCardNumberWithoutWhiteSpaces = cardNumber.toString().replace(" ".toRegex(), "")
        val strCardNumberWithWhiteSpaces = StringBuffer(strCardNumberWithoutWhiteSpaces)
        // Spaces go at index 4, 9, 14 and so on, because each inserted space shifts later digits
        // by one; for example, "1234567890" becomes "1234 5678 90", with no trailing space.
        var indexWhiteSpace = 4
        while (indexWhiteSpace < strCardNumberWithWhiteSpaces.length) {
            strCardNumberWithWhiteSpaces.insert(indexWhiteSpace, " ")
            indexWhiteSpace += 5
        }
        return strCardNumberWithWhiteSpaces.toString()
    }
}
