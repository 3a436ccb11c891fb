/*
 * Builds a rating summary block for one item. createContent makes the view and draws it with the
 * stars image and a zero rating, then applies the theme. It then registers a message-bus listener
 * for later refreshes and starts a background API call that redraws the view with the fetched
 * totals. A click receiver is attached last, and the themed view is returned. Each call to
 * createContent replaces the listener field with a new listener bound to the new view.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.ratingSummary.api.RatingSummaryStatusApiCall;
import nl.cyrator.logic.pages.blocks.ratingSummary.messages.RatingListener;
import nl.cyrator.logic.pages.blocks.ratingSummary.receivers.RatingSummaryClickReceiver;
import nl.cyrator.logic.settings.Language;

public class RatingSummaryBlock implements ContentBlock {
    private static final long serialVersionUID = -4140602132210113140L;
    /**
     * Transient, so serialization leaves data and deps out; both are set only in the constructor.
     */
    protected final transient RatingSummaryData data;
    private final transient RatingSummaryDependencies deps;
    private RatingListener listener;

    public RatingSummaryBlock(final RatingSummaryDependencies deps , final RatingSummaryData data){
        this.deps = deps;
        this.data = data;
    }

    @Override
    public BlockView createContent(final RuntimeDependencies dependencies) {
        final RatingSummaryView view = (RatingSummaryView) dependencies.factory.createRatingSummaryFactory().createView();

        // The listener holds the view and the single and multiple texts, so a refresh message for
        // this item can reload the view without going through the block.
        listener = new RatingListener(data.itemId, view, Language.get("ratingSummary.ratingTextSingle"), Language.get("ratingSummary.ratingTextMultiple"));

        view.setPrivate(data.isPrivate);
        // Placeholder draw with average 0.0 and 0 ratings until the API thread posts real numbers;
        // the 200x45 image size matches the size the thread redraws with.
        view.showContent(
                    deps.imageProvider.provide(data.starsImage, 200, 45),
                    0.0,
                    0,
                    Language.get("ratingSummary.ratingTextSingle"),
                    Language.get("ratingSummary.ratingTextMultiple"),
                    Language.get("ratingSummary.ratingText")
        );
        view.applyTheme(new RatingSummaryTheming(deps.themingProvider, data.customClass));

        // Registered before the fetch starts, so the listener is already in place while the API
        // call is still running.
        dependencies.messageBus.registerListener(listener);

        // Runs on its own thread. The guest id is read now, on the calling thread, and the result
        // comes back through dependencies.handler.
        new RatingSummaryStatusApiCall(
        		deps.imageProvider, 
        		data.itemId, 
        		data.starsImage, 
        		dependencies.handler, 
        		view, 
        		data.isPrivate, 
        		deps.guestProvider.provide().getId(),
				deps.cacheConfiguration
        ).start();
        
        view.listenForClick(new RatingSummaryClickReceiver(this.data.itemId, view, this.data.isPrivate));
        
        return view;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getType() {
        return "ratingSummary";
    }
}
