/*
 * Serializable holder that pairs an item id with the rating listener for that item; the shown code
 * only stores the two values.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary.handler;

import java.io.Serializable;

import nl.cyrator.logic.pages.blocks.ratingSummary.messages.RatingListener;

public class RatingDetailCompletionHandler implements Serializable {
    private static final long serialVersionUID = 288629725923924977L;
    
    private final int itemId;
    private RatingListener listener;

    public RatingDetailCompletionHandler(int itemId, RatingListener listener){
        this.itemId = itemId;
        this.listener = listener;
    }
}
