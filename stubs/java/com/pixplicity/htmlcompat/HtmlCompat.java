// Stand-in for HtmlCompat (com.pixplicity.htmlcompat.HtmlCompat): hands the HTML on to
// android.text.Html.fromHtml.
package com.pixplicity.htmlcompat;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlCompat {
    /**
     * The context is ignored, and below API 24 so are the flags; the library parses with its own
     * port of Html, so its flags also take effect on older platforms.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(Context context, String source, int flags) {
        // The flags exist only from API 24; older platforms parse without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, flags);
        }
        return Html.fromHtml(source);
    }
}
