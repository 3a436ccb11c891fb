/*
 * Timer task that rechecks a timed block's window through the runtime dependencies' handler. It
 * reschedules itself each minute until blocks that were already shown fall outside the window.
 * Each show or hide is announced on the message bus.
 */
package nl.cyrator.logic.pages.blocks.timed;

import com.google.j2objc.annotations.Weak;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.messagebus.Message;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class TimedBlockShowBlocksTask extends TimerTask {

	private final Timer timer;
	private final RuntimeDependencies runDeps;

	@Weak
	private final TimedView view;

	private final TimedBlock block;
	private final TimedData data;

	public TimedBlockShowBlocksTask(Timer timer, RuntimeDependencies runDeps,
			TimedView view, TimedBlock block, TimedData data
	) {
		this.timer = timer;
		this.runDeps = runDeps;
		this.view = view;
		this.block = block;
		this.data = data;
	}

	@Override
	public void run() {
		runDeps.handler.run(new Runnable() {
			@Override
			public void run() {
				// On the first check inside the window, the blocks are shown and marked shown,
				// polling continues, and the change is announced.
				if (block.isVisible() && !data.shown) {
					view.showBlocks();
					data.shown = true;
					timer.schedule(new TimedBlockShowBlocksTask(
							timer, runDeps, view, block, data
					), 60 * 1000);
					runDeps.messageBus.sendMessage(new Message() {
						private static final long serialVersionUID = 3153794488475271033L;

						@Override
						public String getType() {
							return "timedblock contents changed";
						}
					});
				} else if (!(data.shown && !block.isVisible())) {
					timer.schedule(new TimedBlockShowBlocksTask(
							timer, runDeps, view, block, data
					), 60 * 1000);
				} else {
					view.hideBlocks();
					runDeps.messageBus.sendMessage(new Message() {
						private static final long serialVersionUID = 9081861365250569275L;

						@Override
						public String getType() {
							return "timedblock contents changed";
						}
					});
				}
			}
		});
	}
}
