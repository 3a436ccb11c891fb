/*
 * Contract for toggling a highlight, declaring the same two methods that ClickableView declares on
 * its own.
 */
package nl.cyrator.logic.pages.blocks.clickable;

public interface HighlightableView {
    void highlight();
    void unhighlight();
}
