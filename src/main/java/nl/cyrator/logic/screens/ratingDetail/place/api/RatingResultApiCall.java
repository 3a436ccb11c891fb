/*
 * Sends one rating for an item to the server on its own thread and reports the outcome through an
 * OnRatingResultListener. run obtains the guest, posts onPlacementLoading, builds the request
 * parameters and POSTs them to rateables/<itemId>/ratings. Each listener call is wrapped in a
 * Runnable handed to handler.run rather than made directly from this thread. For every handled
 * outcome onFinishLoading is posted first, then onPlacementSuccessful when the status is 201 and
 * the body parses, or onPlacementError otherwise.
 */
package nl.cyrator.logic.screens.ratingDetail.place.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.screens.ratingDetail.place.OnRatingResultListener;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingResultApiCall extends Thread {
	private final ThreadHandler handler;
	private final GuestProvider guestProvider;
	private final Float rating;
	private final String comment;
	private final int itemId;
	private final OnRatingResultListener listener;
	private final boolean isPrivate;

	public RatingResultApiCall(ThreadHandler handler, GuestProvider guestProvider, Float rating, String comment, int itemId, OnRatingResultListener listener, boolean isPrivate) {
		this.handler = handler;
		this.guestProvider = guestProvider;
		this.rating = rating;
		this.comment = comment;
		this.itemId = itemId;
		this.listener = listener;
		this.isPrivate = isPrivate;
	}

	/**
	 * Must be started with start(), as RatingResultReceiver does, to run apart from the caller;
	 * calling run directly performs the network request on the calling thread.
	 */
	@Override
	public void run() {		
		Guest guest = guestProvider.provide();
		
		// show loading state
		handler.run(new Runnable() {
			public void run() {
				listener.onPlacementLoading();
			}
		});
		
		ApiParameters parameters = new ApiParameters();
		// comment must be non-null because isEmpty is called on it; an empty comment leaves the
		// comment parameter out, while the other five parameters are always sent.
		if (!this.comment.isEmpty())
			parameters.put("comment", comment);		
		parameters.put("rating", rating);
		parameters.put("guestId", guest.getId());
		parameters.put("language", Settings.get("language"));
		parameters.put("itemId", itemId);
		parameters.put("isPrivate", isPrivate);
		
		// itemId appears both in the path and in the body; with itemId 42 the path is
		// rateables/42/ratings.
		PostApiCall call = new PostApiCall("rateables/"+itemId+"/ratings", new ApiParameters(), parameters);
				
		try {
			ApiResult result = call.call();
			
			// The body is parsed before the status is checked, so a non-JSON body, even with an
			// error status, ends in the JSONException branch, which reports an error as well.
			final JSONObject resultJSON = new JSONObject(result.getContent());
			
			// Only status 201 counts as success; any other status, including 200, reports an
			// error.
			if (result.getStatus() == 201) {								
				handler.run(new Runnable() {
					public void run() {
						try
						{
							listener.onFinishLoading();
							listener.onPlacementSuccessful(itemId,resultJSON.getDouble("avargeRating"), resultJSON.getInt("numRatings"));
						}
						catch (JSONException e)
						{
							listener.onFinishLoading();
							listener.onPlacementError();
							e.printStackTrace();
						}
					}
				});				
			} else {
				handler.run(new Runnable() {
					public void run() {		
						listener.onFinishLoading();
						listener.onPlacementError();
					}
				});				
			}
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
			handler.run(new Runnable() {
				public void run() {	
					listener.onFinishLoading();
					listener.onPlacementError();
				}
			});	
		} catch (InvalidApiSessionException e) {
			// Session and offline failures report the same error as other failures but print no
			// stack trace.
			handler.run(new Runnable() {
				public void run() {
					listener.onFinishLoading();
					listener.onPlacementError();
				}
			});	
		} catch (OfflineException e) {
			handler.run(new Runnable() {
				public void run() {
					listener.onFinishLoading();
					listener.onPlacementError();
				}
			});	
		} catch (JSONException e) {
			e.printStackTrace();
			handler.run(new Runnable() {
				public void run() {
					listener.onFinishLoading();
					listener.onPlacementError();
				}
			});	
		}
	}
}
