package nl.cyrator.logic.api.Exceptions;

/**
 * An Api Call failed.
 */
public class ApiCallFailedException extends Exception {

    /**
     * Fixed serial id so serialized instances stay readable across builds.
     */
    private static final long serialVersionUID = 353007445351681887L;
}
