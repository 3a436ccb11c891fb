/*
 * Shows block views built with the screen's message bus.
 */
package nl.cyrator.logic.screens.content.commands;

import nl.cyrator.logic.pages.blocks.BlockViewCollection;

public interface InvitadoShowBlocksCommand {
    void show(BlockViewCollection blockViews);
}
