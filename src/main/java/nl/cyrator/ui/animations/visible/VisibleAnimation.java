/*
 * Fades a view in over 300 ms, then hands completion to VisibleAnimationListener together with the
 * callback.
 */
package nl.cyrator.ui.animations.visible;

import android.view.View;

import nl.cyrator.ui.animations.CustomAnimation;
import nl.cyrator.ui.animations.CustomAnimationCallback;

public class VisibleAnimation implements CustomAnimation
{
	private final View view;

	public VisibleAnimation(View view)
	{
		this.view = view;
	}

	@Override
	public void execute(CustomAnimationCallback callback)
	{
		// Alpha goes to 0 before the view is made visible, so it is never shown at full opacity
		// before the fade begins.
		view.setAlpha(0.0f);
		view.setVisibility(View.VISIBLE);
		view.animate().setDuration(300).alpha(1.0f).setListener(new VisibleAnimationListener(view, callback));
	}
}
