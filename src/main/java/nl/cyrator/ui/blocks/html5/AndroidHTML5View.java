package nl.cyrator.ui.blocks.html5;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import nl.cyrator.logic.pages.blocks.html5.HTML5Theming;
import nl.cyrator.logic.pages.blocks.html5.HTML5View;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;

public class AndroidHTML5View extends AndroidBlockView implements HTML5View {

    /**
     * new Handler() binds to the looper of the constructing thread, so each WebView call below
     * runs on that thread even when showContent or showURL is called from another one.
     */
    private final Handler currentThread = new Handler();
    private boolean mLoaded = false;
    private Map<String, String> cachedCustomHeaders = new HashMap<>();
    /**
     * Host of the last showURL target, compared case-insensitively with each navigation's host; it
     * stays null until showURL has run, and then no navigation counts as same-host.
     */
    private String cachedHost;

    public AndroidHTML5View(Context context) {
        super(context);
    }

    public AndroidHTML5View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidHTML5View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showContent(final String content) {
        currentThread.post(new Runnable() {
            @Override
            public void run() {
                ((WebView) findViewById(R.id.webview)).loadData(content, "text/html", null);
            }
        });
    }

    @Override
    public void showURL(final String url, final Map<String, String> customHeaders) {
        currentThread.post(new Runnable() {
            @Override
            public void run() {
                String target = url.replace("app://", "https://");
                cachedHost = Uri.parse(target).getHost();
                ((WebView) findViewById(R.id.webview)).loadUrl(target, getCustomHeaders(customHeaders));
            }
        });
    }

    /**
     * Building a new map means later changes to the caller's map do not reach the cache; a null
     * map throws NullPointerException at keySet.
     */
    private Map<String, String> getCustomHeaders(Map<String, String> customHeaders) {
        Map<String, String> theCustomHeaders = new HashMap<>();
        for (String key : customHeaders.keySet()) {
            theCustomHeaders.put(key, customHeaders.get(key));
        }
        cachedCustomHeaders = theCustomHeaders;
        return theCustomHeaders;
    }

    public void applyTheme(HTML5Theming theming) {
        WebView v = (WebView) findViewById(R.id.webview);
        v.setBackgroundColor(((AndroidColor) theming.getBackgroundColor()).toAndroidColor());

        v.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                mLoaded = true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri target = request.getUrl();
                // On API 21 and up this overload is called. After the first page has finished, a
                // hit-test type above 0 (anything but UNKNOWN_TYPE) means the user tapped an
                // element, so the request goes to the string overload and taps are handled the
                // same on every API level.
                if (mLoaded && view.getHitTestResult().getType() > 0) {
                    return shouldOverrideUrlLoading(view, target.toString());
                }
                // Only navigations to the cached host get the custom headers; any other host is
                // loaded with none.
                if (cachedHost != null && cachedHost.equalsIgnoreCase(target.getHost())) {
                    view.loadUrl(target.toString(), cachedCustomHeaders);
                } else {
                    view.loadUrl(target.toString());
                }
                // Non-click navigations are always handled here; the WebView never navigates on
                // its own for them through this overload.
                return true;
            }

            // Called directly below API 21, and by delegation from the request overload above for
            // taps.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (mLoaded && view.getHitTestResult().getType() > 0) {
                    if(url.startsWith("app://")) {
                        mLoaded = false;
                        showURL(url, cachedCustomHeaders);
                        return false;
                    } else {
                        // Other tapped links open with ACTION_VIEW in whatever app handles them,
                        // and returning true stops this web view from loading them; startActivity
                        // throws ActivityNotFoundException when no app matches.
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                        return true;
                    }
                } else {
                    // Before the first page finishes, or when nothing was tapped, the web view
                    // loads the URL itself.
                    return false;
                }
            }
        });
    }
}
