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
}
