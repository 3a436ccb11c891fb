/*
 * Turns touch events from a clickable view into highlight changes and opening the child page.
 */
package nl.cyrator.logic.pages.blocks.clickable.receivers;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.clickable.ClickableView;

public class ClickableTouchReceiver {

    private final Page childPage;
    @Weak private final ClickableView view;

    public ClickableTouchReceiver(Page childPage, ClickableView view) {
        this.childPage = childPage;
        this.view = view;
    }


    public enum ContactType {
        CANCEL,
        DOWN,
        UP;
    }

    /**
     * DOWN highlights; UP and CANCEL both unhighlight, and only UP then opens the page, so a
     * cancelled press never navigates.
     */
    public void onTouch(ContactType type) {

        if (type == ContactType.DOWN) {
            view.highlight();
        } else {
            view.unhighlight();
        }

        if (type == ContactType.UP) {
            view.openPage(childPage);
        }
    }
}
