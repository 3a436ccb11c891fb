package nl.cyrator.ui.blocks.referenced;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.referenced.ReferencedView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

/**
 * Android implementation of {@link ReferencedView}. It's a
 * placeholder in which other views can be shown.
 */
public class AndroidReferencedView extends AndroidBlockView implements ReferencedView {

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Android's context for creating views.
	 */
	public AndroidReferencedView(Context context) {
		super(context);
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Android's context for creating views.
	 * @param attrs
	 *            Android's attributes for the view
	 */
	public AndroidReferencedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Android's context for creating views.
	 * @param attrs
	 *            Android's attributes for the view
	 * @param defStyle
	 *            Android's default style
	 */
	public AndroidReferencedView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void disableLoader() {
		// Hides the loader for good. Nothing here makes it visible again.
		findViewById(R.id.referenced_loader).setVisibility(View.GONE);
	}

	/**
	 * A view can only have one parent, so it is detached from any previous container before being
	 * added. Skipping this would throw IllegalStateException when a view is shown again.
	 */
	@Override
	public void show(BlockView view) {
		ViewGroup container = (ViewGroup) findViewById(R.id.referenced_container);
		AndroidBlockView androidView = (AndroidBlockView) view;

		// Remove the current view
		container.removeAllViews();
		ViewGroup oldParent = (ViewGroup) androidView.getParent();
		if (oldParent != null) {
			oldParent.removeView(androidView);
		}

		// The shown view fills the container in both directions.
		container.addView(androidView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}
}
