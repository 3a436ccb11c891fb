/*
 * Sends a multipart/form-data POST to the API. The constructor resolves URL placeholders once.
 * call() then checks connectivity, opens a connection with the GET query in the URL, and sets
 * headers that include a hash of location, GET and POST queries. It writes image parts, then plain
 * field parts, and returns an ApiResult wrapping the connection without reading its status.
 */
package nl.cyrator.logic.api;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.Util;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.settings.Settings;

/**
 * HTTP Multipart POST API call, to enable user submitted content such as
 * binaries.
 */
public class MultipartPostApiCall implements ApiCall<ApiResult> {
    public static final String TWO_HYPHENS = "--";
    /**
     * The same constant appears in the Content-Type header and in every part delimiter, so the
     * body and the header always agree on the boundary.
     */
    public static final String BOUNDARY = "*****";
    public static final String LINE_END = "\r\n";

    private final String location;
    private final ApiParameters getParams;
    private final ApiParameters postParams;

    /**
     * Constructor which sets the basic properties of the HTTP call.
     * 
     * @param location
     *            String location where to send it to.
     * @param getParams
     *            ApiParameters GET to include in the URL.
     * @param postParams
     *            ApiParameters POST to send with the tRequest.
     */
    public MultipartPostApiCall(String location, ApiParameters getParams,
            ApiParameters postParams) {
        location = location.replace("{root_url}", Settings.get("root_url"));
        location = location.replace("{base_url}", Settings.get("base_url"));
        // Example: "{event_url}guests" becomes root_url + "events/" + eventId + "/guests".
        location = location.replace("{event_url}",
                Settings.get("root_url")
                        + "events/"
                        + Settings.get("eventId") + "/");
        if (!location.startsWith("http")) {
            location = Settings.get("base_url") + location;
        }

        this.location = location;
        this.getParams = getParams;
        this.postParams = postParams;
    }

    /**
     * {@inheritDoc}
     *
     * @see ApiCall
     */
    @Override
    public ApiResult call()
            throws ApiCallFailedException, OfflineException, InvalidApiSessionException {
        // Throws before any connection is opened, so no request is attempted offline.
        if (InvitadoApplication.getInstance().getInternetMonitor().offline()) {
            throw new OfflineException();
        }
        try {
            // The "?" is always appended, so empty GET parameters give a URL ending in "?";
            // toQuery also adds "language" to non-empty getParams.
            URL url = new URL(this.location + "?"
                    + this.getParams.toQuery());
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();

            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("ENCTYPE", "multipart/form-data");
            conn.setRequestProperty("charset", "utf-8");
            conn.setRequestProperty("Content-Type",
                    "multipart/form-data;boundary=" + BOUNDARY);

            // hash() calls postParams.toQuery(), which inserts "language" into non-empty
            // postParams when missing, so that key is also written as a plain part below; image
            // parts are not covered by the hash.
            ApiHasher hasher = new ApiHasher(this.location, this.getParams,
                    this.postParams);
            // Only add session header if available
            if (InvitadoApplication.getInstance().getSessionToken()
                    != "") {
                conn.setRequestProperty("X-API-SESSION-TOKEN",
                        InvitadoApplication.getInstance()
                                .getSessionToken());
            }
            conn.setRequestProperty("X-Webscan-Referer",
                    Settings.get("referer"));
            // Headers must be set before getOutputStream below, which starts the request and fixes
            // them.
            conn.setRequestProperty("X-Webscan-Hash", hasher.hash());
            conn.setRequestProperty("X-DEVICEUUID",
                    InvitadoApplication.getDeviceName());

            DataOutputStream dos = new DataOutputStream(
                    conn.getOutputStream());

            // Images are written before plain fields; the terminating "--boundary--" marker
            // follows the last part.
            for (String key : this.postParams.getImages().keySet()) {
                Image img = this.postParams.getImages().get(key);

                dos.writeBytes(MultipartPostApiCall.TWO_HYPHENS
                        + MultipartPostApiCall.BOUNDARY
                        + MultipartPostApiCall.LINE_END);
                // The form field name is reused as the filename, and every image is labelled
                // image/png.
                dos.writeBytes("Content-Disposition: form-data; name='" + key
                        + "';filename='" + key + "'"
                        + MultipartPostApiCall.LINE_END);
                dos.writeBytes("Content-Type: image/png"
                        + MultipartPostApiCall.LINE_END);
                dos.writeBytes(MultipartPostApiCall.LINE_END);

                // Raw image bytes go unencoded into the body, unlike the plain fields, which are
                // URI-encoded.
                dos.write(img.toBytes());

                dos.writeBytes(MultipartPostApiCall.LINE_END);
            }

            // Parts follow HashMap iteration order, so their order in the body is not fixed.
            for (String key : this.postParams.getParams().keySet()) {
                Object val = this.postParams.getParams().get(key);

                dos.writeBytes(MultipartPostApiCall.TWO_HYPHENS
                        + MultipartPostApiCall.BOUNDARY
                        + MultipartPostApiCall.LINE_END);
                dos.writeBytes("Content-Disposition: form-data; name=\"" + key
                        + "\"" + MultipartPostApiCall.LINE_END);
                dos.writeBytes(MultipartPostApiCall.LINE_END);
                // A null value is sent as empty, as toQuery does.
                dos.writeBytes(Util.encodeURI(val == null ? "" : val.toString()));
                dos.writeBytes(MultipartPostApiCall.LINE_END);
            }
            // The closing delimiter ends in an extra "--", marking the end of the multipart body.
            dos.writeBytes(MultipartPostApiCall.TWO_HYPHENS
                    + MultipartPostApiCall.BOUNDARY
                    + MultipartPostApiCall.TWO_HYPHENS
                    + MultipartPostApiCall.LINE_END);

            dos.close();
            // By this point getOutputStream has already opened the connection, so this connect
            // call has no further effect.
            conn.connect();
            // The status is not checked here, so a 511 or other error reaches the caller only
            // through ApiResult.getStatus().
            return new ApiResult(conn);
        } catch (IOException e) {
            // Failures in building the URL, opening the connection or writing the body all surface
            // as this exception, with no cache fallback.
            throw new ApiCallFailedException();
        }
    }

}
