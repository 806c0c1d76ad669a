/*
 * Wraps a Boolean written as a single byte with DataOutputStream.writeBoolean and read back with
 * readBoolean. Equality compares the primitive values and hashing follows Boolean.hashCode, so two
 * instances holding the same flag match as hashtable keys.
 */
package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class KBoolean extends KSerializable {
    
    private Boolean _value = null;
    /**
     * Class object used by the marker lookup in KSerializable (marker 1).
     */
    public static Class _class = new KBoolean().getClass();
    
    public KBoolean() {
        super();
    }

    public KBoolean(boolean b) {
        _value = new Boolean(b);
    }

    public KBoolean(Boolean bool) {
        _value = bool;
    }

    public void deserialize(DataInputStream in) throws java.io.IOException {
        // The whole body is one byte, with no length or marker of its own.
        _value = (new Boolean(in.readBoolean()));
    }

    public boolean equals(Object o) {
	if (this == o) {
	    return true;
	}
	if (!(o instanceof KBoolean)) {
	    return false;
	}
	else {
	    if (!(((KBoolean)o).getValue().booleanValue() == this.getValue().booleanValue())) {
		return false;
	    }
	}
        return true;
    }

    public Boolean getValue() {
        return _value;
    }

    public int hashCode() {
	return _value.hashCode();
    }

    public void serialize(DataOutputStream out) throws java.io.IOException {
        out.writeBoolean(_value.booleanValue());
    }

    public String toString() {
        return _value.toString();
    }

}
