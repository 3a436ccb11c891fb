/*
 * Stores API response bodies in plain files: cacheContent writes a body, and the getters read it
 * back later as text or bytes. An empty file counts the same as no file, and failures never reach
 * the caller.
 */
package nl.cyrator.logic.api.caching;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * File cache of API responses, so a call can be answered when the server can't be reached.
 */
public class ApiCache {

    /**
     * @return the cached text, or null when the file is missing, unreadable or empty
     */
    public static String getCachedContent(String file) {
        byte[] content = getCachedBinaryContent(file);
        return content == null ? null : new String(content, StandardCharsets.UTF_8);
    }

    /**
     * @return the cached bytes, or null when the file is missing, unreadable or empty
     */
    public static byte[] getCachedBinaryContent(String file) {
        try {
            RandomAccessFile cached = new RandomAccessFile(file, "r");
            // The whole file is read into one array sized from its length.
            byte[] content = new byte[(int) cached.length()];
            cached.readFully(content);
            cached.close();
            // A zero-length file is reported as null, like a missing one, so callers need only one
            // check.
            return content.length == 0 ? null : content;
        } catch (FileNotFoundException e) {
            // A missing file is the normal no-cache case and is not printed.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Overwrites the cached text; a failed write is only printed.
     */
    public static void cacheContent(String file, String content) {
        try {
            // Opening without append truncates the file, so the new body fully replaces any old
            // one.
            FileOutputStream stream = new FileOutputStream(file);
            stream.write(content.getBytes(StandardCharsets.UTF_8));
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
