/*
 * Declares one method per kind of block view, each returning a ViewFactory that builds that
 * block's BlockView; implementations supply the concrete views. Most methods take no arguments,
 * and the few that do take a BaseContext and a MessageBus, both of which RuntimeDependencies
 * carries alongside this factory, so a block can pass them on from its createContent argument.
 */
package nl.cyrator.logic.pages.blocks;

import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.contexts.BaseContext;

public interface ViewFactoryFactory {

    public ViewFactory createBackgroundBigImageTitleFactory();

    /**
     * The only method also needing a BeaconReceiver, which RuntimeDependencies does not carry, so
     * callers must obtain it separately.
     */
    public ViewFactory createBeaconListFactory(BaseContext context, MessageBus messageBus, BeaconReceiver beaconReceiver);

    public ViewFactory createBigButtonBlockFactory();

    public ViewFactory createBigImageItemFactory();

    public ViewFactory createBigImageSmallSubtitleFactory();

    public ViewFactory createButtonBarFactory();

    /**
     * Two checkbox filter methods, the second named for options; both take the context and message
     * bus.
     */
    public ViewFactory createCheckboxFilterFactory(BaseContext context, MessageBus messageBus);

    public ViewFactory createCheckboxOptionFilterFactory(BaseContext context, MessageBus messageBus);

    public ViewFactory createClickableFactory();

    public ViewFactory createCommentButtonFactory();

    /**
     * Needs only the context, not the message bus.
     */
    public ViewFactory createCommentDetailsFactory(BaseContext context);

    public ViewFactory createCommentStatisticsFactory();

    public ViewFactory createDelayedFactory();

    public ViewFactory createExtensiveIconItemFactory();

    public ViewFactory createFeedFactory(BaseContext context, MessageBus messageBus);

    public ViewFactory createFloorplanFactory();

    public ViewFactory createHTML5Factory();

    public ViewFactory createHTML5StatusFeedbackFactory();

    public ViewFactory createImageFactory();

    public ViewFactory createLikeButtonFactory();

    public ViewFactory createLikeStatisticsFactory();

    public ViewFactory createLinkFactory();

    public ViewFactory createListFactory();

    public ViewFactory createListItemFactory();

    public ViewFactory createListTitleFactory();

    public ViewFactory createMyVisitStatusFactory();

    public ViewFactory createNewsItemFactory();

    public ViewFactory createNotificationFactory();

    public ViewFactory createProgramItemFactory();

    public ViewFactory createQRScanFactory();

    public ViewFactory createQuestionFactory();

    public ViewFactory createRatingSummaryFactory();

    public ViewFactory createReferencedFactory();

    public ViewFactory createSearchableListFactory(BaseContext context, MessageBus messageBus);

    public ViewFactory createShoutHeaderFactory();

    public ViewFactory createSpecialHeaderFactory();

    /**
     * Survey views are split across three methods: the survey itself and its open and option
     * answers.
     */
    public ViewFactory createSurveyFactory();

    public ViewFactory createSurveyOpenAnswerFactory();

    public ViewFactory createSurveyOptionAnswerFactory();

    public ViewFactory createTextFactory();

    public ViewFactory createTextTitleFactory();

    public ViewFactory createTimedFactory();

    public ViewFactory createTimerbarFactory();

    public ViewFactory createToggleFactory();

    public ViewFactory createUnknownFactory();

    public ViewFactory createWrapperFactory();

}
