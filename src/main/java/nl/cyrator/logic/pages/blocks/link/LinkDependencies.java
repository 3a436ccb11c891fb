/*
 * Carries the block factory factory that LinkBlockFactory uses to parse nested blocks.
 */
package nl.cyrator.logic.pages.blocks.link;

import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;

public class LinkDependencies {

	public final BlockFactoryFactory blockFactoryFactory;
	
	public LinkDependencies(BlockFactoryFactory blockFactoryFactory) {
		this.blockFactoryFactory = blockFactoryFactory;
	}
}
