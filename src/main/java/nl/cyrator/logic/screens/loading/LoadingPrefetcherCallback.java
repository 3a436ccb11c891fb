/*
 * Ends the loading screen once prefetching finishes, but not sooner than two seconds after this
 * callback was created. Each finish call creates a new Timer with a one-off task. On the timer's
 * thread, that task posts to the thread handler. The handler's runnable then builds the
 * finish-loading command and runs it.
 */
package nl.cyrator.logic.screens.loading;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.prefetcher.PrefetcherCallback;

public class LoadingPrefetcherCallback implements PrefetcherCallback
{
    private final InvitadoLoadingCommandFactory factory;
    private final ThreadHandler handler;
    private final long start;

    public LoadingPrefetcherCallback(InvitadoLoadingCommandFactory factory,
                                     ThreadHandler handler){
        this.factory = factory;
        this.handler = handler;
        this.start = System.currentTimeMillis();
    }

    @Override
    public void finish()
    {
        // Keep the loading screen visible for at least two seconds in total.
        long delay = Math.max(0, 2000 - (System.currentTimeMillis() - start));
        // Example: finish at 500 ms after construction gives a delay of 1500. At 3000 ms, the max
        // clamps the delay to 0, so the task runs at once.
        new Timer("Timer: loading finished").schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                handler.run(new Runnable() {
                    @Override
                    public void run() {
                        factory.createFinishLoadingCommand().finish();
                    }
                });
            }
        }, delay);
    }
}
