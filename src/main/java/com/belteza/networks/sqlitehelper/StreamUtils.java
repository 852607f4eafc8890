package com.belteza.networks.sqlitehelper;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class StreamUtils
{
    private static final String tag = StreamUtils.class.getSimpleName();

    /**
     * Convert stream to string
     */
    public static String readAll(InputStream is)
    {
        Scanner s = new Scanner(is);
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // stream as one token. An empty stream makes next() throw NoSuchElementException.
        return s.useDelimiter("\\A").next();
    }

    /**
     * Wrap the stream as a ZIP stream positioned at its first entry,
     * or return null if the archive has no entries
     */
    public static ZipInputStream openFirstZipEntry(InputStream is) throws IOException
    {
        ZipInputStream zis = new ZipInputStream(is);
        ZipEntry ze = zis.getNextEntry();
        if (ze != null) {
            Log.w(tag, "extracting file: '" + ze.getName() + "'...");
            return zis;
        }
        return null;
    }

    /**
     * Split on the delimiter, ignoring delimiters inside double quotes;
     * parts are trimmed and empty parts are dropped
     */
    public static List<String> splitUnquoted(String input, char delim)
    {
        List<String> result = new ArrayList<String>();
        char ca[] = input.toCharArray();
        StringBuilder sb = new StringBuilder();
        boolean waitQuot = false;
        // Each double quote flips the in-quote state and is kept in the part. For example,
        // splitUnquoted("a;\"b;c\";;d", ';') gives a, "b;c" and d. A part of only spaces passes
        // the length check and is added as an empty string.
        for (int inx = 0; inx < input.length(); inx++) {
            char ch = ca[inx];
            if (ch == '\"') {
                waitQuot = !waitQuot;
            }
            if (ch == delim && !waitQuot) {
                if (sb.length() > 0) {
                    result.add(sb.toString().trim());
                    sb = new StringBuilder();
                }
                continue;
            }
            sb.append(ch);
        }
        if (sb.length() > 0) {
            result.add(sb.toString().trim());
        }
        return result;
    }

    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException
    {
        int length;
        // buffer size 1K
        byte[] buffer = new byte[1024];
        // The loop stops at end of stream (-1) and also on a read of 0 bytes.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }
        // make sure data is flushed to file and all available resources
        // associated with this stream are released.
        outputStream.flush();
        // Both streams are closed here, so callers must not use either stream afterwards.
        outputStream.close();
        inputStream.close();
    }

}
