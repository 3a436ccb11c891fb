/*
 * Maps Android touch actions on a clickable block onto the logic's three contact types and hands
 * each one to the ClickableTouchReceiver.
 */
package nl.cyrator.ui.blocks.clickable;

import android.view.MotionEvent;
import android.view.View;

import nl.cyrator.logic.pages.blocks.clickable.receivers.ClickableTouchReceiver;

/**
 * Reports raw touches to the receiver, so it can highlight on DOWN and act on UP, dropping the
 * highlight on CANCEL.
 */
public class ClickableTouchListener implements View.OnTouchListener {

  private final ClickableTouchReceiver receiver;

  public ClickableTouchListener(ClickableTouchReceiver receiver) {
    this.receiver = receiver;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // MOVE and multi-pointer actions match no case, so they send nothing, but they are still
    // consumed below.
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      receiver.onTouch(ClickableTouchReceiver.ContactType.DOWN);
      break;

    case MotionEvent.ACTION_UP:
      receiver.onTouch(ClickableTouchReceiver.ContactType.UP);
      break;

    case MotionEvent.ACTION_CANCEL:
      receiver.onTouch(ClickableTouchReceiver.ContactType.CANCEL);
      break;
    }

    // Returning true claims the whole gesture; without it no UP or CANCEL would arrive after DOWN.
    return true;
  }
}
