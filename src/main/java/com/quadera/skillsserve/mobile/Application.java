/*
 * Starts a Cordova activity that loads the bundled common index page and exposes a
 * JavaScriptInterface to page scripts under the name "toasty". It then fixes web text scaling at
 * normal so the system font size does not resize page text.
 */
package com.quadera.skillsserve.mobile;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.apache.cordova.CordovaActivity;

public class Application extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.loadUrl("file:///android_asset/application/common/index.html");

        WebView webView = (WebView)super.appView.getEngine().getView();
        webView.addJavascriptInterface(new JavaScriptInterface(this), "toasty");

        // setTextZoom is only available from API 14, so older devices fall back to the TextSize
        // setting.
        if (Build.VERSION.SDK_INT >= 14)
        {
            webView.getSettings().setTextZoom(100);
        } else
        {
            webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        }
    }
}
