/*
 * Converts between plain Java values and the K serialisation types in both directions. Maps and
 * lists are converted element by element, recursively. deserialize returns whatever type the
 * caller assigns it to, so a wrong expectation only fails at the caller with a ClassCastException.
 * Null in gives null out, and nulls nested in collections are skipped.
 */
package com.braroto.abancanetwork.utils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import uk.co.elvivio.kserializable.KBinary;
import uk.co.elvivio.kserializable.KBoolean;
import uk.co.elvivio.kserializable.KHashtable;
import uk.co.elvivio.kserializable.KInt;
import uk.co.elvivio.kserializable.KLong;
import uk.co.elvivio.kserializable.KSerializable;
import uk.co.elvivio.kserializable.KString;
import uk.co.elvivio.kserializable.KVector;

/**
 * Clase <i>KUtil</i>. Convierte entre objetos Java y tipos KSerializable.
 *
 */
public class KUtil {

    private KUtil() {

    }

    /**
     * KHashtable becomes Hashtable&lt;String,Object&gt;, KVector Vector, KString String, KInt
     * Integer, KLong Long, KBoolean Boolean and KBinary byte[]. Entries whose key or value is null
     * are dropped, since a Hashtable cannot hold them.
     */
    @SuppressWarnings("unchecked")
    public static <T> T deserialize(KSerializable k) {
        // Callers one level up rely on this null to drop the entry.
        if (k == null) {
            return null;
        }
        if (k instanceof KString) {
            return (T) ((KString) k).getValue();
        }
        if (k instanceof KInt) {
            return (T) ((KInt) k).getValue();
        }
        if (k instanceof KLong) {
            return (T) ((KLong) k).getValue();
        }
        if (k instanceof KBoolean) {
            return (T) ((KBoolean) k).getValue();
        }
        if (k instanceof KBinary) {
            return (T) ((KBinary) k).getValue();
        }
        // An element that deserialises to null is left out, so the Vector can be shorter than the
        // source and later indices shift down.
        if (k instanceof KVector) {
            Vector<Object> vector = new Vector<>();
            Vector values = ((KVector) k).getValue();
            if (values != null) {
                for (Object value : values) {
                    Object element = deserialize((KSerializable) value);
                    if (element != null) {
                        vector.add(element);
                    }
                }
            }
            return (T) vector;
        }
        // Anything not matched above is handled as a KHashtable.
        Hashtable<String, Object> table = new Hashtable<>();
        Hashtable values = ((KHashtable) k).getValue();
        if (values != null) {
            Enumeration keys = values.keys();
            while (keys.hasMoreElements()) {
                Object key = keys.nextElement();
                // Keys may be K types or raw objects. Either way the stored key is its toString():
                // a KInt key 7 becomes "7". Two keys with the same text collide, and only one
                // survives.
                Object keyValue = key instanceof KSerializable ? deserialize((KSerializable) key) : key;
                Object value = deserialize((KSerializable) values.get(key));
                if (keyValue != null && value != null) {
                    table.put(keyValue.toString(), value);
                }
            }
        }
        return (T) table;
    }

    /**
     * The inverse of deserialize. Short and Byte become KInt; a Double or Float becomes KString,
     * without decimals when it is whole; any other object becomes the KString of its toString().
     * Null stays null, and null keys or values inside maps and lists are skipped.
     */
    public static KSerializable serialize(Object o) {
        if (o == null) {
            return null;
        }
        // Prebuilt K values pass through unchanged, so callers can mix them with plain Java
        // values.
        if (o instanceof KSerializable) {
            return (KSerializable) o;
        }
        if (o instanceof String) {
            return new KString((String) o);
        }
        // Short and Byte widen to int, so (byte) -3 becomes KInt -3.
        if (o instanceof Integer || o instanceof Short || o instanceof Byte) {
            return new KInt(((Number) o).intValue());
        }
        if (o instanceof Long) {
            return new KLong((Long) o);
        }
        if (o instanceof Boolean) {
            return new KBoolean((Boolean) o);
        }
        if (o instanceof byte[]) {
            return new KBinary((byte[]) o);
        }
        // 2.0 and 2.0f become "2", and 2.5 becomes "2.5". Math.rint(Infinity) equals Infinity, so
        // the isInfinite check keeps infinity away from the long cast, which would turn it into
        // Long.MAX_VALUE. Infinity yields "Infinity". NaN fails d == rint(d) and yields "NaN".
        if (o instanceof Double || o instanceof Float) {
            double d = ((Number) o).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d)) {
                return new KString(String.valueOf((long) d));
            }
            return new KString(String.valueOf(d));
        }
        // Keys are serialised like values, so an Integer key 1 is stored as KInt. deserialize
        // later turns it back into the String "1".
        if (o instanceof Map) {
            Hashtable<KSerializable, KSerializable> table = new Hashtable<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                KSerializable key = serialize(entry.getKey());
                KSerializable value = serialize(entry.getValue());
                if (key != null && value != null) {
                    table.put(key, value);
                }
            }
            return new KHashtable(table);
        }
        // Object arrays are wrapped as a List view. Primitive arrays other than byte[] are not
        // Object[], so they fall through to toString().
        if (o instanceof List || o instanceof Object[]) {
            List<?> list = o instanceof List ? (List<?>) o : java.util.Arrays.asList((Object[]) o);
            Vector<KSerializable> vector = new Vector<>();
            for (Object element : list) {
                KSerializable value = serialize(element);
                if (value != null) {
                    vector.add(value);
                }
            }
            return new KVector(vector);
        }
        // Fallback for every other type, for example a Character 'x' becomes KString "x".
        return new KString(o.toString());
    }
}
