/*
 * Asks the server whether the program item with this alias is checked and, if so, enables
 * subscription on the view. It runs as a Callable on a background thread and posts the alias to
 * the searchableListCheck endpoint. The view update is handed to the ThreadHandler rather than
 * made on this thread. A non-200 status, a false flag or any caught exception leaves the view
 * unchanged.
 */
package nl.cyrator.logic.pages.blocks.programItem.api;

import com.google.j2objc.annotations.Weak;

import java.net.HttpURLConnection;
import java.util.concurrent.Callable;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.programItem.ProgramItemView;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgramItemCheckApiCall implements Callable<Void> {
    private final String alias;
    private final ThreadHandler handler;

    /**
     * j2objc's Weak annotation makes this a weak reference in translated Objective-C code, so a
     * pending call does not keep the view alive.
     */
    @Weak
    private final ProgramItemView view;

    public ProgramItemCheckApiCall(String alias, ThreadHandler handler, ProgramItemView view) {
        this.alias = alias;
        this.handler = handler;
        this.view = view;
    }

    @Override
    public Void call() throws Exception {
        Thread.currentThread().setName("Thread: propgramItem check API call (ID: " + alias + ")");

        ApiParameters parameters = new ApiParameters();
        parameters.put("alias", alias);
        // The alias travels in the third argument, the slot QRScanApiCall uses for its body
        // parameters, while the second stays empty.
        PostApiCall call = new PostApiCall("searchableListCheck", new ApiParameters(), parameters);
        try {
            ApiResult result = call.call();

            if (result.getStatus() == HttpURLConnection.HTTP_OK)  {
                JSONObject json = new JSONObject(result.getContent());
                Boolean checked = json.getBoolean("checked");

                if (checked) {
                    handler.run(new Runnable() {
                        @Override
                        public void run() {
                            view.enableSubscription();
                        }
                    });
                }
            }
        } catch (ApiCallFailedException e) {
            e.printStackTrace();
        } catch (InvalidApiSessionException e) {

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (OfflineException e) {

        }

        return null;
    }
}
