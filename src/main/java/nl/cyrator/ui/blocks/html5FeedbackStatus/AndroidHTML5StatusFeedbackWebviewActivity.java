/*
 * Full-screen web view activity that loads the URL from its intent with headers rebuilt from two
 * parallel extra lists. It keeps link navigation inside itself with JavaScript on. When back is
 * pressed while the page has history, it reports CANGOBACK.
 */
package nl.cyrator.ui.blocks.html5FeedbackStatus;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.cyrator.ui.R;

public class AndroidHTML5StatusFeedbackWebviewActivity extends Activity {

    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html5_status_feedback_webview);
        url = getIntent().getExtras().getString("url");
        List<String> customHeaderKeys = getIntent().getExtras().getStringArrayList("customHeaderKeys");
        List<String> customHeaderValues = getIntent().getExtras().getStringArrayList("customHeaderValues");

        Map<String, String> customHeaders = new HashMap<>();
        // Pairs by index up to the shorter list, so 3 keys and 2 values give 2 headers; a missing
        // list makes getStringArrayList return null and size() throws NullPointerException.
        for (int i = 0; i < Math.min(customHeaderKeys.size(), customHeaderValues.size()); i++) {
            customHeaders.put(customHeaderKeys.get(i), customHeaderValues.get(i));
        }

        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Followed links load without the custom headers, which only the first loadUrl
                // sends.
                view.loadUrl(url); //keep navigation inside this web view
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        webView.loadUrl(url, customHeaders);
    }

    @Override
    public void onBackPressed() {
        WebView webView = (WebView) findViewById(R.id.webview);
        // Back finishes the activity either way, without stepping back in the web view; without
        // history no result is set, so the caller receives RESULT_CANCELED.
        if (webView.canGoBack()) {
            setResult(AndroidHTML5StatusFeedbackView.CANGOBACK);
        }
        super.onBackPressed();
    }

}
