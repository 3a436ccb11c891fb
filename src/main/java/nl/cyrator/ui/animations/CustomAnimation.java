/*
 * Animation contract: execute runs it and reports its end to the callback; ANIMATION_SPEED is the
 * duration in milliseconds.
 */
package nl.cyrator.ui.animations;

public interface CustomAnimation {
	public static final int ANIMATION_SPEED = 300;
	public void execute(CustomAnimationCallback callback);
}
