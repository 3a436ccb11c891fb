/*
 * Fills the feed-message form with localized texts and then applies its theme. onCreate does no
 * work on the calling thread. It hands one task to the given thread handler. That task pushes
 * eleven Language strings into the customization one by one. It then asks the factory for a theme
 * command and passes it a new FeedMessageScreenTheming over the same provider.
 */
package nl.cyrator.logic.screens.feedmessage;

import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.screens.feedmessage.interfaces.FeedMessageCustomization;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.theming.ThemingProvider;

public class FeedMessageScreen
{
    private final ThemingProvider themingProvider;
    private final InvitadoFeedMessageCommandFactory factory;

    public FeedMessageScreen(ThemingProvider themingProvider,
                             InvitadoFeedMessageCommandFactory factory){
        this.themingProvider = themingProvider;
        this.factory = factory;
    }

    public void onCreate(final ThreadHandler handler,
                         final FeedMessageCustomization feedMessageScreen){
        // Both the customization calls and the theme step run inside this single handler task, so
        // the texts are set before theming within it.
        handler.run(new Runnable()
        {
            @Override
            public void run()
            {
                feedMessageScreen.selectorMakePhoto(Language.get("feedmessage_select_or_make_photo"));
                feedMessageScreen.selectPhoto(Language.get("feedmessage_select_photo"));
                feedMessageScreen.makePhoto(Language.get("feedmessage_make_photo"));
                feedMessageScreen.cancelPhoto(Language.get("feedmessage_cancel_photo"));
                feedMessageScreen.addPhoto(Language.get("feedmessage_add_photo"));
                feedMessageScreen.cancelMessage(Language.get("feedmessage_cancel_message"));
                feedMessageScreen.placeMessage(Language.get("feedmessage_place_message"));
                feedMessageScreen.pageTitle(Language.get("feedmessage_page_title"));
                feedMessageScreen.messagePlaceHolder(Language.get("feedmessage_message_placeholder"));
                feedMessageScreen.succesMessage(Language.get("feedmessage_success_message"));
                feedMessageScreen.errorMessage(Language.get("feedmessage_error_message"));

                // A command and a theming object are obtained afresh on every onCreate, and
                // neither is kept in a field.
                factory.createApplyThemeCommand().apply(new FeedMessageScreenTheming(themingProvider));
            }
        });
    }
}
