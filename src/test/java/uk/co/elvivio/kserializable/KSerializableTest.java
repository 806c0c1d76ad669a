/*
 * Tests that the K-wrapped values write to a DataOutputStream and read back equal through
 * KHashtable's deserialize, and that a stream with an unknown type marker fails with
 * KSerialException. The round trip covers every wrapper kind, including a null string, binary
 * data, and a table and vector nested inside the top table, with an empty vector inside the
 * vector.
 */
package uk.co.elvivio.kserializable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;
import java.util.Vector;
import org.junit.Test;

public class KSerializableTest {

    /**
     * Serializes into memory and then reads the bytes into a new, empty KHashtable, so any failure
     * in either direction reaches the test.
     */
    private static KHashtable roundTrip(KHashtable table) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        table.serialize(new DataOutputStream(bytes));
        KHashtable read = new KHashtable();
        read.deserialize(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        return read;
    }

    @Test
    public void everyTypeReadsBackEqual() throws Exception {
        Hashtable<KSerializable, KSerializable> inner = new Hashtable<>();
        inner.put(new KString("CVV"), new KString("123"));
        Vector<KSerializable> vector = new Vector<>();
        vector.add(new KString("uno"));
        vector.add(new KVector(new Vector<>()));
        Hashtable<KSerializable, KSerializable> h = new Hashtable<>();
        h.put(new KString("TEXTO"), new KString("año €"));
        // A KString wrapping null is included so that the null case has to round-trip too.
        h.put(new KString("NULO"), new KString(null));
        h.put(new KString("PAGINA"), new KInt(3));
        h.put(new KString("SALDO"), new KLong(123456789012L));
        h.put(new KString("ACTIVA"), new KBoolean(true));
        h.put(new KString("PDF"), new KBinary(new byte[] {1, 2, 3}));
        h.put(new KString("TABLA"), new KHashtable(inner));
        h.put(new KString("LISTA"), new KVector(vector));

        Hashtable read = roundTrip(new KHashtable(h)).getValue();

        assertEquals(h.size(), read.size());
        for (KSerializable key : h.keySet()) {
            // Binary values are compared by their byte contents, while nested tables and vectors
            // are skipped here and checked by their contents below.
            if (h.get(key) instanceof KBinary) {
                assertArrayEquals(((KBinary) h.get(key)).getValue(), ((KBinary) read.get(key)).getValue());
            } else if (!(h.get(key) instanceof KHashtable) && !(h.get(key) instanceof KVector)) {
                assertEquals(h.get(key), read.get(key));
            }
        }
        assertEquals(new KString("123"), ((KHashtable) read.get(new KString("TABLA"))).getValue().get(new KString("CVV")));
        Vector list = ((KVector) read.get(new KString("LISTA"))).getValue();
        assertEquals(new KString("uno"), list.get(0));
        assertEquals(0, ((KVector) list.get(1)).getValue().size());
    }

    @Test
    public void unknownMarkerIsRejected() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // A hand-built stream whose int is followed by the byte 9, which the reader must reject as
        // a type marker.
        out.writeInt(1);
        out.writeByte(9);
        try {
            new KHashtable().deserialize(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
            fail("a marker with no type was read");
        } catch (KSerialException expected) {
            // The exact message is checked, so changing the exception text breaks this test.
            assertEquals("Invalid marker, class not found", expected.getMessage());
        }
    }
}
