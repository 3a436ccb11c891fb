/*
 * Operations a feed's platform view must offer. FeedBlock calls them in this order during
 * createContent: theme and customization, resetStatics and then showStatic for each static item,
 * the refresh and append listeners, and finally either listenForNewMessage or disableNewMessage.
 */
package nl.cyrator.logic.pages.blocks.feed;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.feed.append.FeedAppendReceiver;
import nl.cyrator.logic.pages.blocks.feed.customization.FeedCustomization;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedRefreshReceiver;

public interface FeedView extends BlockView {
	void applyCustomization(FeedCustomization customization);

	void applyTheme(FeedTheming theming);

	void resetStatics();

	void showStatic(FeedItem item);

	void replaceShouts(FeedItemCollection shouts);

	void appendShouts(FeedItemCollection shouts);

	void startLoading();

	void stopLoading();

	void stopRefreshing();

	void listenForRefresh(FeedRefreshReceiver receiver);

	void listenForAppend(FeedAppendReceiver receiver);

	/**
	 * Receives the FeedBlock itself, whose provideMessageReceiver works only once createContent
	 * has stored the runtime dependencies.
	 */
	void listenForNewMessage(
			FeedBlock feed,
			Guest me,
			String nameForMessage,
			String companyForMessage,
			Image imageForMessage);

	void disableNewMessage();
}
