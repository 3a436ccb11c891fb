/*
 * Measures the view's full content height when execute runs, pins the layout height back to the
 * starting value, and hands both heights to HeightInnerAnimation, which moves the layout height
 * between them on each frame. The constructor fixes the layout height to the current measured
 * height, so it must run while the view still has its collapsed size.
 */
package nl.cyrator.ui.animations.height;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import nl.cyrator.ui.animations.CustomAnimation;
import nl.cyrator.ui.animations.CustomAnimationCallback;

/**
 * Expands a view from its current height to its wrap-content height over 300 ms, then calls the
 * callback passed to execute.
 */
public class HeightAnimation implements CustomAnimation
{
	private final View view;

	public HeightAnimation(View view)
	{
		view.getLayoutParams().height = view.getMeasuredHeight();
		this.view = view;
	}

	@Override
	public void execute(final CustomAnimationCallback callback)
	{
		// Read before the measure call below, because measure overwrites the measured height.
		final int from = view.getMeasuredHeight();
		// The width is held exactly and the height left unbounded, so the view reports the height
		// its content wants. For example, a view collapsed at 0 whose content needs 240 px gives
		// from = 0 and to = 240.
		view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		final int to = view.getMeasuredHeight();
		// Puts the layout height back to the starting value so the first frame grows from there.
		view.getLayoutParams().height = from;
		Animation a = new HeightInnerAnimation(view, from, to);
		a.setDuration(300);
		a.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// Callers such as SequentialCallback wait for this call before starting their next
				// step.
				callback.onFinish();
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}
		});
		view.startAnimation(a);
	}
}
