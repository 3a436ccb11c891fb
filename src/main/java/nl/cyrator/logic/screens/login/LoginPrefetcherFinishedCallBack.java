/*
 * Single callback notified when a login prefetch round completes.
 */
package nl.cyrator.logic.screens.login;

public interface LoginPrefetcherFinishedCallBack {

    void finished();
}
