// Stand-in for Play services' Task (com.google.android.gms.tasks.Task): a task that is already
// complete and successful with its result.
package com.google.android.gms.tasks;

/**
 * Listeners are called at once, on the thread that adds them.
 */
public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    /**
     * Always true here; in Play services, isSuccessful gives false for a task that failed, was
     * canceled or has not yet completed.
     */
    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }
}
