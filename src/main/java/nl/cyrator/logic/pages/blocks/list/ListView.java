/*
 * View contract that a list block fills: it is themed, then given item blocks and separators in
 * append order.
 */
package nl.cyrator.logic.pages.blocks.list;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;

public interface ListView extends BlockView {

    void appendBlocks(BlockViewCollection createContent);

    void appendSeparator();

    void applyTheming(ListTheming listTheming);
}
