/*
 * Holds a link block's target link and the nested blocks shown inside it.
 */
package nl.cyrator.logic.pages.blocks.link;

import nl.cyrator.logic.link.Link;
import nl.cyrator.logic.pages.blocks.BlockCollection;

public class LinkData {

	public final Link link;
	public final BlockCollection blocks;
	
	public LinkData(Link link, BlockCollection blocks) {
		this.link = link;
		this.blocks = blocks;
	}
}
