/*
 * Lays child block views next to each other inside the content view, giving each an equal weight
 * and putting a thin separator in the border colour between each pair. applyTheme must run before
 * showBlocks, because the separators take their colour from the border colour it stores.
 */
package nl.cyrator.ui.blocks.buttonBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.buttonBar.ButtonBarTheming;
import nl.cyrator.logic.pages.blocks.buttonBar.ButtonBarView;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;

public class AndroidButtonBarView extends AndroidBlockView
    implements ButtonBarView {

  /**
   * Set by applyTheme and read in showBlocks for every separator.
   */
  private InvitadoColor borderColor;

  public AndroidButtonBarView(Context context) {
    super(context);
  }

  public AndroidButtonBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AndroidButtonBarView(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void applyTheme(ButtonBarTheming theming) {
    findViewById(R.id.content).setBackgroundColor(
        ((AndroidColor)theming.getBackgroundColor()).toAndroidColor());
    findViewById(R.id.border).setBackgroundColor(
        ((AndroidColor) theming.getBorderColor()).toAndroidColor());
    this.borderColor = theming.getBorderColor();
  }

  @Override
  public void showBlocks(BlockViewCollection blockViews) {
    ViewGroup content = (ViewGroup)findViewById(R.id.content);
    // Starts as a placeholder that is never attached, so removing the last separator after the
    // loop does nothing when the collection is empty. With three blocks, three separators are
    // added and the last is removed, which leaves two.
    ViewGroup verticalSeparator = new LinearLayout(getContext());
    // Cleared first so that calling showBlocks again does not add the blocks a second time.
    content.removeAllViews();

    for (BlockView blockViewRaw : blockViews){
      AndroidBlockView blockView = (AndroidBlockView)blockViewRaw;
      // A view can have only one parent, and addView throws if the block is still attached
      // elsewhere, so it is detached first.
      ViewGroup parent = (ViewGroup) blockView.getParent();
      if(parent != null) {
        parent.removeView(blockView);
      }
      ViewGroup container = new LinearLayout(getContext());
      container.addView(blockView, new LinearLayout.LayoutParams(-1, -1));
      // Every container gets weight 1, so the blocks share the free space equally.
      content.addView(container, new LinearLayout.LayoutParams(-1, -1, 1f));
      verticalSeparator = new LinearLayout(getContext());
      verticalSeparator.setBackgroundColor(
          ((AndroidColor)borderColor).toAndroidColor());
      LinearLayout.LayoutParams verticalSeparatorLayoutParams = new
          LinearLayout.LayoutParams(1,-1);
      // Width 1 px and full height, inset 16 px from the top and bottom.
      verticalSeparatorLayoutParams.setMargins(0, 16, 0, 16);
      content.addView(verticalSeparator, verticalSeparatorLayoutParams);
    }
    // remove the trailing separator
    content.removeView(verticalSeparator);
  }
}
