/*
 * Builds its screen in code: a 48 dp title TextView above a WebView that fills the rest. onCreate
 * reads the url, title and isTitleFix extras that loadUrl puts in the Intent.
 */
package com.dravirix.dravirix_educate.view.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A web page under a title bar. With isTitleFix the given title stays; otherwise the page's own
 * title replaces it once loaded. Links open inside the page.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(17);
        title.setText(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links load in this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // A missing extra counts as false, so the page's own title then replaces the given one.
        if (!getIntent().getBooleanExtra("isTitleFix", false)) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    title.setText(pageTitle);
                }
            });
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(title, LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density));
        // Height 0 with weight 1 gives the WebView all the space left under the title.
        page.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * The extra keys here must match the ones onCreate reads.
     */
    public static void loadUrl(Context context, String url, String title, boolean isTitleFix) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isTitleFix", isTitleFix);
        context.startActivity(intent);
    }
}
