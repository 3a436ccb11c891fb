/*
 * Links one step of a SequentialAnimation to the next. When a step finishes, onFinish re-enters
 * execute with the outer callback, so that callback fires only after the last step.
 */
package nl.cyrator.ui.animations.sequential;

import nl.cyrator.ui.animations.CustomAnimationCallback;

public class SequentialCallback implements CustomAnimationCallback
{
	private final SequentialAnimation animation;
	private final CustomAnimationCallback callback;

	public SequentialCallback(SequentialAnimation animation, CustomAnimationCallback callback)
	{
		this.animation = animation;
		this.callback = callback;
	}

	@Override
	public void onFinish()
	{
		animation.execute(callback);
	}
}
