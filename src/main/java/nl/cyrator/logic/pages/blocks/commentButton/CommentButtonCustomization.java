/*
 * Supplies the button label, read from the language table under the commentbutton_text key.
 */
package nl.cyrator.logic.pages.blocks.commentButton;

import nl.cyrator.logic.settings.Language;

public class CommentButtonCustomization {
    public String getButtonText() {
        return Language.get("commentbutton_text");
    }
}
