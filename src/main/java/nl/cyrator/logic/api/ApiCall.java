package nl.cyrator.logic.api;

import java.util.concurrent.Callable;

import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;

/**
 * Interface for making API calls. Callables of this interface can be executed
 * either sync or asynchronisly in an ApiCallExecutor.
 */
public interface ApiCall<T> extends Callable<T> {

    /**
     * Finally executes the API call. Throws a ApiCallFailedException in case
     * connectivity to the API was lost during execution.
     */
    public T call() throws ApiCallFailedException, OfflineException,
            InvalidApiSessionException;
}
