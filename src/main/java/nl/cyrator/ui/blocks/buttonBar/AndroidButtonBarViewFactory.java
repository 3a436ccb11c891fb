/*
 * Creates a button bar block by inflating its layout against the main screen activity, with no
 * parent.
 */
package nl.cyrator.ui.blocks.buttonBar;

import android.view.View;

import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidButtonBarViewFactory implements ViewFactory {

  private final AndroidMainScreen activity;

  public AndroidButtonBarViewFactory(AndroidMainScreen activity) {
    this.activity = activity;
  }

  /**
   * The layout's root element must be an AndroidBlockView subclass, or this cast fails.
   */
  public AndroidBlockView createView() {
    return (AndroidBlockView) View.inflate(activity, R.layout.block_button_bar,
                                           null);
  }

}
