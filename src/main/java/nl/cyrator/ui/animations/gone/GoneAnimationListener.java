/*
 * Finishes a fade-out. When the animation ends, the view becomes GONE, its alpha goes back to 1,
 * and the callback fires.
 */
package nl.cyrator.ui.animations.gone;

import android.animation.Animator;
import android.view.View;

import nl.cyrator.ui.animations.CustomAnimationCallback;

public class GoneAnimationListener implements Animator.AnimatorListener {

	private final View view;
	private final CustomAnimationCallback callback;
	
	public GoneAnimationListener(View view, CustomAnimationCallback callback){
		this.view = view;
		this.callback = callback;
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.setVisibility(View.GONE);
		// The alpha is reset only after the view is GONE, so the change is never seen, and a later
		// VISIBLE shows the view fully opaque.
		view.setAlpha(1F);
		callback.onFinish();
	}

	@Override
	public void onAnimationRepeat(Animator animation) {}

	@Override
	public void onAnimationStart(Animator animation) {}

}
