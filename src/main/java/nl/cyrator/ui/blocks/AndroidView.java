/*
 * Extends BlockView with onContact, which receives a view and its MotionEvent.
 */
package nl.cyrator.ui.blocks;

import android.view.MotionEvent;
import android.view.View;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface AndroidView extends BlockView
{
	void onContact(View view, MotionEvent event);
}
