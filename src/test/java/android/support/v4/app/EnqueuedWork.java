/*
 * Replaces the job scheduler for one service in tests. Registering an instance makes the service's
 * enqueued intents collect in a list, and runIn later hands them to a service instance in order.
 * of must run before the code under test enqueues work, and forget undoes every registration.
 */
package android.support.v4.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test side: the job scheduler behind JobIntentService.enqueueWork, which Robolectric does not run
 * (it drops the work). This keeps the work enqueued for one service class, and runIn hands it to
 * the service as the system does when the job starts. It lives in the support library's package
 * because JobIntentService keeps its enqueuers there, package-private.
 */
public class EnqueuedWork extends JobIntentService.WorkEnqueuer {

    /**
     * Synchronized because work can be enqueued from any thread. It is public so that tests can
     * inspect or clear the pending work.
     */
    public final List<Intent> intents = Collections.synchronizedList(new ArrayList<Intent>());

    private EnqueuedWork(Context context, ComponentName service) {
        super(context, service);
    }

    /** From now on keeps the work enqueued for the service. */
    public static EnqueuedWork of(Context context, Class<? extends JobIntentService> service) {
        ComponentName name = new ComponentName(context, service);
        EnqueuedWork work = new EnqueuedWork(context, name);
        // The map put replaces any enqueuer already held for this component, under the same lock
        // that forget takes.
        synchronized (JobIntentService.sLock) {
            JobIntentService.sClassWorkEnqueuer.put(name, work);
        }
        return work;
    }

    /** Back to the platform's enqueuers (they are kept for the whole sandbox). */
    public static void forget() {
        synchronized (JobIntentService.sLock) {
            // Clears every entry, including enqueuers the service created itself.
            JobIntentService.sClassWorkEnqueuer.clear();
        }
    }

    @Override
    void enqueueWork(Intent work) {
        intents.add(work);
    }

    /** Runs the work enqueued so far, oldest first. */
    public void runIn(JobIntentService service) {
        // Takes from the head until the list is empty, so work enqueued while one intent is being
        // handled also runs in this call.
        while (!intents.isEmpty()) {
            service.onHandleWork(intents.remove(0));
        }
    }
}
