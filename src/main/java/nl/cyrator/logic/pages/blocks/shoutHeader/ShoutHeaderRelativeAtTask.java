/*
 * Timer task that updates a shout header's relative time label and then schedules a new copy of
 * itself 30 seconds later, so the label keeps updating while the view exists. The work is handed
 * to the ThreadHandler instead of running on the timer thread.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.pages.blocks.ThreadHandler;

public class ShoutHeaderRelativeAtTask extends TimerTask
{
    private final Timer timer;
    private final ThreadHandler handler;
    private final ShoutHeaderBlock block;
    private final WeakReference<ShoutHeaderView> view;

    public ShoutHeaderRelativeAtTask(
        Timer timer,
        ThreadHandler handler,
        ShoutHeaderBlock block,
        ShoutHeaderView view
    ) {
        this.timer = timer;
        this.handler = handler;
        this.block = block;
        this.view = new WeakReference<ShoutHeaderView>(view);
    }

    public void run()
    {
        handler.run(new Runnable() {
            public void run()
            {
                ShoutHeaderView view = ShoutHeaderRelativeAtTask.this.view.get();
                // The view is held weakly, so once it has been collected the task returns without
                // rescheduling, which ends the chain.
                if (view == null)
                {
                    return;
                }

                view.showAt(block.getRelativeAt());
                // A new task object is needed because a TimerTask cannot be scheduled twice.
                timer.schedule(new ShoutHeaderRelativeAtTask(timer, handler, block, view), 1000 * 30);
            }
        });
    }
}
