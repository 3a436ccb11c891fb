/*
 * Finishes a fade-out when the property animation ends: it hides the view, restores alpha to 1 so
 * a later fade-in starts from a known value, then runs the callback.
 */
package nl.cyrator.ui.animations.invisible;

import android.animation.Animator;
import android.view.View;

import nl.cyrator.ui.animations.CustomAnimationCallback;

public class InvisibleAnimationListener implements Animator.AnimatorListener
{
	private final View view;
	private final CustomAnimationCallback callback;

	public InvisibleAnimationListener(View view, CustomAnimationCallback callback)
	{
		this.view = view;
		this.callback = callback;
	}

	@Override
	public void onAnimationStart(Animator animation)
	{
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		// The view is made invisible before alpha goes back to 1, so resetting alpha does not show
		// it again.
		view.setVisibility(View.INVISIBLE);
		view.setAlpha(1.0f);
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
