/*
 * Wraps a byte array so it can be written as a four-byte big-endian length followed by the raw
 * bytes, and read back the same way. deserialize reads the announced number of bytes in chunks
 * into a growing buffer and builds the final array only once all of them have arrived. Equality
 * and hashing compare the array contents, not its identity.
 */
package uk.co.elvivio.kserializable;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.util.Arrays;

public class KBinary extends KSerializable {
    
    private byte[] _value = null;
    /**
     * Class object that KSerializable compares against when mapping this type to marker 7.
     */
    public static Class _class = new KBinary().getClass();
    
    public KBinary() {
        super();
    }

    public KBinary(byte[] i) {
        _value = i;
    }

    public void deserialize(DataInputStream in) throws java.io.IOException {
        int length = in.readInt();
        if (length < 0) {
            throw new java.io.IOException("Invalid binary length");
        }

        // The chunk size is capped at 8192, so a large declared length does not allocate its whole
        // size up front; for example, length 20000 is read in chunks of at most 8192, 8192 and
        // 3616 bytes. Length 0 gives an empty buffer, skips the loop and yields an empty array.
        byte[] buffer = new byte[Math.min(length, 8192)];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(buffer.length);
        int remaining = length;
        while (remaining > 0) {
            // read may return fewer bytes than asked for, so remaining drops by the actual count;
            // a negative return means the stream ended early.
            int retreived = in.read(buffer, 0, Math.min(remaining, buffer.length));
            if (retreived < 0) {
                throw new EOFException();
            }
            bytes.write(buffer, 0, retreived);
            remaining -= retreived;
        }
        _value = bytes.toByteArray();
    }

    public boolean equals(Object o) {
	if (this == o) {
	    return true;
	}
	if (!(o instanceof KBinary)) {
	    return false;
	}
	else {
	    if (!Arrays.equals(((KBinary)o).getValue(), this.getValue())) {
		return false;
	    }
	}
	return true;
    }

    public byte[] getValue() {
        return _value;
    }

    public int hashCode() {
	return Arrays.hashCode(_value);
    }

    public void serialize(DataOutputStream out) throws java.io.IOException {
        out.writeInt(_value.length);
        out.write(_value,0,_value.length);
    }

    public String toString() {
        // Shows only the length, e.g. "<<binary/3>>" for three bytes.
        return "<<binary/".concat(String.valueOf(_value.length)).concat(">>");
    }

}
