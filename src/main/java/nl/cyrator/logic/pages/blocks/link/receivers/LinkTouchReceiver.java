/*
 * Turns touch contacts into link feedback. A press highlights the view, and any other contact
 * clears the highlight. A release also opens the link through the view.
 */
package nl.cyrator.logic.pages.blocks.link.receivers;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.link.Link;
import nl.cyrator.logic.pages.blocks.clickable.receivers.ClickableTouchReceiver.ContactType;
import nl.cyrator.logic.pages.blocks.link.LinkView;

public class LinkTouchReceiver {
    
    /**
     * Marked weak for j2objc, so this receiver does not keep its view alive.
     */
    @Weak
    private final LinkView view;
    private final Link link;
    
    public LinkTouchReceiver(LinkView view, Link link) {
        this.view = view;
        this.link = link;
    }
    
    public void onTouch(ContactType type) {
        
        if (type == ContactType.DOWN) {
            view.highlight();
        } else {
            view.unhighlight();
        }
        
        // An UP contact first takes the else branch above, so the highlight is cleared before the
        // link opens.
        if (type == ContactType.UP) {
            view.openLink(link);
        }
        
    }
    
}
