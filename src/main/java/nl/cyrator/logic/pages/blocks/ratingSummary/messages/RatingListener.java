/*
 * Message-bus listener that reloads one rating summary view when a rating refresh for its item
 * arrives. Its type string equals RatingRefreshMessage.getType for the same item id, and its key
 * is the view itself.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary.messages;

import com.google.j2objc.annotations.Weak;

import java.io.Serializable;

import nl.cyrator.logic.messagebus.Message;
import nl.cyrator.logic.messagebus.MessageBusListener;
import nl.cyrator.logic.pages.blocks.ratingSummary.RatingSummaryView;

public class RatingListener implements MessageBusListener, Serializable {
    private static final long serialVersionUID = 9008944887675684898L;
    private final int itemId;
    private final @Weak RatingSummaryView view;
    private final String single;
    private final String multiple;

    public RatingListener(int itemId, RatingSummaryView view, String single, String multiple){
        this.itemId = itemId;
        this.view = view;
        this.single = single;
        this.multiple = multiple;
    }

    @Override
    public void callback(Message message) {
        // Every message handed to callback is cast to RatingRefreshMessage; a message of any other
        // class would throw ClassCastException here.
        RatingRefreshMessage refreshMessage = (RatingRefreshMessage)message;

        // The texts are the ones captured at construction, so a reload uses the wording chosen
        // when the block was built.
        view.reload(
                refreshMessage.avargeRating,
                refreshMessage.numRatings,
                single,
                multiple
        );
    }

    @Override
    public String getType() {
        return "ratings_" + itemId;
    }

    @Override
    public Object getKey() {
        return view;
    }
}
