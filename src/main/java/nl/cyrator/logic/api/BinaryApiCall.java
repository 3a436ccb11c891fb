package nl.cyrator.logic.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.caching.ApiCache;
import nl.cyrator.logic.api.caching.Cacheable;
import nl.cyrator.logic.settings.Settings;

/**
 * API call for binary data.
 */
public class BinaryApiCall implements ApiCall<byte[]>, Cacheable<byte[]> {
    private final String location;
    private final ApiParameters getParams;

    private String cacheDirectory = null;
    private byte[] cachedContent = null;

    /**
     * Constructor which sets the basic properties of the HTTP call.
     *
     * @param location
     *            String location where to send it to.
     * @param getParams
     *            ApiParameters for this call.
     */
    public BinaryApiCall(String location, ApiParameters getParams) {
        // Placeholders are replaced first; any location still not starting with "http" is treated
        // as relative to base_url.
        location = location.replace("{root_url}", Settings.get("root_url"));
        location = location.replace("{base_url}", Settings.get("base_url"));
        // {event_url} expands to root_url + "events/" + eventId + "/".
        location = location.replace("{event_url}",
                Settings.get("root_url")
                        + "events/"
                        + Settings.get("eventId") + "/");
        if (!location.startsWith("http")) {
            location = Settings.get("base_url") + location;
        }

        this.location = location;
        this.getParams = getParams;
    }

    /**
     * Constructor which sets the properties of the HTTP call, which can be
     * cached to a given path.
     *
     * @param location
     *            String location where to send it to.
     * @param getParams
     *            ApiParameters for this call.
     * @param cacheDirectory
     *            Subdirectory in cache directory to cache the result to, make
     *            sure all the necessary subdirectories are already created.
     */
    public BinaryApiCall(String location, ApiParameters getParams,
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
    public byte[] call() throws ApiCallFailedException, OfflineException {
        // Fails fast without opening a connection when the monitor reports offline.
        if (InvitadoApplication.getInstance().getInternetMonitor().offline()) {
            throw new OfflineException();
        }
        try {
            // Change thread name to return the callable's address
            Thread.currentThread().setName(
                    "Callable: binary API call (URL: "
                            + this.location + "?"
                            + this.getParams.toQuery() + ")");
            // Binary calls send no POST data, so an empty parameter set is hashed in its place.
            ApiHasher hasher = new ApiHasher(this.location, this.getParams,
                    new ApiParameters());
            URLConnection connection = (new URL(this.location + "?"
                    + this.getParams.toQuery()))
                    .openConnection();
            connection.setRequestProperty("Content-Type",
                    "text/plain");
            // Only add session header if available
            if (InvitadoApplication.getInstance().getSessionToken()
                    != "") {
                connection.setRequestProperty("X-API-SESSION-TOKEN",
                        InvitadoApplication.getInstance()
                                .getSessionToken());
            }
            connection.setRequestProperty("X-Webscan-Referer",
                    Settings.get("referer"));
            connection.setRequestProperty("X-Webscan-Hash",
                    hasher.hash());
            connection.setRequestProperty("X-DEVICEUUID",
                    InvitadoApplication.getDeviceName());

            InputStream iStream = connection
                    .getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            int nRead;
            // Read buffer of 16 KiB; the whole response is still kept in memory.
            byte[] data = new byte[16384];

            // Read data as long there is something to read
            while ((nRead = iStream.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, nRead);
            }
            buffer.flush();

            return buffer.toByteArray();
        } catch (IOException e) {
            throw new ApiCallFailedException();
        }
    }

    public String getURI() {
        return this.location + "?" + this.getParams.toQuery();
    }

    /**
     * {@inheritDoc}
     *
     * @see nl.cyrator.logic.api.caching.Cacheable
     */
    public byte[] cachedContent() {
        // hasCachedContent loads the file into memory as a side effect, so this check also fills
        // cachedContent.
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

        // The cache key is the Java hashCode of location + query, so two different requests with
        // equal hash codes share one file.
        this.cachedContent = ApiCache.getCachedBinaryContent(
                this.cacheDirectory + "/ApiCache_"
                        + (this.location + this.getParams.toQuery()).hashCode());
        if (this.cachedContent != null) {
            return true;
        }
        return false;

    }

}
