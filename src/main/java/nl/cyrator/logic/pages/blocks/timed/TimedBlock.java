/*
 * Shows its child blocks only inside a time window given in epoch seconds. The first createContent
 * call builds and caches the view and shows the children if the window is already open. Unless the
 * end has passed, it also schedules a task on the shared timer to track the window. Later calls
 * reuse the cached view.
 */
package nl.cyrator.logic.pages.blocks.timed;

import java.util.Timer;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class TimedBlock implements ContentBlock {
	private static final long serialVersionUID = 7424143283299090533L;

	private static Timer timer = new Timer("Timer: Timed block");

	private TimedView view;
	private final transient TimedData data;

	public TimedBlock(TimedData data) {
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies dependencies) {
		if (view == null) {
			view = (TimedView) dependencies.factory.createTimedFactory().createView();
			view.createBlocks(data.blocks.createContent(dependencies));

			if (isVisible()) {
				view.showBlocks();
				data.shown = true;
			}

			if (System.currentTimeMillis() / 1000 <= data.end) {
				timer.schedule(new TimedBlockShowBlocksTask(timer, dependencies, view, this, data), 0);
			}
		}

		return view;
	}

	public boolean isVisible() {
		long now = System.currentTimeMillis() / 1000;
		// Start is exclusive and end inclusive: with start 100 and end 200, second 100 is hidden
		// and second 200 is visible.
		return data.start < now && now <= data.end;
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "timed";
	}
}
