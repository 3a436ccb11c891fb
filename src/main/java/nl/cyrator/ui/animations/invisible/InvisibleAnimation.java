/*
 * Fades a view to fully transparent over 300 ms through its property animator. The hiding step and
 * the completion call are left to InvisibleAnimationListener.
 */
package nl.cyrator.ui.animations.invisible;

import android.view.View;

import nl.cyrator.ui.animations.CustomAnimation;
import nl.cyrator.ui.animations.CustomAnimationCallback;

public class InvisibleAnimation implements CustomAnimation
{
	private final View view;

	public InvisibleAnimation(View view)
	{
		this.view = view;
	}

	@Override
	public void execute(CustomAnimationCallback callback)
	{
		view.animate().setDuration(300).alpha(0.0f).setListener(new InvisibleAnimationListener(view, callback));
	}
}
