/*
 * Creates a big image item block by inflating its layout against the main screen activity.
 */
package nl.cyrator.ui.blocks.bigImageItem;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidBigImageItemViewFactory implements AndroidViewFactory {

  private AndroidMainScreen activity;

  public AndroidBigImageItemViewFactory(AndroidMainScreen activity) {
    this.activity = activity;
  }

  /**
   * The null root means no parent supplies layout params. The layout's root element must be an
   * AndroidBlockView subclass, or the cast fails.
   */
  public AndroidBlockView createView() {
    return (AndroidBlockView) View
        .inflate(activity, R.layout.block_big_image_item, null);
  }
}
