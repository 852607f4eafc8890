/*
 * Checks StreamUtils on in-memory data: reading a whole stream into a String, opening the first
 * entry of a zip, splitting on a delimiter outside quotes, and copying bytes. The zip helper
 * builds an archive in a byte array, with one named entry, or with no entries when the name is
 * null.
 */
package com.belteza.networks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belteza.networks.sqlitehelper.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamUtilsTest {

    private static ByteArrayInputStream zip(String entryName, String content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // A null name gives an archive with no entries, for which openFirstZipEntry returns
            // null.
            if (entryName != null) {
                zip.putNextEntry(new ZipEntry(entryName));
                zip.write(content.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The archive is complete only after the ZipOutputStream is closed, which is why the bytes
        // are taken after the try block.
        return new ByteArrayInputStream(bytes.toByteArray());
    }

    @Test
    public void readsWholeStreamsAndFirstZipEntries() throws Exception {
        // The newline survives, so readAll returns the text exactly as it was written.
        assertEquals("one\ntwo", StreamUtils.readAll(new ByteArrayInputStream("one\ntwo".getBytes(StandardCharsets.UTF_8))));
        // The returned stream is already positioned at the entry's data, so reading it gives only
        // the entry's content.
        ZipInputStream entry = StreamUtils.openFirstZipEntry(zip("db.sqlite", "rows"));
        assertEquals("rows", StreamUtils.readAll(entry));
        assertNull(StreamUtils.openFirstZipEntry(zip(null, null)));
    }

    @Test
    public void splitUnquotedKeepsQuotedDelimitersAndDropsEmptyParts() {
        // The ';' inside quotes does not split, and the quotes are kept. The empty part between
        // ";;" and the one after the trailing ';' are both dropped, which leaves three parts.
        assertEquals(Arrays.asList("a", "\"b;c\"", "d"), StreamUtils.splitUnquoted("a;\"b;c\";;d;", ';'));
    }

    @Test
    public void copyStreamCopiesEveryByte() throws Exception {
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            // The byte cast wraps 128 round to -128, so all 256 values appear several times. A
            // dropped, reordered or sign-changed byte fails the array comparison.
            data[i] = (byte) i;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamUtils.copyStream(new ByteArrayInputStream(data), out);
        assertArrayEquals(data, out.toByteArray());
    }
}
