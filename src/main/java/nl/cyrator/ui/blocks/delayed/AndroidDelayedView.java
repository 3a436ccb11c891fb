/*
 * Android block that shows a loader until its nested blocks are ready, then hosts them.
 * disableLoader hides the loader, and showBlocks moves each supplied block view into the
 * container.
 */
package nl.cyrator.ui.blocks.delayed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.delayed.DelayedView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidDelayedView extends AndroidBlockView implements DelayedView {

	public AndroidDelayedView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AndroidDelayedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AndroidDelayedView(Context context) {
		super(context);
	}
	
	public void disableLoader() {
		// GONE rather than INVISIBLE, so the hidden loader no longer takes space in the layout.
		findViewById(R.id.delayed_loader).setVisibility(View.GONE);
	}
	
	public void showBlocks(BlockViewCollection blocks) {
		ViewGroup layout = (ViewGroup) findViewById(R.id.delayed_container);
		
		for (BlockView block : blocks) {
			AndroidBlockView androidBlock = (AndroidBlockView) block;
			ViewGroup parent = (ViewGroup) androidBlock.getParent();
			
			// a view can only have one parent, so detach it first
			if (parent != null)
				parent.removeView(androidBlock);
			
			// Blocks are appended after existing children and the container is never cleared, so
			// repeated calls add to what is already shown; each child fills the parent in both
			// directions.
			layout.addView(androidBlock, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
	}
}
