/*
 * Callback an animation invokes when it ends, so follow-up work can be chained after it.
 */
package nl.cyrator.ui.animations;

public interface CustomAnimationCallback {	
	public void onFinish();
}
