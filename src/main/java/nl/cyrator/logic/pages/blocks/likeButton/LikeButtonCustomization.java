package nl.cyrator.logic.pages.blocks.likeButton;

import nl.cyrator.logic.settings.Language;

/**
 * Customization for the {@link LikeButtonView}.
 */
public class LikeButtonCustomization {
    /**
     * Gets the text which is shown with the like button.
     */
    public String getText() {
        // The text is looked up by key at call time, so it follows the current language setting.
        return Language.get("likebutton_text");
    }
}
