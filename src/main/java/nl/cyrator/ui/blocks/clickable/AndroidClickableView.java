/*
 * A container block that hosts child blocks, passes touches to a receiver, and opens a page in its
 * own screen. openPage replaces the fragment in page_frame with a content screen and adds the
 * change to the back stack. highlight and unhighlight walk the whole child tree and pass the state
 * to every HighlightableView they find.
 */
package nl.cyrator.ui.blocks.clickable;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.clickable.ClickableView;
import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;
import nl.cyrator.logic.pages.blocks.clickable.receivers.ClickableTouchReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.content.AndroidContentScreen;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidClickableView extends AndroidBlockView
    implements ClickableView {

  public AndroidClickableView(Context context) {
    super(context);
  }

  public AndroidClickableView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AndroidClickableView(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void showBlocks(BlockViewCollection blockViews){
    // Unlike the button bar, content is not cleared, so each call adds to the views already there.
    ViewGroup content = (ViewGroup)findViewById(R.id.content);
    for (BlockView blockViewRaw : blockViews){
      AndroidBlockView blockView = (AndroidBlockView)blockViewRaw;
      // Detached first because a view with a parent cannot be added to another one.
      ViewGroup parent = (ViewGroup) blockView.getParent();
      if(parent != null) {
        parent.removeView(blockView);
      }
      content.addView(blockView);
    }
  }

  /**
   * Replaces any earlier touch listener, so only the last receiver gets touches.
   */
  public void listenForClick(final ClickableTouchReceiver receiver) {
    this.setOnTouchListener(new ClickableTouchListener(receiver));
  }

  /**
   * The page goes into the fragment arguments, so it must be Serializable. The view's context must
   * be an AndroidMainScreen, or the cast throws. Because of addToBackStack, the back button
   * returns to the previous fragment.
   */
  public void openPage(Page page) {
    Bundle args = new Bundle();
    args.putSerializable("page", page);

    Fragment fragment = new AndroidContentScreen();
    fragment.setArguments(args);

    FragmentTransaction transaction =
        ((AndroidMainScreen)this.getContext()).getSupportFragmentManager()
          .beginTransaction();
    transaction.replace(R.id.page_frame, fragment);
    transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
    transaction.addToBackStack(null);
    transaction.commit();
  }

  @Override
  public void highlight() {
    recursiveHighlight(this, true);
  }

  @Override
  public void unhighlight() {
    recursiveHighlight(this, false);
  }

  /**
   * Depth first: each child is checked and then searched in turn. This view itself is never passed
   * to its own highlight methods, so the walk cannot call back into itself.
   */
  private void recursiveHighlight(View view, boolean highlight) {
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup)view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View innerView = viewGroup.getChildAt(i);
        if (innerView instanceof HighlightableView) {
          if (highlight) {
            ((HighlightableView)innerView).highlight();
          } else {
            ((HighlightableView)innerView).unhighlight();
          }
        }
        recursiveHighlight(innerView, highlight);
      }
    }
  }

}
