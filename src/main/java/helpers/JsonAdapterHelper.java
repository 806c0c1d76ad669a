package helpers;

/**
 * String helper that several packages import (as helpers., helper., util., f.JsonAdapterHelper);
 * written once here from its callers.
 */
public final class JsonAdapterHelper {

    private JsonAdapterHelper() {
    }

    /**
     * The activity-scoped view model of that class: the one the activity holds, or a new one made
     * by its default factory. The text names the call it stands for and is not used.
     */
    public static <T extends androidx.lifecycle.ViewModel> T obtainViewModel(
            androidx.fragment.app.FragmentActivity activity, Class<T> modelClass, String call) {
        return new androidx.lifecycle.ViewModelProvider(activity).get(modelClass);
    }

    /** A builder that starts with the string form of the value ("null" for null). */
    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder(String.valueOf(value));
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

    /** A builder that starts with the given text. */
    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }

    /** A builder that starts with the given text. */
    public static StringBuilder builder(String start) {
        return createBuilder(start);
    }
}
