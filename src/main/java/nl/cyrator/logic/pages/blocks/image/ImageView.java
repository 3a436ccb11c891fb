/*
 * Platform view for an image block, driven by ImageBlock. Theme, content, padding and alignment
 * are set when it is created. replaceImage swaps in a lazily loaded image, and showSubscreen opens
 * the fullscreen view.
 */
package nl.cyrator.logic.pages.blocks.image;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;

public interface ImageView extends BlockView {
     void applyTheme(ImageTheming theming);
     void showContent(Image image, final boolean crop, final int height, final String title, final String subTitle);
     /**
      * Called from the lazy-load updater once the real image arrives.
      */
     void replaceImage(Image image);
     void listenForClick(ImageClickReceiver receiver);
     void showSubscreen(ImageBlock block);
     void setPadding(final int paddingTop, final int paddingBottom);
     void alignLeft();
     void alignRight();
}
