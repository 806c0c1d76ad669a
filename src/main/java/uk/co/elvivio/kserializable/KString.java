/*
 * Wraps one String that may be null as a KSerializable, and writes and reads it in the
 * length-prefixed UTF-8 form the class comment gives. equals and hashCode follow the wrapped text,
 * so two wrappers of the same text, or two of null, are equal.
 */
package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The wire form is a 4-byte big-endian byte length followed by the UTF-8 bytes; a length of -1
 * stands for a null value.
 */
public class KString extends KSerializable {

    private String _value = null;
    /**
     * Set by building an instance when the class loads, and it is the same Class object as
     * KString.class.
     */
    public static Class _class = new KString().getClass();

    public KString() {
        super();
    }

    public KString(String s) {
        _value = s;
    }

    public void deserialize(DataInputStream in) throws java.io.IOException {
        int length = in.readInt();
        if (length == -1) {
            _value = null;
            return;
        }
        // Any length below -1 is malformed, and readFully then throws EOFException if the stream
        // ends before length bytes.
        if (length < 0) {
            throw new java.io.IOException("Invalid string length");
        }
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        _value = new String(bytes, StandardCharsets.UTF_8);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KString)) {
            return false;
        }
        String other = ((KString) o).getValue();
        return _value == null ? other == null : _value.equals(other);
    }

    public String getValue() {
        return _value;
    }

    public int hashCode() {
        return _value == null ? 0 : _value.hashCode();
    }

    public void serialize(DataOutputStream out) throws java.io.IOException {
        if (_value == null) {
            out.writeInt(-1);
            return;
        }
        // The prefix counts bytes, not characters: "é" is one char but two UTF-8 bytes, so it is
        // written as 2 followed by those two bytes.
        byte[] bytes = _value.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    public String toString() {
        return _value;
    }

}
