/*
 * View contract that a comment button block drives. CommentButtonBlock applies the theme, the
 * customization and the icon, then registers the click receiver; openCommentPage takes the page to
 * show.
 */
package nl.cyrator.logic.pages.blocks.commentButton;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.commentButton.receivers.CommentButtonClickReceiver;

public interface CommentButtonView extends BlockView {
    void applyTheme(CommentButtonTheming theming);
    void applyCustomization(CommentButtonCustomization customization);
    void listenForClick(CommentButtonClickReceiver receiver);
    void openCommentPage(Page page);
    void showIcon(Image image);
}
