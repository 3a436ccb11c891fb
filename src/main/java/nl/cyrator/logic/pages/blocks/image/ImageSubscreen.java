/*
 * Fullscreen screen that shows one image on a given background color.
 */
package nl.cyrator.logic.pages.blocks.image;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;

public interface ImageSubscreen {
     void showImage(Image image);
     void applyTheme(InvitadoColor color);
}
