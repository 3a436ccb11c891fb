package nl.cyrator.logic.api;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.caching.ApiCache;
import nl.cyrator.logic.api.caching.Cacheable;
import nl.cyrator.logic.settings.Settings;

/**
 * HTTP GET API call.
 */
public class GetApiCall implements ApiCall<ApiResult>, Cacheable<String> {
    private final String location;
    private final ApiParameters getParams;

    private String cacheDirectory = null;
    private String cachedContent;

    /**
     * Default constructor which registers what has to be requested.
     *
     * @param location
     *            String where the data can be found.
     * @param getParams
     *            ApiParameters containing additional information
     */
    public GetApiCall(String location, ApiParameters getParams) {
        location = location.replace("{root_url}", Settings.get("root_url"));
        location = location.replace("{base_url}", Settings.get("base_url"));
        location = location.replace("{event_url}",
                Settings.get("root_url")
                        + "events/"
                        + Settings.get("eventId") + "/");
        if (!location.startsWith("http")) {
            location = Settings.get("base_url") + location;
        }
        this.cachedContent = null;
        this.location = location;
        this.getParams = getParams;
    }

    /**
     * Enable caching for the given API call. The result will be stored in a
     * specific filename, based on the a hash generated from the call options
     * and contents, so we store the result of every type of call.
     *
     * @param location
     *            String where the data can be found.
     * @param getParams
     *            ApiParameters containing additional information
     * @param cacheDirectory
     *            String in which subdirectory the cache file can be found.
     */
    public GetApiCall(String location, ApiParameters getParams,
            String cacheDirectory) {
        this(location, getParams);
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
        try {
            String locationGet = this.location;
            // The "?" is only added when there are parameters, unlike the other calls, which
            // always append it.
            if (!this.getParams.isEmpty()) {
                locationGet = locationGet + "?" + this.getParams.toQuery();
            }

            URL url = new URL(locationGet);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            // Connect and read each time out after 15 seconds.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoInput(true);
            conn.setDoOutput(false);
            conn.setUseCaches(false);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("charset", "utf-8");
            // The hash uses the location without the query string, with GET parameters hashed
            // separately.
            ApiHasher hasher = new ApiHasher(this.location, this.getParams,
                    new ApiParameters());
            // Only add session header if available
            if (InvitadoApplication.getInstance().getSessionToken()
                    != "") {
                conn.setRequestProperty("X-API-SESSION-TOKEN",
                        InvitadoApplication.getInstance()
                                .getSessionToken());
            }
            conn.setRequestProperty("X-Webscan-Referer",
                    Settings.get("referer"));
            conn.setRequestProperty("X-Webscan-Hash", hasher.hash());
            conn.setRequestProperty("X-DEVICEUUID",
                    InvitadoApplication.getDeviceName());

            ApiResult response;
            if (this.cacheDirectory != null) {
                // The cache file name must match the one hasCachedContent builds, or cached
                // results are never found.
                response = new ApiResult(conn,
                        this.cacheDirectory + "/ApiCache_"
                                + (this.location + this.getParams.toQuery()).hashCode());
            } else {
                response = new ApiResult(conn);
            }
            // getStatus below performs the request and reads the whole body; a 200 result
            // therefore already holds its content.
            conn.connect();

            // Only 200 counts as success here; other 2xx codes are treated as failures, and 511
            // means the session token is invalid or expired.
            if (response.getStatus() == 200) {
                return response;
            } else if (response.getStatus() == 511) {
                throw new InvalidApiSessionException();
            } else {
                throw new ApiCallFailedException();
            }
        } catch (IOException e) {
            throw new ApiCallFailedException();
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

        if (this.cachedContent != null) {
            return true;
        }

        this.cachedContent = ApiCache.getCachedContent(
                this.cacheDirectory + "/ApiCache_"
                        + (this.location + this.getParams.toQuery()).hashCode());
        if (this.cachedContent != null) {
            return true;
        }
        return false;

    }
}
