/*
 * Receives the page's position, before its blocks are shown.
 */
package nl.cyrator.logic.screens.content.commands;

import nl.cyrator.logic.pages.positioning.Positioning;

public interface InvitadoPreparePageCommand {
    void prepare(Positioning.Position position);
}
