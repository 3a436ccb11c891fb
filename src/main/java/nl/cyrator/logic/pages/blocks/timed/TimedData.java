/*
 * Holds a timed block's epoch-second window, its child blocks, and the mutable shown flag that the
 * block and its timer task share.
 */
package nl.cyrator.logic.pages.blocks.timed;

import nl.cyrator.logic.pages.blocks.BlockCollection;

public class TimedData {
	public boolean shown = false;

	public final long start;
	public final long end;
	public final BlockCollection blocks;

	public TimedData(long start, long end, BlockCollection blocks) {
		this.start     = start;
		this.end       = end;
		this.blocks    = blocks;
	}
}
