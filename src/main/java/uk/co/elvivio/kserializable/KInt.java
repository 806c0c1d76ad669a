/*
 * Wraps an Integer written as four big-endian bytes with writeInt and read back with readInt.
 * Equality compares the int values and hashing follows Integer.hashCode, so equal values work as
 * table keys.
 */
package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class KInt extends KSerializable {
    
    private Integer _value = null;
    /**
     * Class object used by the marker lookup in KSerializable (marker 3).
     */
    public static Class _class = new KInt().getClass();
    
    public KInt() {
        super();
    }

    public KInt(int i) {
        _value = new Integer(i);
    }

    public KInt(Integer i) {
        _value = i;
    }

    public void deserialize(DataInputStream in) throws java.io.IOException {
        // The body is exactly four bytes, with no marker; the container writes the marker.
        _value = new Integer(in.readInt());
    }

    public boolean equals(Object o) {
	if (this == o) {
	    return true;
	}
	if (!(o instanceof KInt)) {
	    return false;
	}
	else {
	    if (!(((KInt)o).getValue().intValue() == this.getValue().intValue())) {
		return false;
	    }
	}
        return true;
    }

    public Integer getValue() {
        return _value;
    }

    public int hashCode() {
	return _value.hashCode();
    }

    public void serialize(DataOutputStream out) throws java.io.IOException {
        out.writeInt(_value.intValue());
    }

    public String toString() {
        return _value.toString();
    }

}
