/*
 * Holds one feed's settings read from JSON, plus mutable runtime state that FeedBlock hands to
 * both its refresh and its append receivers.
 */
package nl.cyrator.logic.pages.blocks.feed;

public class FeedData {
	/**
	 * The runtime flags and loaded shouts start as not processing, appending allowed and empty;
	 * the constructor never sets them.
	 */
	public boolean					isProcessing	= false;
	public boolean					allowAppending	= true;
	public FeedItemCollection		shouts			= new FeedItemCollection();

	/**
	 * Fixed for the feed's lifetime. feedId is also given to FeedNewMessageListener and
	 * FeedMessageReceiver.
	 */
	public final int				feedId;
	public final String				url;
	public final FeedItemCollection	statics;

	public String					nameForMessage;
	public String					companyForMessage;
	public String					imageForMessage;
	public final boolean			disableNewMessage;
	public final String				newFeedMessageText;
	public String					customClass;

	public FeedData(
			int feedId,
			String url,
			FeedItemCollection statics,
			String nameForMessage,
			String companyForMessage,
			String imageForMessage,
			boolean disableNewMessage,
			String newFeedMessageText,
			String customClass) {
		this.feedId = feedId;
		this.url = url;
		this.statics = statics;

		this.nameForMessage = nameForMessage;
		this.companyForMessage = companyForMessage;
		this.imageForMessage = imageForMessage;
		this.disableNewMessage = disableNewMessage;
		this.newFeedMessageText = newFeedMessageText;
		this.customClass = customClass;
	}
}
