/*
 * Sends one scanned QR code to the block's endpoint on its own thread and turns the reply into a
 * view action. The code goes in the body parameters, with the guest id and language sent
 * alongside. A 200 reply first shows the success text; its JSON then picks a behavior: open a URL,
 * show a return message, or open a page resolved by alias or built from inline blocks. Other
 * statuses and failed, malformed or offline calls show the error text, while an invalid session
 * shows nothing. Every view update is posted through runDeps.handler.
 */
package nl.cyrator.logic.pages.blocks.qrscan.api;

import java.net.HttpURLConnection;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.RegularPage;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanData;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanDependencies;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanView;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class QRScanApiCall extends Thread {
    private final QRScanDependencies deps;
    private final QRScanData data;
    private final RuntimeDependencies runDeps;
    private final QRScanView view;
    private final String qr;

    public QRScanApiCall(QRScanDependencies deps, QRScanData data, RuntimeDependencies runDeps, QRScanView view, String qr) {
        this.deps = deps;
        this.data = data;
        this.runDeps = runDeps;
        this.view = view;
        this.qr = qr;
    }

    public void run() {
        // Naming the thread after the code makes it identifiable while it runs.
        setName("Thread: qrscan API call (Code: " + qr + ")");

        ApiParameters parameters = new ApiParameters();
        // provide() must return a guest here, since its id is read directly.
        parameters.put("guestId", deps.guestProvider.provide().getId());
        parameters.put("language", Settings.get("language"));

        ApiParameters bodyParams = new ApiParameters();
        bodyParams.put("qr", qr);

        PostApiCall call = new PostApiCall(
            data.url,
            parameters,
            bodyParams
        );

        Page page;

        try {
            ApiResult result = call.call();
            if (result.getStatus() == HttpURLConnection.HTTP_OK) {
                // Success is shown as soon as the status is 200, before the body is parsed, so a
                // JSONException below posts showError after it.
                runDeps.handler.run(new Runnable() {
                    @Override
                    public void run() {
                        view.showSuccess(data.successText);
                    }
                });
                JSONObject json = new JSONObject(result.getContent());

                // Without a behavior key the reply is treated as blocks; for example
                // {"title":"T","blocks":[...]} becomes a page titled T.
                String behavior = "blocks";
                if (json.has("behavior")) {
                    behavior = json.getString("behavior");
                }

                Page aliasPage = null;
                // The alias is looked up only when behavior is alias. An unknown alias is logged
                // and replaced by a page titled Page not found that has no blocks.
                if (json.has("alias") && behavior.equals("alias")) {
                    aliasPage = deps.pageProvider.provide().get(json.getString("alias"));

                    if (aliasPage == null) {
                        deps.crashlyticsTracker.log("Alias not found in QRScanPage: " + json.getString("alias"));
                        aliasPage = new RegularPage("error", "Page not found", new BlockCollection(new ContentBlock[0]));
                    }
                }

                // url, returnMessage and title default to empty strings when absent, and url is
                // kept only for the url behavior.
                String url = "";
                if (json.has("url") && behavior.equals("url")) {
                    url = json.getString("url");
                }

                String returnMessage = "";
                if (json.has("returnMessage")) {
                    returnMessage = json.getString("returnMessage");
                }

                String title = "";
                if (json.has("title")) {
                    title = json.getString("title");
                }

                // Inline blocks are used for every behavior except alias. When they are absent,
                // page falls back to aliasPage, which stays null unless behavior is alias.
                if (json.has("blocks") && !behavior.equals("alias")) {
                    page = new RegularPage(
                        "",
                        title,
                        BlockCollection.fromJSON(deps.pageProvider.getBlockFactoryFactory(), json.getJSONArray("blocks"))
                    );
                } else {
                    page = aliasPage;
                }

                {
                    // The anonymous Runnable can only capture final locals, and behavior and page
                    // are reassigned above, so final copies are taken.
                    final String finalBehavior = behavior;
                    final String finalUrl = url;
                    final String finalReturnMessage = returnMessage;
                    final Page finalPage = page;
                    runDeps.handler.run(new Runnable() {
                    @Override
                    public void run() {
                        // Behavior url opens the browser at finalUrl, return shows the message
                        // without navigating, and alias, blocks or any other value opens
                        // finalPage.
                        if (finalBehavior.equals("url")) {
                            view.openBrowser(finalUrl);
                        } else if (finalBehavior.equals("return")) {
                            view.showReturnMessage(finalReturnMessage);
                        } else if (finalBehavior.equals("alias")) {
                            view.openPage(finalPage);
                        } else {
                            view.openPage(finalPage);
                        }
                    }
                    });
                }
            } else {
                // A status other than 200 shows the configured error text instead.
                runDeps.handler.run(new Runnable() {
                    @Override
                    public void run() {
                        view.showError(data.errorText);
                    }
                });
            }
        } catch (ApiCallFailedException e) {
            runDeps.handler.run(new Runnable() {
                @Override
                public void run() {
                    view.showError(data.errorText);
                }
            });
        } catch (InvalidApiSessionException e) {
        } catch (JSONException e) {
            runDeps.handler.run(new Runnable() {
                @Override
                public void run() {
                    view.showError(data.errorText);
                }
            });
        } catch (OfflineException e) {
            runDeps.handler.run(new Runnable() {
                @Override
                public void run() {
                    view.showError(data.errorText);
                }
            });
        }
    }
}
