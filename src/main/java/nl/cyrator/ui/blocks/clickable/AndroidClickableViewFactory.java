/*
 * Creates a clickable block by inflating its layout against the main screen activity, with no
 * parent.
 */
package nl.cyrator.ui.blocks.clickable;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidClickableViewFactory implements AndroidViewFactory {

  private final AndroidMainScreen activity;

  public AndroidClickableViewFactory(AndroidMainScreen activity) {
    this.activity = activity;
  }

  /**
   * The layout's root element must be an AndroidBlockView subclass, or this cast fails at run
   * time.
   */
  public AndroidBlockView createView() {
    return (AndroidBlockView) View.inflate(activity, R.layout.block_clickable,
                                           null);
  }
}
