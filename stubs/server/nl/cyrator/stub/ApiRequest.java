package nl.cyrator.stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * One request to the stand-in server, read the way the app's API calls (nl.cyrator.logic.api)
 * write it: the query and form body of ApiParameters.toQuery (values percent-encoded, except a
 * raw JSON value such as the survey's answerValue), or the app's own multipart layout (boundary
 * "*****", image parts first, text values percent-encoded).
 */
class ApiRequest {
    final String method;
    final String rawPath;
    final String rawQuery;
    final String body;
    /** Query and body parameters together, decoded; a body value wins over a query value. */
    final Map<String, String> params = new HashMap<String, String>();
    /** Uploaded files of a multipart body, by part name. */
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    /** Raw (still encoded) text fields of a multipart body, sorted, as the hash takes them. */
    private final Map<String, String> rawFields = new TreeMap<String, String>();
    private final boolean multipart;
    private final HttpExchange exchange;

    ApiRequest(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.rawPath = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        this.rawQuery = query == null ? "" : query;
        byte[] bytes = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        this.multipart = type != null && type.startsWith("multipart/form-data");

        readForm(rawQuery);
        if (multipart) {
            this.body = "";
            readMultipart(new String(bytes, StandardCharsets.ISO_8859_1));
        } else {
            this.body = new String(bytes, StandardCharsets.UTF_8);
            readForm(body);
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String param(String key) {
        return params.get(key);
    }

    /** The names of a multipart body's text fields. */
    Set<String> fieldNames() {
        return rawFields.keySet();
    }

    /**
     * Checks X-Webscan-Hash as ApiHasher makes it: SHA-1 of "--LOCATION--" + the URL without its
     * query + "--GET--" + the query + "--POST--" + the form body (or, for multipart, the text
     * fields as name=value sorted by name). A request without the header (web pages, the push
     * registration) passes.
     */
    boolean hashMatches() {
        String sent = header("X-Webscan-Hash");
        if (sent == null) {
            return true;
        }
        String post = body;
        if (multipart) {
            StringBuilder fields = new StringBuilder();
            for (Map.Entry<String, String> field : rawFields.entrySet()) {
                if (fields.length() > 0) {
                    fields.append('&');
                }
                fields.append(field.getKey()).append('=').append(field.getValue());
            }
            post = fields.toString();
        }
        String plain = "--LOCATION--http://" + header("Host") + rawPath + "--GET--" + rawQuery + "--POST--" + post;
        // ApiHasher hashes with the platform charset; in this process that is the client's too.
        return sent.equals(sha1(plain, Charset.defaultCharset())) || sent.equals(sha1(plain, StandardCharsets.UTF_8));
    }

    private static String sha1(String plain, Charset charset) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(plain.getBytes(charset));
            String hash = new BigInteger(1, digest).toString(16);
            while (hash.length() < 40) {
                hash = "0" + hash;
            }
            return hash;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * key=value pairs joined by "&". A value that starts with "{" or "[" is a raw JSON value
     * (ApiParameters writes a JSONObject unencoded) and runs to its closing bracket.
     */
    private void readForm(String form) {
        int at = 0;
        while (at < form.length()) {
            int equals = form.indexOf('=', at);
            int amp = form.indexOf('&', at);
            if (equals < 0 || (amp >= 0 && amp < equals)) {
                // A key without a value.
                int end = amp < 0 ? form.length() : amp;
                if (end > at) {
                    params.put(decode(form.substring(at, end)), "");
                }
                at = end + 1;
                continue;
            }
            String key = decode(form.substring(at, equals));
            int start = equals + 1;
            int end;
            String value;
            if (start < form.length() && (form.charAt(start) == '{' || form.charAt(start) == '[')) {
                end = jsonEnd(form, start);
                value = form.substring(start, end);
                amp = form.indexOf('&', end);
                end = amp < 0 ? form.length() : amp;
            } else {
                end = amp < 0 ? form.length() : amp;
                value = decode(form.substring(start, end));
            }
            params.put(key, value);
            at = end + 1;
        }
    }

    /** The index just past the JSON value that starts at start (brackets outside strings). */
    private static int jsonEnd(String text, int start) {
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
                if (depth == 0) {
                    return i + 1;
                }
            }
        }
        return text.length();
    }

    /**
     * Splits on "--*****"; as a server does, it reads no part after the final "--*****--".
     */
    private void readMultipart(String raw) {
        // The boundary is fixed to the app's "*****" and is not read from the Content-Type
        // header's boundary parameter, which is where a multipart/form-data parser takes it from
        // under RFC 7578.
        int end = raw.indexOf("--*****--");
        for (String chunk : (end < 0 ? raw : raw.substring(0, end)).split("--\\*\\*\\*\\*\\*", -1)) {
            if (chunk.startsWith("\r\n")) {
                chunk = chunk.substring(2);
            }
            int split = chunk.indexOf("\r\n\r\n");
            if (chunk.trim().isEmpty() || split < 0) {
                continue;
            }
            String headers = chunk.substring(0, split);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            if (name == null) {
                continue;
            }
            if (attribute(headers, "filename") != null) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                rawFields.put(name, content);
                params.put(name, decode(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
            }
        }
    }

    /** name="x" or name='x' from a Content-Disposition line. */
    private static String attribute(String headers, String key) {
        for (String piece : headers.split("[;\r\n]")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=") && piece.length() >= key.length() + 3) {
                return piece.substring(key.length() + 2, piece.length() - 1);
            }
        }
        return null;
    }

    /** Percent-decoding that also takes "+" as a space and leaves a broken escape as it is. */
    static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return value;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
