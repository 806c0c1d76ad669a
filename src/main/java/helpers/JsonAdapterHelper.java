package helpers;

/**
 * String helper that several packages import (as helpers., helper., util., f.JsonAdapterHelper);
 * written once here from its callers.
 */
public final class JsonAdapterHelper {

    private JsonAdapterHelper() {
    }

    /** Joins the string forms of the parts, in order ("null" for a null part). */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Puts the extra text after the amount, one space between them ("12,00 € al mes"). */
    public static String appendText(String text, String extra) {
        return text + " " + extra;
    }
}
