/*
 * Gives the feed message screen logic a theme command bound to the fragment's inflated root view,
 * so that applying the theme acts on that view tree. Each call to createApplyThemeCommand builds a
 * new command around the same view.
 */
package nl.cyrator.ui.blocks.feed.message;

import android.view.View;

import nl.cyrator.logic.screens.feedmessage.InvitadoFeedMessageCommandFactory;
import nl.cyrator.logic.screens.feedmessage.commands.ApplyFeedMessageThemeCommand;
import nl.cyrator.ui.blocks.feed.message.commands.AndroidApplyFeedMessageTemeCommand;

public class AndroidFeedMessageCommandFactory implements InvitadoFeedMessageCommandFactory{
    private final View view;

    public AndroidFeedMessageCommandFactory(View view){
        this.view = view;
    }
    @Override
    public ApplyFeedMessageThemeCommand createApplyThemeCommand() {
        return new AndroidApplyFeedMessageTemeCommand(view);
    }
}
