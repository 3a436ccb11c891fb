package nl.cyrator.logic.analytics;

/**
 * Interface for analytics tracking, which we can use to register our own
 * implementation of analytics.
 */
public interface AnalyticsTracker {
    /**
     * Initializes the analytics tracker with the given ID.
     *
     * @param analyticsId ID to track analytics for.
     */
    void initWithID(String analyticsId);

    /**
     * Tracks a view of the given page.
     *
     * @param page Page to track.
     */
    void trackPage(String page);
}
