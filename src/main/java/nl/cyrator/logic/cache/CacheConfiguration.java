package nl.cyrator.logic.cache;

import java.io.Serializable;

/**
 * Cache configuration for the application
 */
public interface CacheConfiguration extends Serializable {

    /**
     * @return The directory in which the cache should be placed.
     */
    String directory();
}
