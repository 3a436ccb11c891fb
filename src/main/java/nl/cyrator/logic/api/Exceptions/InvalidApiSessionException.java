package nl.cyrator.logic.api.Exceptions;

import nl.cyrator.logic.InvitadoApplication;

/**
 * The session used by the API became invalid.
 * Creating this exception logs the user out.
 */
public class InvalidApiSessionException extends Exception {
    private static final long serialVersionUID = -7745924883743067968L;

    /**
     * Constructing this exception already logs the user out, even if it is never thrown.
     */
    public InvalidApiSessionException() {
        InvitadoApplication.logout();
    }
}
