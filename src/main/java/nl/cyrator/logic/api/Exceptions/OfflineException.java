package nl.cyrator.logic.api.Exceptions;

/**
 * The internet connection is known to be offline.
 */
public class OfflineException extends Exception {
    /**
     * Fixed serial id so serialized instances stay readable across builds.
     */
    private static final long serialVersionUID = -6389916919971800798L;
}
