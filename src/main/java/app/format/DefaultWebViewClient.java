/*
 * WebView client that returns false for every URL, so the WebView loads each requested page
 * itself.
 */
package app.format;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DefaultWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
