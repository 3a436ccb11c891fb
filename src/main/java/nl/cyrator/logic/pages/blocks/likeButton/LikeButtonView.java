package nl.cyrator.logic.pages.blocks.likeButton;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.likeButton.receivers.LikeButtonClickReceiver;

/**
 * An interface that describes the view for the {@link LikeButtonBlock}.
 */
public interface LikeButtonView extends BlockView {
    /**
     * Shows the given image on the button.
     */
    public void showContent(Image image);

    /**
     * Listens for the click event of the button.
     */
    public void listenForClick(LikeButtonClickReceiver clickReceiver);

    /**
     * Applies theming to the {@link LikeButtonView}.
     */
    public void applyTheme(LikeButtonTheming theme);

    /**
     * Applies a customization to the {@link LikeButtonView}.
     */
    public void applyCustomization(LikeButtonCustomization customization);
}
