package nl.cyrator.logic.api;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import nl.cyrator.logic.Util;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.caching.ApiCache;

/**
 * Object to wrap the result of an API call which is ready for filtering and
 * processing.
 */
public class ApiResult {

    /**
     * The result of the API call as a string.
     */
    private String response;

    /**
     * File to cache the result of the call in.
     */
    private String cacheFile = null;

    /**
     * Status code for the API call.
     */
    private int status = -1;

    /**
     * The HTTP connection which is the result of the call to the API.
     */
    private final HttpURLConnection connection;

    /**
     * Creates a new ApiResult instance.
     * 
     * @param connection
     *            Connection from which the result can be retrieved.
     */
    public ApiResult(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Creates a new ApiResult instance with caching capabilities.
     * 
     * @param connection
     *            Connection from which the result can be retrieved.
     * @param cacheFile
     *            Filename of the result, that to be used
     *            when caching this result, such that it can be used later again
     *            for caching.
     */
    public ApiResult(HttpURLConnection connection, String cacheFile) {
        this(connection);
        this.cacheFile = cacheFile;
    }

    /**
     * Gets the status code of the API call
     * 
     * @return Status code of the API call, which is in one of the following
     *         ranges: 200-299 -> Success <br>
     *         511 -> Invalid or expired session token <br>
     *         Any other value -> Fatal error
     * @throws OfflineException
     * @throws ApiCallFailedException
     */
    public int getStatus() throws OfflineException, ApiCallFailedException {
        if (this.status == -1) {
            try {
                // Reading the code and then the body fills both cached fields; getContent calls
                // back here, but the status is already set by then, so the two do not recurse.
                this.status = this.connection.getResponseCode();
                this.getContent();
            } catch (IOException e) {
                // Check cache when the api call failed.
                if (this.cacheFile != null) {
                    this.response = ApiCache.getCachedContent(this.cacheFile);
                    // A cached response stands in for a failed call and reports 200, yet status
                    // stays -1, so the next call retries the connection.
                    if (this.response != null) {
                        return 200;
                    }
                }
                throw new ApiCallFailedException();
            } finally {
                // The connection is always released, even after a failure or a cache hit.
                this.connection.disconnect();
            }
        }
        return this.status;
    }

    /**
     * Gets the content of the API result.
     * 
     * @return The content as a string
     * @throws OfflineException
     * @throws ApiCallFailedException
     */
    public String getContent() throws OfflineException, ApiCallFailedException {
        if (this.response == null) {
            // Set to "" before reading so the nested getStatus call sees a non-null response and
            // does not read the stream again.
            this.response = "";
            try {
                // An error answer (400 and above) carries its body in the error stream.
                InputStream is = this.connection.getResponseCode() < 400 ? this.connection.getInputStream() : this.connection.getErrorStream();
                if (is != null) {
                    this.response = Util.streamToString(is);
                    is.close();
                }
                this.getStatus();
            } catch (IOException e) {
                this.response = null;
                // Check cache when the api call failed.
                if (this.cacheFile != null) {
                    String content = ApiCache.getCachedContent(this.cacheFile);
                    if (content != null) {
                        // Cached content is returned here without being stored in response, so
                        // each call retries.
                        return content;
                    }
                }
                throw new ApiCallFailedException();
            } finally {
                this.connection.disconnect();
            }
        }
        // Every successful read rewrites the cache file, including reads that were already cached
        // in memory.
        if (this.cacheFile != null) {
            ApiCache.cacheContent(this.cacheFile, this.response);
        }
        return this.response;
    }
}
