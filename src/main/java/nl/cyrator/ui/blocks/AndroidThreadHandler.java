/*
 * Adapts the logic's ThreadHandler to Android, so block and page code can update views without
 * knowing about activities.
 */
package nl.cyrator.ui.blocks;

import android.app.Activity;

import nl.cyrator.logic.pages.blocks.ThreadHandler;

/**
 * Runs the logic's work on the UI thread of an activity. The constructor only stores the activity,
 * so the handler can be made in a field initializer, before onCreate.
 */
public class AndroidThreadHandler implements ThreadHandler
{
	/**
	 * Transient because the handler can end up inside serialized blocks and pages; a deserialized
	 * handler has no activity and must not be used.
	 */
	private final transient Activity activity;

	public AndroidThreadHandler(Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * Called on the UI thread, the runnable runs at once; otherwise it is posted to it.
	 */
	@Override
	public void run(Runnable runnable)
	{
		// Work coming from a background thread is queued behind pending UI events, so it runs
		// after this call returns.
		activity.runOnUiThread(runnable);
	}
}
