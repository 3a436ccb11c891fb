/*
 * Bridges an Android Animator to a CustomAnimationCallback and reports only the end of a fade-in.
 */
package nl.cyrator.ui.animations.visible;

import android.animation.Animator;
import android.view.View;

import nl.cyrator.ui.animations.CustomAnimationCallback;

/**
 * Completes a fade-in by notifying the callback; the view is already visible.
 */
public class VisibleAnimationListener implements Animator.AnimatorListener
{
	private final CustomAnimationCallback callback;

	/**
	 * The view is not kept; only the callback is needed once the animation finishes.
	 */
	public VisibleAnimationListener(View view, CustomAnimationCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onAnimationStart(Animator animation)
	{
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		// Android's Animator also calls onAnimationEnd after a cancel, so the callback runs for a
		// cancelled fade too.
		callback.onFinish();
	}

	@Override
	public void onAnimationCancel(Animator animation)
	{
	}

	@Override
	public void onAnimationRepeat(Animator animation)
	{
	}
}
