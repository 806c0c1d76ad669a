package uk.co.elvivio.kserializable;

/**
 * Thrown when a stream or a value has no known KSerializable type marker.
 */
public class KSerialException extends Exception {

    public KSerialException(String message) {
        super(message);
    }

}
