/*
 * Lets a type report whether it holds cached content and return it.
 */
package nl.cyrator.logic.api.caching;

public interface Cacheable<T> {
    boolean hasCachedContent();
    T cachedContent();
}
