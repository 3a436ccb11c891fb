package nl.cyrator.logic.api;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.caching.ApiCache;
import nl.cyrator.logic.api.caching.Cacheable;
import nl.cyrator.logic.settings.Settings;

/**
 * HTTP POST API call, which can tranfer user submitted content.
 */
public class PostApiCall implements ApiCall<ApiResult>, Cacheable<String> {

    private final String location;
    private final ApiParameters getParams;
    private final ApiParameters postParams;

    private String cacheDirectory = null;
    private String cachedContent = null;

    /**
     * Constructor which sets the basic properties of the HTTP call.
     * 
     * @param location
     *            String location where to send it to.
     * @param getParams
     *            ApiParameters GET to include in the URL.
     * @param postParams
     *            ApiParameters POST to send with the request.
     */
    public PostApiCall(String location, ApiParameters getParams,
            ApiParameters postParams) {
        location = location.replace("{root_url}", Settings.get("root_url"));
        location = location.replace("{base_url}", Settings.get("base_url"));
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
     * Constructor which sets the properties of the HTTP call, which can be
     * cached to a given path.
     * 
     * @param location
     *            String location where to send it to.
     * @param getParams
     *            ApiParameters GET to include in the URL.
     * @param postParams
     *            ApiParameters POST to send with the tRequest.
     * @param cacheDirectory
     *            Subdirectory in cache directory to cache the result to. MAKE
     *            SURE THE SUBDIRECTORY EXISTS BEFORE EXECUTING THIS CALL.
     */
    public PostApiCall(String location, ApiParameters getParams,
            ApiParameters postParams, String cacheDirectory) {
        this(location, getParams, postParams);
        this.cacheDirectory = cacheDirectory;
    }

    /**
     * {@inheritDoc}
     *
     * @see ApiCall
     */
    @Override
    public ApiResult call()
            throws ApiCallFailedException, OfflineException, InvalidApiSessionException {
        if (InvitadoApplication.getInstance().getInternetMonitor().offline()) {
            throw new OfflineException();
        }
        ApiResult response = null;
        try {
            // The body is encoded once so that Content-Length matches the bytes actually written.
            byte[] dataToServer = this.postParams.toQuery().getBytes(
                    Charset.forName("UTF-8"));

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
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            conn.setRequestProperty("charset", "utf-8");
            conn.setRequestProperty("Content-Length",
                    Integer.toString(dataToServer.length));
            // Only add session header if available
            if (InvitadoApplication.getInstance().getSessionToken()
                    != "") {
                conn.setRequestProperty("X-API-SESSION-TOKEN",
                        InvitadoApplication.getInstance()
                                .getSessionToken());
            }

            // POST parameters are part of the hash, so they must not change between hashing and
            // sending.
            ApiHasher hasher = new ApiHasher(this.location, this.getParams,
                    this.postParams);
            conn.setRequestProperty("X-Webscan-Referer",
                    Settings.get("referer"));
            conn.setRequestProperty("X-Webscan-Hash", hasher.hash());
            conn.setRequestProperty("X-DEVICEUUID",
                    InvitadoApplication.getDeviceName());

            if (this.cacheDirectory != null) {
                // The cache key also includes the POST query, so the same URL with a different
                // body gets its own file.
                response = new ApiResult(conn,
                        this.cacheDirectory + "/ApiCache_"
                                + (this.location + this.getParams.toQuery() + this.postParams
                                        .toQuery()).hashCode());
            } else {
                response = new ApiResult(conn);
            }

            DataOutputStream dos = new DataOutputStream(
                    conn.getOutputStream());
            dos.write(dataToServer);
            dos.close();

            // Returns before any status check; a failure shows up only when the result is read.
            conn.connect();
            return response;
        } catch (IOException e) {
            if (response == null) {
                throw new ApiCallFailedException();
            } else if (response.getStatus() == 200) {
                return response;
            } else if (response.getStatus() == 511) {
                throw new InvalidApiSessionException();
            } else {
                throw new ApiCallFailedException();
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see nl.cyrator.logic.api.caching.Cacheable
     */
    public String cachedContent() {
        if (this.hasCachedContent() && this.cachedContent != null) {
            return this.cachedContent;
        }
        return null;
    }

    /**
     * {@inheritDoc}
     *
     * @see nl.cyrator.logic.api.caching.Cacheable
     */
    public boolean hasCachedContent() {
        if (this.cacheDirectory == null) {
            return false;
        }

        // Unlike the other calls, this re-reads the cache file on every check instead of reusing
        // the value in memory.
        this.cachedContent = ApiCache.getCachedContent(this.cacheDirectory
                + "/ApiCache_" + (this.location + this.getParams.toQuery() + this.postParams
                        .toQuery()).hashCode());
        if (this.cachedContent != null) {
            return true;
        }
        return false;

    }
}
