/*
 * Refreshes a timer bar view once a minute. Each run posts the current start time, end time and
 * elapsed fraction to the view through the runtime handler, then schedules a fresh copy of itself
 * on the same Timer one minute later.
 */
package nl.cyrator.logic.pages.blocks.timerbar;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class TimerBarBlockUpdateTask extends TimerTask {

    private final Timer timer;
    private final RuntimeDependencies runDeps;
    private final TimerbarView view;
    private final TimerbarBlock block;

    public TimerBarBlockUpdateTask(Timer timer, RuntimeDependencies runDeps, TimerbarView view, TimerbarBlock block)
    {
        this.timer = timer;
        this.runDeps = runDeps;
        this.view = view;
        this.block = block;
    }

    public void run()
    {
        // The view calls are passed to runDeps.handler instead of being made on the Timer's own
        // thread.
        runDeps.handler.run(new Runnable() {
            @Override
            public void run() {
                view.showTimes(block.getStartTime(), block.getEndTime());
                view.showFraction(block.getPastFraction());
            }
        });
        // Reschedules only while the bar is below 1, so the chain ends once the end time has passed.
        if (block.getPastFraction() < 1) {
            // A new task instance is needed because a TimerTask cannot be scheduled twice; 1000 *
            // 60 is one minute in milliseconds.
            timer.schedule(new TimerBarBlockUpdateTask(timer, runDeps, view, block), 1000 * 60);
        }
    }

}
