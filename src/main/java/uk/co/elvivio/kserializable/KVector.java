/*
 * Wraps a Vector of KSerializable elements and writes it as an int count followed by each
 * element's one-byte marker and body, in vector order. Reading creates each element from its
 * marker through the no-argument constructor, lets it read its own body, and appends it. The order
 * read therefore matches the order written, and nested containers recurse.
 */
package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

public class KVector extends KSerializable {
    
    private java.util.Vector _value = null;
    public static Class _class = new KVector().getClass();

    public KVector() {
        super();
    }    

    public KVector(java.util.Vector v) {
        _value = v;
    }

    public void deserialize(DataInputStream in) throws java.io.IOException, IllegalAccessException, InstantiationException, KSerialException {
        KSerializable element = null;
        int count = in.readInt();
        
        // A negative count is rejected; zero gives an empty vector.
        if (count < 0) {
            throw new java.io.IOException("Invalid element count");
        }

        _value = new java.util.Vector();
        for (int i=0; i<count; i++) {
            // For example, marker 3 followed by four bytes becomes a KInt element.
            element = (KSerializable) KSerializable.byteToClass(in.readByte()).newInstance();
            element.deserialize(in);
            _value.addElement(element);
        }
    }

    public java.util.Vector getValue() {
        return _value;
    }

    public void serialize(DataOutputStream out) throws java.io.IOException, KSerialException {
        out.writeInt(_value.size());
        Enumeration elements = _value.elements();
        KSerializable element = null;
        while (elements.hasMoreElements()) {
            // Every element must be a KSerializable type that has a marker, or the cast or
            // classToByte throws.
            element = (KSerializable) elements.nextElement();
            out.writeByte(KSerializable.classToByte(element.getClass()));
            element.serialize(out);
        }
    }

    public String toString() {
        return _value.toString();
    }
}
