/*
 * Fades a view to transparent over ANIMATION_SPEED milliseconds, then lets GoneAnimationListener
 * hide the view, restore its alpha and notify the callback.
 */
package nl.cyrator.ui.animations.gone;

import android.view.View;

import nl.cyrator.ui.animations.CustomAnimation;
import nl.cyrator.ui.animations.CustomAnimationCallback;

public class GoneAnimation implements CustomAnimation {
	
	private final View view;
	
	public GoneAnimation(View view){
		this.view = view;
	}

	@Override
	public void execute(CustomAnimationCallback callback) {
		view.animate().setDuration(ANIMATION_SPEED).alpha(0.0F).setListener(new GoneAnimationListener(view, callback));
	}
}
