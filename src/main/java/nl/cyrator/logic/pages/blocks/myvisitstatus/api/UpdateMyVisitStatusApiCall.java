/*
 * Sends a POST to myvisitstatus/ plus the item id on its own thread. The guest id and language go
 * in the first parameter set and the second set is empty.
 */
package nl.cyrator.logic.pages.blocks.myvisitstatus.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.myvisitstatus.MyVisitStatusData;
import nl.cyrator.logic.pages.blocks.myvisitstatus.MyVisitStatusDependencies;
import nl.cyrator.logic.settings.Settings;

public class UpdateMyVisitStatusApiCall extends Thread {

	private final MyVisitStatusDependencies deps;
	private final MyVisitStatusData data;
	private final RuntimeDependencies runDeps;

	public UpdateMyVisitStatusApiCall(MyVisitStatusDependencies deps, MyVisitStatusData data, RuntimeDependencies runDeps) {
		this.data = data;
		this.deps = deps;
		this.runDeps = runDeps;
	}

	@Override
	public void run() {
		ApiParameters parameters = new ApiParameters();
		parameters.put("guestId", this.deps.guestProvider.provide().getId());
		parameters.put("language", Settings.get("language"));
		PostApiCall call = new PostApiCall("myvisitstatus/" + this.data.itemId, parameters, new ApiParameters());
		try {
			// The reply content is read and discarded, and nothing is written to the data or the
			// view. Failures are printed or ignored, so the view keeps whatever onClick already
			// showed.
			call.call().getContent();
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
		} catch (InvalidApiSessionException e) {} catch (OfflineException e) {}
	}

}
