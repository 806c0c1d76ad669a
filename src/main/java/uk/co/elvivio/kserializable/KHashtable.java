/*
 * Wraps a Hashtable whose keys and values are KSerializable objects and writes it as an int count
 * followed by key/value pairs, each item preceded by its one-byte type marker. Reading reverses
 * this: each marker is mapped back to a class, a fresh instance is made through its no-argument
 * constructor and then reads its own body from the same stream. Nested tables and vectors
 * therefore recurse through this path.
 */
package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

public class KHashtable extends KSerializable {
    
    private java.util.Hashtable _value = null;
    public static Class _class = new KHashtable().getClass();

    public KHashtable() {
        super();
    }    

    public KHashtable(java.util.Hashtable h) {
        _value = h;
    }

    public void deserialize(DataInputStream in) throws java.io.IOException, IllegalAccessException, InstantiationException, KSerialException {
        KSerializable key = null;
        KSerializable element = null;
        int count = in.readInt();

        // A negative count is rejected; zero leaves an empty table.
        if (count < 0) {
            throw new java.io.IOException("Invalid element count");
        }

        _value = new java.util.Hashtable();
        for (int i=0; i<count; i++) {
            // Order must match serialize exactly: key marker, key body, value marker, value body.
            key = (KSerializable) KSerializable.byteToClass(in.readByte()).newInstance();
            key.deserialize(in);
            element = (KSerializable) KSerializable.byteToClass(in.readByte()).newInstance();
            element.deserialize(in);
            // put relies on the keys' equals and hashCode; when two pairs carry equal keys, the
            // later one replaces the earlier, so the table can end up smaller than count.
            _value.put(key,element);
        }
    }

    public java.util.Hashtable getValue() {
        return _value;
    }

    public void serialize(DataOutputStream out) throws java.io.IOException, KSerialException {
        KSerializable key = null;
        KSerializable element = null;
        out.writeInt(_value.size());
        Enumeration keys = _value.keys();
        while (keys.hasMoreElements()) {
            // Every key and value must be a KSerializable type that has a marker; otherwise the
            // cast or classToByte throws.
            key = (KSerializable) keys.nextElement();
            out.writeByte(KSerializable.classToByte(key.getClass()));
            key.serialize(out);
            element = (KSerializable) _value.get(key);
            out.writeByte(KSerializable.classToByte(element.getClass()));
            element.serialize(out);
        }
    }

    public String toString() {
        return _value.toString();
    }

}
