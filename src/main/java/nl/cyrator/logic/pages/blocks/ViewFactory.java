/*
 * Creates a BlockView on each createView call; implementations pick the view.
 */
package nl.cyrator.logic.pages.blocks;

public interface ViewFactory {

    public BlockView createView();

}
