/*
 * Downloads the guest's passbook as raw bytes during prefetch and keeps them for later reads.
 * prefetch() sends guestId and language parameters to the "passbook" endpoint under the configured
 * base URL and blocks until it returns. Success stores the bytes and sets available, while any
 * exception is swallowed. reset() clears the data and the flag but keeps the last call.
 */
package nl.cyrator.logic.passbook;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.BinaryApiCall;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;
import nl.cyrator.logic.settings.Settings;

public class PassbookProvider implements Prefetchable {
    private BinaryApiCall call;
    private byte[] data;
    private boolean available = false;
    private GuestProvider guestProvider;
    private final String cacheConfiguration;

    public PassbookProvider(final GuestProvider guestProvider, final String cacheConfiguration) {
        this.guestProvider = guestProvider;
        this.cacheConfiguration = cacheConfiguration;
    }

    @Override
    public void reset() {
        this.available = false;
        this.data = null;
    }

    @Override
    public void prefetch(final PrefetchableCallback callback) {
        ApiParameters params = new ApiParameters();
        // These lookups sit outside the try, so an exception from them propagates and the callback
        // is not finished.
        params.put("guestId", this.guestProvider.provide().getId());
        params.put("language", Settings.get("language"));
        this.call = new BinaryApiCall(Settings.get("base_url") + "passbook", params, this.cacheConfiguration);

        try {
            this.data = this.call.call(); // Blocks until complete

            // Set only after call() returns; on failure neither field changes, so both keep what
            // reset or an earlier success left.
            this.available = true;
        } catch (final Exception e) {
            // Silent catch-all: If anything breaks here, simply leave the field as not available
        }

        if (callback != null) {
            callback.finish();
        }
    }

    public boolean isAvailable() {
        return this.available;
    }

    public byte[] getData() {
        return this.data;
    }

    public String getURI() {
        // call is assigned only in prefetch, so before the first prefetch this throws
        // NullPointerException.
        return this.call.getURI();
    }
}
