/*
 * Frame-by-frame height change for a view animation. Each frame sets the layout height linearly
 * between the two heights and requests a layout, and the final frame switches to WRAP_CONTENT.
 */
package nl.cyrator.ui.animations.height;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightInnerAnimation extends Animation
{
	private final View view;
	private final int oldHeight;
	private final int newHeight;

	public HeightInnerAnimation(View view, int oldHeight, int newHeight)
	{
		this.view = view;
		this.oldHeight = oldHeight;
		this.newHeight = newHeight;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		// At the last frame the fixed height gives way to WRAP_CONTENT, so the view can resize
		// with its content afterwards.
		if (interpolatedTime == 1)
		{
			view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		else
		{
			int newHeightDiff = newHeight - oldHeight;
			// From 0 to 240 at time 0.5 gives 120; the cast truncates, so 0.33 gives 79.
			int newSetHeight = (int) (oldHeight + (newHeightDiff * interpolatedTime));
			view.getLayoutParams().height = newSetHeight;
		}

		view.requestLayout();
	}

	/**
	 * Returning true tells the framework that the view's bounds change during the animation.
	 */
	@Override
	public boolean willChangeBounds()
	{
		return true;
	}
}
