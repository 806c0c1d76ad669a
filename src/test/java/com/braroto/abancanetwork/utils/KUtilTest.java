/*
 * Round-trips a map of mixed values through KUtil.serialize, the byte-level wire format, a fresh
 * KHashtable and KUtil.deserialize. The asserts fix how each type comes back. Strings (including
 * non-ASCII), int, long, boolean and byte arrays return unchanged. A double returns as the string
 * "12", a list as a Vector whose nested map becomes a Hashtable, and an entry with a null value is
 * dropped.
 */
package com.braroto.abancanetwork.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

import uk.co.elvivio.kserializable.KHashtable;

/** Plain objects through KUtil and the wire format and back. */
public class KUtilTest {

    @Test
    public void roundTrip() throws Exception {
        Map<String, Object> inner = new HashMap<>();
        inner.put("ID", "7");
        // A null value. The nested table read back has no such key at all, rather than a key
        // mapped to null.
        inner.put("NADA", null);
        Map<String, Object> params = new HashMap<>();
        params.put("TEXTO", "ação");
        params.put("NUM", 3);
        params.put("LARGO", 5L);
        params.put("SI", true);
        params.put("PDF", new byte[] {1, 2});
        // 12.0 comes back as the text "12", not as a Double.
        params.put("IMPORTE", 12.0);
        params.put("LISTA", Arrays.asList("a", inner));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The data is written through a DataOutputStream and read back from its bytes, so the test
        // covers the wire encoding and not only the in-memory conversion.
        KUtil.serialize(params).serialize(new DataOutputStream(out));
        KHashtable kh = new KHashtable();
        kh.deserialize(new DataInputStream(new ByteArrayInputStream(out.toByteArray())));
        Hashtable<String, Object> ht = KUtil.deserialize(kh);

        assertEquals("ação", ht.get("TEXTO"));
        assertEquals(3, ht.get("NUM"));
        assertEquals(5L, ht.get("LARGO"));
        assertEquals(true, ht.get("SI"));
        assertArrayEquals(new byte[] {1, 2}, (byte[]) ht.get("PDF"));
        assertEquals("12", ht.get("IMPORTE"));
        Vector<?> lista = (Vector<?>) ht.get("LISTA");
        assertEquals("a", lista.get(0));
        assertEquals("7", ((Hashtable<?, ?>) lista.get(1)).get("ID"));
        assertFalse(((Hashtable<?, ?>) lista.get(1)).containsKey("NADA"));
    }
}
