/*
 * Wraps a Long written as eight big-endian bytes with writeLong and read back with readLong.
 * Equality compares the long values and hashing follows Long.hashCode, so equal values work as
 * table keys.
 */
package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class KLong extends KSerializable {
    
    private Long _value = null;
    /**
     * Class object used by the marker lookup in KSerializable (marker 4).
     */
    public static Class _class = new KLong().getClass();
    
    public KLong() {
        super();
    }

    public KLong(long l) {
        _value = new Long(l);
    }

    public KLong(Long l) {
        _value = l;
    }

    public void deserialize(DataInputStream in) throws java.io.IOException {
        // The body is exactly eight bytes, with no marker; the container writes the marker.
        _value = new Long(in.readLong());
    }

    public boolean equals(Object o) {
	if (this == o) {
	    return true;
	}
	if (!(o instanceof KLong)) {
	    return false;
	}
	else {
	    if (!(((KLong)o).getValue().longValue() == this.getValue().longValue())) {
		return false;
	    }
	}
        return true;
    }

    public Long getValue() {
        return _value;
    }

    public int hashCode() {
	return _value.hashCode();
    }

    public void serialize(DataOutputStream out) throws java.io.IOException {
        out.writeLong(_value.longValue());
    }

    public String toString() {
        return _value.toString();
    }

}
