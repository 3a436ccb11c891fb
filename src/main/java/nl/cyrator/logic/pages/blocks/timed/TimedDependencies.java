/*
 * Carries the BlockFactoryFactory that TimedBlockFactory uses to parse a timed block's nested
 * blocks.
 */
package nl.cyrator.logic.pages.blocks.timed;

import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;

public class TimedDependencies {
	public final BlockFactoryFactory blockFactoryFactory;

	public TimedDependencies(BlockFactoryFactory blockFactoryFactory) {
		this.blockFactoryFactory = blockFactoryFactory;
	}
}
