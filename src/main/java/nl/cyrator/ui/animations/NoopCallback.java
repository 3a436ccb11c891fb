/*
 * Callback for running an animation when nothing has to follow its end.
 */
package nl.cyrator.ui.animations;

public class NoopCallback implements CustomAnimationCallback {

	@Override
	public void onFinish() {
		//Does nothing
	}

}
