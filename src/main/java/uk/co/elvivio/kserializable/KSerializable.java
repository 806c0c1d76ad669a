/*
 * Defines the base type for a small tagged binary format and the table that links each concrete
 * type to its one-byte marker. Containers call classToByte before writing a child and byteToClass
 * before reading one, so both methods must keep the same numbering for data written by one side to
 * be read by the other. Subclasses supply serialize and deserialize, which write or read only the
 * body that follows the marker.
 */
package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public abstract class KSerializable implements java.io.Serializable {

    private static final long serialVersionUID = -2829875998283501126L;

    // Each serializable type is written to the stream preceded by a one-byte type marker.
    public static Class byteToClass(byte marker) throws KSerialException {
        // For example, marker 5 yields KString's class; any byte outside 1 to 7 throws
        // KSerialException, which stops the read.
        switch (marker) {
            case 1:
                return KBoolean._class;
            case 2:
                return KHashtable._class;
            case 3:
                return KInt._class;
            case 4:
                return KLong._class;
            case 5:
                return KString._class;
            case 6:
                return KVector._class;
            case 7:
                return KBinary._class;
            default:
                throw new KSerialException("Invalid marker, class not found");
        }
    }

    public static byte classToByte(Class c) throws KSerialException {
        // Matching is by exact class identity with ==, so a subclass of one of these types finds
        // no marker and throws.
        if (c == KBoolean._class) {
            return 1;
        }
        if (c == KHashtable._class) {
            return 2;
        }
        if (c == KInt._class) {
            return 3;
        }
        if (c == KLong._class) {
            return 4;
        }
        if (c == KString._class) {
            return 5;
        }
        if (c == KVector._class) {
            return 6;
        }
        if (c == KBinary._class) {
            return 7;
        }
        throw new KSerialException("Invalid class, marker not found");
    }

    /**
     * Called on a fresh instance made by the no-argument constructor, so it must set the whole
     * value from the stream.
     */
    public abstract void deserialize(DataInputStream in) throws java.io.IOException, IllegalAccessException, InstantiationException, KSerialException;
    public abstract void serialize(DataOutputStream out) throws java.io.IOException, KSerialException;

}
