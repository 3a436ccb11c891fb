/*
 * Resolves a block type name to a BlockFactory, building for each type a Dependencies object that
 * carries just the services that type receives from the constructor's set. Every call to create
 * builds a new factory and a new Dependencies object, and nothing is cached, so two calls with the
 * same name return distinct instances. Many types receive this instance itself, which gives them a
 * way to create factories for further block types. The single BlockReferenceStore goes to every
 * type that takes one, so all of them see the same key-to-block map.
 */
package nl.cyrator.logic.pages.blocks;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.pages.blocks.backgroundBigImageTitle.BackgroundBigImageTitleBlockFactory;
import nl.cyrator.logic.pages.blocks.backgroundBigImageTitle.BackgroundBigImageTitleDependencies;
import nl.cyrator.logic.pages.blocks.beaconList.BeaconListBlockFactory;
import nl.cyrator.logic.pages.blocks.beaconList.BeaconListDependencies;
import nl.cyrator.logic.pages.blocks.bigButton.BigButtonBlockFactory;
import nl.cyrator.logic.pages.blocks.bigButton.BigButtonDependencies;
import nl.cyrator.logic.pages.blocks.bigImageItem.BigImageItemBlockFactory;
import nl.cyrator.logic.pages.blocks.bigImageItem.BigImageItemDependencies;
import nl.cyrator.logic.pages.blocks.bigImageSmallSubtitleItem.BigImageSmallSubtitleBlockFactory;
import nl.cyrator.logic.pages.blocks.bigImageSmallSubtitleItem.BigImageSmallSubtitleDependencies;
import nl.cyrator.logic.pages.blocks.buttonBar.ButtonBarBlockFactory;
import nl.cyrator.logic.pages.blocks.buttonBar.ButtonBarDependencies;
import nl.cyrator.logic.pages.blocks.clickable.ClickableBlockFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableDependencies;
import nl.cyrator.logic.pages.blocks.commentButton.CommentButtonBlockFactory;
import nl.cyrator.logic.pages.blocks.commentButton.CommentButtonDependencies;
import nl.cyrator.logic.pages.blocks.commentDetails.CommentDetailsBlockFactory;
import nl.cyrator.logic.pages.blocks.commentDetails.CommentDetailsDependencies;
import nl.cyrator.logic.pages.blocks.commentStatistics.CommentStatisticsBlockFactory;
import nl.cyrator.logic.pages.blocks.commentStatistics.CommentStatisticsDependencies;
import nl.cyrator.logic.pages.blocks.delayed.DelayedBlockFactory;
import nl.cyrator.logic.pages.blocks.delayed.DelayedDependencies;
import nl.cyrator.logic.pages.blocks.delayedClickable.DelayedClickableBlockFactory;
import nl.cyrator.logic.pages.blocks.delayedClickable.DelayedClickableDependencies;
import nl.cyrator.logic.pages.blocks.extensiveIconItem.ExtensiveIconItemBlockFactory;
import nl.cyrator.logic.pages.blocks.extensiveIconItem.ExtensiveIconItemDependencies;
import nl.cyrator.logic.pages.blocks.feed.FeedBlockFactory;
import nl.cyrator.logic.pages.blocks.feed.FeedDependencies;
import nl.cyrator.logic.pages.blocks.floorplan.FloorplanBlockFactory;
import nl.cyrator.logic.pages.blocks.floorplan.FloorplanDependencies;
import nl.cyrator.logic.pages.blocks.html5.HTML5BlockFactory;
import nl.cyrator.logic.pages.blocks.html5.HTML5Dependencies;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.HTML5FeedbackStatusBlockFactory;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.HTML5FeedbackStatusDependencies;
import nl.cyrator.logic.pages.blocks.image.ImageBlockFactory;
import nl.cyrator.logic.pages.blocks.image.ImageDependencies;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonBlockFactory;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonDependencies;
import nl.cyrator.logic.pages.blocks.likeStatistics.LikeStatisticsBlockFactory;
import nl.cyrator.logic.pages.blocks.likeStatistics.LikeStatisticsDependencies;
import nl.cyrator.logic.pages.blocks.link.LinkBlockFactory;
import nl.cyrator.logic.pages.blocks.link.LinkDependencies;
import nl.cyrator.logic.pages.blocks.list.ListBlockFactory;
import nl.cyrator.logic.pages.blocks.list.ListDependencies;
import nl.cyrator.logic.pages.blocks.listItem.ListItemBlockFactory;
import nl.cyrator.logic.pages.blocks.listItem.ListItemDependencies;
import nl.cyrator.logic.pages.blocks.listTitle.ListTitleBlockFactory;
import nl.cyrator.logic.pages.blocks.listTitle.ListTitleDependencies;
import nl.cyrator.logic.pages.blocks.myvisitstatus.MyVisitStatusBlockFactory;
import nl.cyrator.logic.pages.blocks.myvisitstatus.MyVisitStatusDependencies;
import nl.cyrator.logic.pages.blocks.newsItem.NewsItemBlockFactory;
import nl.cyrator.logic.pages.blocks.newsItem.NewsItemDependencies;
import nl.cyrator.logic.pages.blocks.notification.NotificationBlockFactory;
import nl.cyrator.logic.pages.blocks.notification.NotificationDependencies;
import nl.cyrator.logic.pages.blocks.programItem.ProgramItemBlockFactory;
import nl.cyrator.logic.pages.blocks.programItem.ProgramItemDependencies;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanBlockFactory;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanDependencies;
import nl.cyrator.logic.pages.blocks.question.QuestionBlockFactory;
import nl.cyrator.logic.pages.blocks.question.QuestionDependencies;
import nl.cyrator.logic.pages.blocks.ratingSummary.RatingSummaryDependencies;
import nl.cyrator.logic.pages.blocks.ratingSummary.RatingSummaryFactory;
import nl.cyrator.logic.pages.blocks.referenced.ReferencedBlockFactory;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListBlockFactory;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListDependencies;
import nl.cyrator.logic.pages.blocks.searchableList.filters.SearchableListFilterBlockFactory;
import nl.cyrator.logic.pages.blocks.searchableList.filters.SearchableListFilterDependencies;
import nl.cyrator.logic.pages.blocks.shoutHeader.ShoutHeaderBlockFactory;
import nl.cyrator.logic.pages.blocks.shoutHeader.ShoutHeaderDependencies;
import nl.cyrator.logic.pages.blocks.specialHeader.SpecialHeaderBlockFactory;
import nl.cyrator.logic.pages.blocks.specialHeader.SpecialHeaderDependencies;
import nl.cyrator.logic.pages.blocks.survey.SurveyBlockFactory;
import nl.cyrator.logic.pages.blocks.survey.SurveyDependencies;
import nl.cyrator.logic.pages.blocks.text.TextBlockFactory;
import nl.cyrator.logic.pages.blocks.text.TextDependencies;
import nl.cyrator.logic.pages.blocks.textTitle.TextTitleBlockFactory;
import nl.cyrator.logic.pages.blocks.textTitle.TextTitleDependencies;
import nl.cyrator.logic.pages.blocks.timed.TimedBlockFactory;
import nl.cyrator.logic.pages.blocks.timed.TimedDependencies;
import nl.cyrator.logic.pages.blocks.timerbar.TimerbarBlockFactory;
import nl.cyrator.logic.pages.blocks.timerbar.TimerbarDependencies;
import nl.cyrator.logic.pages.blocks.toggle.ToggleBlockFactory;
import nl.cyrator.logic.pages.blocks.toggle.ToggleDependencies;
import nl.cyrator.logic.pages.blocks.unknown.UnknownBlockFactory;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperBlockFactory;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperDependencies;
import nl.cyrator.logic.pages.content.ContentProvider;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Keeps no per-call state; its fields hold only the services passed in, so one instance can serve
 * any number of create calls.
 */
public class BlockFactoryFactory {
    /**
     * Reaches beaconList, checkboxes, feed, notification and searchableList.
     */
    private final LocalNotificationProvider localNotificationProvider;
    /**
     * Used only by clickable and QRScan.
     */
    private final PageProvider pageProvider;
    private final GuestProvider guestProvider;
    private final ImageProvider imageProvider;
    /**
     * Given to every named type except clickable, delayed, delayedClickable, link, referenced and
     * timed; it is the sole service for types such as bigButton or text.
     */
    private final ThemingProvider themingProvider;
    /**
     * Passed only to the notification type.
     */
    private final Registry registry;
    /**
     * Passed only to the image type.
     */
    private final AnalyticsTracker analyticsTracker;
    /**
     * Passed only to the beaconList type.
     */
    private final BeaconReceiver beaconReceiver;
    /**
     * Reaches nine types; seven of them also get a fresh ContentProvider, and the other two are
     * feed and QRScan.
     */
    private final CacheConfiguration cacheConfiguration;
    /**
     * Used only by clickable and QRScan, the same two types that get pageProvider.
     */
    private CrashlyticsTracker crashlyticsTracker;
    /**
     * Shared by beaconList, clickable, feed, programItem and searchableList; since each gets this
     * same instance, a block stored under a key through one type can be looked up, or awaited by
     * callback, through another.
     */
    private BlockReferenceStore referenceStore;

    /**
     * Stores each argument as given, with no null checks; a null service is simply passed on to
     * whichever Dependencies objects take it.
     */
    public BlockFactoryFactory(LocalNotificationProvider localNotificationProvider, PageProvider pageProvider, GuestProvider guestProvider, ImageProvider imageProvider, ThemingProvider themingProvider, Registry registry, AnalyticsTracker analyticsTracker, BeaconReceiver beaconReceiver, CacheConfiguration cacheConfiguration, CrashlyticsTracker crashlyticsTracker, BlockReferenceStore referenceStore) {
        this.localNotificationProvider = localNotificationProvider;
        this.pageProvider = pageProvider;
        this.guestProvider = guestProvider;
        this.imageProvider = imageProvider;
        this.themingProvider = themingProvider;
        this.registry = registry;
        this.analyticsTracker = analyticsTracker;
        this.beaconReceiver = beaconReceiver;
        this.cacheConfiguration = cacheConfiguration;
        this.crashlyticsTracker = crashlyticsTracker;
        this.referenceStore = referenceStore;
    }

    /**
     * Returns a newly built factory on every call and never null, because every branch, default
     * included, ends in a constructor call.
     */
    public BlockFactory create(String blockType) {
        // Matching is exact and case-sensitive, so "QRScan" and "html5feedbackstatus" match but
        // "qrscan" or "html5FeedbackStatus" fall to the default; a null blockType throws
        // NullPointerException, as switching on a null String does.
        switch (blockType) {
            // Listed first, yet taken only when no case label equals blockType, since Java tries
            // every label before default; moving it does not change the result, and no branch
            // falls through because each one returns.
            default:
                // Unknown names get a factory built with no dependencies rather than an exception.
                return new UnknownBlockFactory();
            case "backgroundBigImageTitle":
                return new BackgroundBigImageTitleBlockFactory(new BackgroundBigImageTitleDependencies(imageProvider, themingProvider));
            case "beaconList":
                // Beacon lists get this factory, the beacon receiver, local notifications and the
                // reference store, together with theming.
                return new BeaconListBlockFactory(new BeaconListDependencies(themingProvider, this, beaconReceiver, localNotificationProvider, referenceStore));
            case "bigImageItem":
                return new BigImageItemBlockFactory(new BigImageItemDependencies(imageProvider, themingProvider));
            // Same dependency pair as bigImageItem above; case order does not matter since all
            // labels are distinct.
            case "newsItem":
                return new NewsItemBlockFactory(new NewsItemDependencies(imageProvider, themingProvider));
            case "bigButton":
                // Theming only, like listItem, listTitle, shoutHeader, specialHeader, text,
                // textTitle and timerbar.
                return new BigButtonBlockFactory(new BigButtonDependencies(themingProvider));
            case "bigImageSmallSubtitleItem":
                return new BigImageSmallSubtitleBlockFactory(new BigImageSmallSubtitleDependencies(imageProvider, themingProvider));
            case "buttonBar":
                return new ButtonBarBlockFactory(new ButtonBarDependencies(this, themingProvider));
            // The name "checkboxes" maps to the searchable-list filter factory; its services match
            // searchableList's except for the reference store.
            case "checkboxes":
                return new SearchableListFilterBlockFactory(new SearchableListFilterDependencies(themingProvider, this, localNotificationProvider, guestProvider));
            case "clickable":
                // Clickable blocks take no theming but get this factory, pages, crash tracking and
                // the reference store.
                return new ClickableBlockFactory(new ClickableDependencies(this, pageProvider, crashlyticsTracker, referenceStore));
            case "commentButton":
                // Each case that uses a ContentProvider constructs a new one around this factory,
                // so no two created factories share a ContentProvider instance.
                return new CommentButtonBlockFactory(new CommentButtonDependencies(guestProvider, new ContentProvider(this), imageProvider, themingProvider, cacheConfiguration));
            case "commentDetails":
                // Comment details get this factory but, unlike commentButton and
                // commentStatistics, no ContentProvider or cache settings.
                return new CommentDetailsBlockFactory(new CommentDetailsDependencies(this, guestProvider, imageProvider, themingProvider));
            case "commentStatistics":
                return new CommentStatisticsBlockFactory(new CommentStatisticsDependencies(guestProvider, new ContentProvider(this), imageProvider, themingProvider, cacheConfiguration));
            case "delayed":
                // delayed and delayedClickable differ only in that the latter also receives this
                // factory.
                return new DelayedBlockFactory(new DelayedDependencies(guestProvider, new ContentProvider(this), cacheConfiguration));
            case "delayedClickable":
                return new DelayedClickableBlockFactory(new DelayedClickableDependencies(guestProvider, this, new ContentProvider(this), cacheConfiguration));
            case "extensiveIconItem":
                return new ExtensiveIconItemBlockFactory(new ExtensiveIconItemDependencies(imageProvider, themingProvider));
            case "feed":
                // Feed takes seven services, the most of any type, including this factory,
                // notifications, images and the reference store.
                return new FeedBlockFactory(new FeedDependencies(guestProvider, themingProvider, this, cacheConfiguration, localNotificationProvider, imageProvider, referenceStore));
            case "floorplan":
                return new FloorplanBlockFactory(new FloorplanDependencies(this, imageProvider, themingProvider));
            case "html5":
                return new HTML5BlockFactory(new HTML5Dependencies(guestProvider, new ContentProvider(this), cacheConfiguration, themingProvider));
            case "image":
                // The only type given the analytics tracker.
                return new ImageBlockFactory(new ImageDependencies(imageProvider, themingProvider, analyticsTracker));
            case "likeButton":
                return new LikeButtonBlockFactory(new LikeButtonDependencies(guestProvider, imageProvider, themingProvider));
            case "likeStatistics":
                return new LikeStatisticsBlockFactory(new LikeStatisticsDependencies(imageProvider, new ContentProvider(this), guestProvider, themingProvider, cacheConfiguration));
            case "link":
                // Link blocks receive nothing but this factory; timed is the other type with that
                // single dependency.
                return new LinkBlockFactory(new LinkDependencies(this));
            case "list":
                // list, buttonBar and wrapper all receive this factory plus theming, in varying
                // argument order.
                return new ListBlockFactory(new ListDependencies(this, themingProvider));
            case "listItem":
                return new ListItemBlockFactory(new ListItemDependencies(themingProvider));
            case "listTitle":
                return new ListTitleBlockFactory(new ListTitleDependencies(themingProvider));
            case "myVisitStatus":
                return new MyVisitStatusBlockFactory(new MyVisitStatusDependencies(guestProvider, imageProvider, themingProvider));
            // Label is all lowercase; its services are the same three as myVisitStatus: guests,
            // images and theming.
            case "html5feedbackstatus":
                return new HTML5FeedbackStatusBlockFactory(new HTML5FeedbackStatusDependencies(guestProvider, imageProvider, themingProvider));
            case "notification":
                // The only type given the registry.
                return new NotificationBlockFactory(new NotificationDependencies(localNotificationProvider, themingProvider, registry, guestProvider));
            case "programItem":
                return new ProgramItemBlockFactory(new ProgramItemDependencies(imageProvider, themingProvider, referenceStore));
            case "question":
                return new QuestionBlockFactory(new QuestionDependencies(this, guestProvider, themingProvider));
            case "QRScan":
                // Shares pageProvider and crashlyticsTracker with clickable, and adds guests,
                // theming and cache settings.
                return new QRScanBlockFactory(new QRScanDependencies(themingProvider, guestProvider, pageProvider, cacheConfiguration, crashlyticsTracker));
            case "ratingSummary":
                return new RatingSummaryFactory(new RatingSummaryDependencies(guestProvider, themingProvider, imageProvider, new ContentProvider(this), cacheConfiguration));
            case "referenced":
                // No dependencies at all, not even the reference store; this and
                // UnknownBlockFactory are the only argument-free constructions here.
                return new ReferencedBlockFactory();
            case "searchableList":
                // Same services as checkboxes plus the reference store.
                return new SearchableListBlockFactory(new SearchableListDependencies(themingProvider, this, localNotificationProvider, guestProvider, referenceStore));
            case "shoutHeader":
                return new ShoutHeaderBlockFactory(new ShoutHeaderDependencies(themingProvider));
            case "specialHeader":
                return new SpecialHeaderBlockFactory(new SpecialHeaderDependencies(themingProvider));
            case "survey":
                // The only case that passes this as a second constructor argument instead of
                // inside its Dependencies object.
                return new SurveyBlockFactory(new SurveyDependencies(guestProvider, themingProvider), this);
            case "text":
                return new TextBlockFactory(new TextDependencies(themingProvider));
            case "textTitle":
                return new TextTitleBlockFactory(new TextTitleDependencies(themingProvider));
            case "timed":
                return new TimedBlockFactory(new TimedDependencies(this));
            case "timerbar":
                return new TimerbarBlockFactory(new TimerbarDependencies(themingProvider));
            case "toggle":
                // Toggle gets theming and guests only.
                return new ToggleBlockFactory(new ToggleDependencies(themingProvider, guestProvider));
            case "wrapper":
                return new WrapperBlockFactory(new WrapperDependencies(this, themingProvider));
        }
    }
}
