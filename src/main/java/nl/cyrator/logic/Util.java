/*
 * Percent-encodes single request values and drains response streams into UTF-8 strings.
 */
package nl.cyrator.logic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Helpers for the API calls: encoding request values and reading response bodies.
 */
public class Util {

    /**
     * Punctuation that stays unencoded, besides ASCII letters and digits.
     */
    private static final String UNRESERVED = "-_.!~*'()";

    /**
     * Percent-encodes one query or form value in UTF-8, as JavaScript's encodeURIComponent does.
     */
    public static String encodeURI(String value) {
        StringBuilder encoded = new StringBuilder();
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            // The mask gives the unsigned value 0 to 255, so only single-byte ASCII can match the
            // kept set, and every byte of a multi-byte character is escaped.
            char c = (char) (b & 0xFF);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || UNRESERVED.indexOf(c) >= 0) {
                encoded.append(c);
            } else {
                // Two uppercase hex digits per byte: a space becomes %20, and é, bytes C3 A9,
                // becomes %C3%A9.
                encoded.append(String.format("%%%02X", b & 0xFF));
            }
        }
        return encoded.toString();
    }

    /**
     * Reads the whole stream as UTF-8 text.
     */
    public static String streamToString(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = is.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // The caller's stream is closed here once its end is reached.
        is.close();
        // Decoding the whole buffer at once keeps a multi-byte character intact even when it was
        // split across two 4096-byte reads.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
