/*
 * Runs the wrapped animations one after another. Each one gets a SequentialCallback that calls
 * execute again, which advances the shared index current; once the index passes the end, the
 * caller's callback runs.
 */
package nl.cyrator.ui.animations.sequential;

import nl.cyrator.ui.animations.CustomAnimation;
import nl.cyrator.ui.animations.CustomAnimationCallback;

public class SequentialAnimation implements CustomAnimation
{
	private final CustomAnimation[] animations;

	/**
	 * Starts at -1 so the first execute moves it to 0. It is never reset, so a later execute after
	 * the end calls onFinish straight away; an empty array finishes at once.
	 */
	private int current = -1;

	public SequentialAnimation(CustomAnimation... animations)
	{
		this.animations = animations;
	}

	@Override
	public void execute(CustomAnimationCallback callback)
	{
		SequentialCallback sequentialCallback = new SequentialCallback(this, callback);
		current++;

		if (current < animations.length)
		{
			animations[current].execute(sequentialCallback);
		}
		else
		{
			callback.onFinish();
		}
	}
}
