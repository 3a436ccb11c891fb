/*
 * Maps each block type of the ViewFactoryFactory interface to its Android view factory, and every
 * factory receives the main screen activity. Nearly every method builds a new factory on each call
 * and keeps no reference to it. The beacon list, feed, searchable list and both checkbox filter
 * factories also receive this object and the context and message bus passed in. The feed factory
 * is the exception to building per call: it is created once and cached in a field. One method
 * returns null instead of a factory.
 */
package nl.cyrator.ui.blocks;

import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.backgroundBigImageTitle.AndroidBackgroundBigImageTitleViewFactory;
import nl.cyrator.ui.blocks.beaconList.AndroidBeaconListViewFactory;
import nl.cyrator.ui.blocks.bigButton.AndroidBigButtonFactory;
import nl.cyrator.ui.blocks.bigImageItem.AndroidBigImageItemViewFactory;
import nl.cyrator.ui.blocks.buttonBar.AndroidButtonBarViewFactory;
import nl.cyrator.ui.blocks.clickable.AndroidClickableViewFactory;
import nl.cyrator.ui.blocks.commentButton.AndroidCommentButtonViewFactory;
import nl.cyrator.ui.blocks.commentDetails.AndroidCommentDetailsViewFactory;
import nl.cyrator.ui.blocks.commentStatistics.AndroidCommentStatisticsViewFactory;
import nl.cyrator.ui.blocks.delayed.AndroidDelayedViewFactory;
import nl.cyrator.ui.blocks.extensiveIconItem.AndroidExtensiveIconItemViewFactory;
import nl.cyrator.ui.blocks.feed.AndroidFeedViewFactory;
import nl.cyrator.ui.blocks.floorplan.AndroidFloorplanViewFactory;
import nl.cyrator.ui.blocks.html5.AndroidHTML5ViewFactory;
import nl.cyrator.ui.blocks.html5FeedbackStatus.AndroidHTML5StatusFeedbackFactory;
import nl.cyrator.ui.blocks.image.AndroidImageViewFactory;
import nl.cyrator.ui.blocks.likeButton.AndroidLikeButtonViewFactory;
import nl.cyrator.ui.blocks.likeStatistics.AndroidLikeStatisticsViewFactory;
import nl.cyrator.ui.blocks.link.AndroidLinkViewFactory;
import nl.cyrator.ui.blocks.list.AndroidListViewFactory;
import nl.cyrator.ui.blocks.listItem.AndroidListItemFactory;
import nl.cyrator.ui.blocks.listTitle.AndroidListTitleViewFactory;
import nl.cyrator.ui.blocks.myVisitFeedbackStatus.AndroidMyVisitStatusFactory;
import nl.cyrator.ui.blocks.newsItem.AndroidNewsItemFactory;
import nl.cyrator.ui.blocks.notification.AndroidNotificationViewFactory;
import nl.cyrator.ui.blocks.programItem.AndroidProgramItemViewFactory;
import nl.cyrator.ui.blocks.qrscan.AndroidQRScanViewFactory;
import nl.cyrator.ui.blocks.question.AndroidQuestionViewFactory;
import nl.cyrator.ui.blocks.ratingSummary.AndroidRatingSummaryViewFactory;
import nl.cyrator.ui.blocks.referenced.AndroidReferencedFactory;
import nl.cyrator.ui.blocks.searchableList.AndroidSearchableListViewFactory;
import nl.cyrator.ui.blocks.searchableList.filters.checkbox.AndroidCheckboxFilterFactory;
import nl.cyrator.ui.blocks.searchableList.filters.checkbox.option.AndroidCheckboxOptionFilterFactory;
import nl.cyrator.ui.blocks.shoutHeader.AndroidShoutHeaderViewFactory;
import nl.cyrator.ui.blocks.specialHeader.AndroidSpecialHeaderViewFactory;
import nl.cyrator.ui.blocks.survey.AndroidSurveyViewFactory;
import nl.cyrator.ui.blocks.surveyOpenAnswer.AndroidSurveyOpenAnswerViewFactory;
import nl.cyrator.ui.blocks.surveyOptionAnswer.AndroidSurveyOptionAnswerViewFactory;
import nl.cyrator.ui.blocks.text.AndroidTextViewFactory;
import nl.cyrator.ui.blocks.textTitle.AndroidTextTitleFactory;
import nl.cyrator.ui.blocks.timed.AndroidTimedViewFactory;
import nl.cyrator.ui.blocks.timerbar.AndroidTimerbarViewFactory;
import nl.cyrator.ui.blocks.toggle.AndroidToggleFactory;
import nl.cyrator.ui.blocks.unknown.AndroidUnknownViewFactory;
import nl.cyrator.ui.blocks.wrapper.AndroidWrapperViewFactory;

public class AndroidViewFactoryFactory implements ViewFactoryFactory
{
	/**
	 * The main screen passed to each factory this class builds.
	 */
	private final AndroidMainScreen activity;

	/**
	 * Null until createFeedFactory first runs, then reused for every later call.
	 */
	private AndroidFeedViewFactory feedViewFactory;

	/**
	 * Only stores the activity; no factory is built until a create method is called.
	 */
	public AndroidViewFactoryFactory(AndroidMainScreen activity)
	{
		this.activity = activity;
	}

	@Override
	public ViewFactory createBackgroundBigImageTitleFactory()
	{
		return new AndroidBackgroundBigImageTitleViewFactory(activity);
	}

	@Override
	public ViewFactory createMyVisitStatusFactory()
	{
		return new AndroidMyVisitStatusFactory(activity);
	}

	@Override
	public ViewFactory createHTML5StatusFeedbackFactory()
	{
		return new AndroidHTML5StatusFeedbackFactory(activity);
	}

	/**
	 * The only factory that receives a BeaconReceiver. It is rebuilt on every call, so each
	 * instance holds the context, bus and receiver of its own call.
	 */
	@Override
	public ViewFactory createBeaconListFactory(BaseContext context, MessageBus messageBus, BeaconReceiver beaconReceiver)
	{
		return new AndroidBeaconListViewFactory(activity, this, context, messageBus, beaconReceiver);
	}

	@Override
	public ViewFactory createTimedFactory()
	{
		return new AndroidTimedViewFactory(activity);
	}

	@Override
	public ViewFactory createDelayedFactory()
	{
		return new AndroidDelayedViewFactory(activity);
	}

	@Override
	public ViewFactory createBigImageItemFactory()
	{
		return new AndroidBigImageItemViewFactory(activity);
	}

	/**
	 * Only the first call's context and message bus are used. Later calls return the cached
	 * factory and ignore their arguments: a second call with a different context still gets the
	 * factory built with the first one.
	 */
	@Override
	public ViewFactory createFeedFactory(BaseContext context, MessageBus messageBus)
	{
		if (null == feedViewFactory)
		{
			feedViewFactory = new AndroidFeedViewFactory(activity, this, context, messageBus);
		}

		return feedViewFactory;
	}

	@Override
	public ViewFactory createFloorplanFactory()
	{
		return new AndroidFloorplanViewFactory(activity);
	}

	@Override
	public ViewFactory createImageFactory()
	{
		return new AndroidImageViewFactory(activity);
	}

	@Override
	public ViewFactory createListFactory()
	{
		return new AndroidListViewFactory(activity);
	}

	@Override
	public ViewFactory createListTitleFactory()
	{
		return new AndroidListTitleViewFactory(activity);
	}

	/**
	 * Built on every call, unlike the feed factory, so each instance keeps the context and message
	 * bus of the call that made it.
	 */
	@Override
	public ViewFactory createSearchableListFactory(BaseContext context, MessageBus messageBus)
	{
		return new AndroidSearchableListViewFactory(activity, this, context, messageBus);
	}

	/**
	 * Takes the same four arguments as the searchable list factory, and a new instance is built
	 * per call.
	 */
	@Override
	public ViewFactory createCheckboxFilterFactory(BaseContext context, MessageBus messageBus)
	{
		return new AndroidCheckboxFilterFactory(activity, this, context, messageBus);
	}

	/**
	 * Same arguments and per-call construction as the checkbox filter factory above.
	 */
	@Override
	public ViewFactory createCheckboxOptionFilterFactory(BaseContext context, MessageBus messageBus)
	{
		return new AndroidCheckboxOptionFilterFactory(activity, this, context, messageBus);
	}

	@Override
	public ViewFactory createShoutHeaderFactory()
	{
		return new AndroidShoutHeaderViewFactory(activity);
	}

	@Override
	public ViewFactory createSpecialHeaderFactory()
	{
		return new AndroidSpecialHeaderViewFactory(activity);
	}

	@Override
	public ViewFactory createTextFactory()
	{
		return new AndroidTextViewFactory(activity);
	}

	@Override
	public ViewFactory createTimerbarFactory()
	{
		return new AndroidTimerbarViewFactory(activity);
	}

	@Override
	public ViewFactory createUnknownFactory()
	{
		return new AndroidUnknownViewFactory(activity);
	}

	@Override
	public ViewFactory createWrapperFactory()
	{
		return new AndroidWrapperViewFactory(activity);
	}

	@Override
	public ViewFactory createButtonBarFactory()
	{
		return new AndroidButtonBarViewFactory(activity);
	}

	@Override
	public ViewFactory createLinkFactory()
	{
		return new AndroidLinkViewFactory(activity);
	}

	@Override
	public ViewFactory createLikeButtonFactory()
	{
		return new AndroidLikeButtonViewFactory(activity);
	}

	@Override
	public ViewFactory createLikeStatisticsFactory()
	{
		return new AndroidLikeStatisticsViewFactory(activity);
	}

	/**
	 * The context argument is accepted but not passed on; the factory receives only the activity.
	 */
	@Override
	public ViewFactory createCommentDetailsFactory(BaseContext context)
	{
		return new AndroidCommentDetailsViewFactory(activity);
	}

	@Override
	public ViewFactory createCommentButtonFactory()
	{
		return new AndroidCommentButtonViewFactory(activity);
	}

	@Override
	public ViewFactory createCommentStatisticsFactory()
	{
		return new AndroidCommentStatisticsViewFactory(activity);
	}

	@Override
	public ViewFactory createSurveyFactory()
	{
		return new AndroidSurveyViewFactory(activity);
	}

	@Override
	public ViewFactory createSurveyOptionAnswerFactory()
	{
		return new AndroidSurveyOptionAnswerViewFactory(activity);
	}

	@Override
	public ViewFactory createSurveyOpenAnswerFactory()
	{
		return new AndroidSurveyOpenAnswerViewFactory(activity);
	}

	@Override
	public ViewFactory createRatingSummaryFactory()
	{
		return new AndroidRatingSummaryViewFactory(activity);
	}

	@Override
	public ViewFactory createQuestionFactory()
	{
		return new AndroidQuestionViewFactory(activity);
	}

	@Override
	public ViewFactory createQRScanFactory()
	{
		return new AndroidQRScanViewFactory(activity);
	}

	@Override
	public ViewFactory createHTML5Factory()
	{
		return new AndroidHTML5ViewFactory(activity);
	}

	@Override
	public ViewFactory createExtensiveIconItemFactory()
	{
		return new AndroidExtensiveIconItemViewFactory(activity);
	}

	@Override
	public ViewFactory createProgramItemFactory()
	{
		return new AndroidProgramItemViewFactory(activity);
	}

	@Override
	public ViewFactory createListItemFactory()
	{
		return new AndroidListItemFactory(activity);
	}

	@Override
	public ViewFactory createTextTitleFactory()
	{
		return new AndroidTextTitleFactory(activity);
	}

	@Override
	public ViewFactory createNotificationFactory()
	{
		return new AndroidNotificationViewFactory(activity);
	}

	@Override
	public ViewFactory createToggleFactory()
	{
		return new AndroidToggleFactory(activity);
	}

	@Override
	public ViewFactory createBigButtonBlockFactory()
	{
		return new AndroidBigButtonFactory(activity);
	}

	/**
	 * Returns null instead of a factory, so no factory is available for this block type through
	 * this class.
	 */
	@Override
	public ViewFactory createBigImageSmallSubtitleFactory()
	{
		return null;
	}

	@Override
	public ViewFactory createReferencedFactory()
	{
		return new AndroidReferencedFactory(activity);
	}

	@Override
	public ViewFactory createNewsItemFactory()
	{
		return new AndroidNewsItemFactory(activity);
	}

	@Override
	public ViewFactory createClickableFactory()
	{
		return new AndroidClickableViewFactory(activity);
	}
}
