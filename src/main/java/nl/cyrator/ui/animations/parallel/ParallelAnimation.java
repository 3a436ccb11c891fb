/*
 * Starts every wrapped animation at once. Only the last one receives the caller's callback, and
 * each of the others gets a fresh NoopCallback.
 */
package nl.cyrator.ui.animations.parallel;

import nl.cyrator.ui.animations.CustomAnimation;
import nl.cyrator.ui.animations.CustomAnimationCallback;
import nl.cyrator.ui.animations.NoopCallback;

public class ParallelAnimation implements CustomAnimation
{
	private final CustomAnimation[] animations;

	public ParallelAnimation(CustomAnimation... animations)
	{
		this.animations = animations;
	}

	@Override
	public void execute(CustomAnimationCallback callback)
	{
		for (int i = 0; i < animations.length; i++)
		{
			// Completion is reported when the last animation finishes, so the group counts as done
			// only when that one ends. With an empty array the callback is never called.
			if (i == animations.length - 1)
			{
				animations[i].execute(callback);
			}
			else
			{
				animations[i].execute(new NoopCallback());
			}
		}
	}
}
