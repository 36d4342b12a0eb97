/*
 * Extends the Cordova device plugin so that, on initialization, entries from a raw "settings"
 * properties resource in the activity's package are written into the page's localStorage. It
 * builds one script that wraps localStorage and assigns each entry with a non-empty value, then
 * sends that script to the web view.
 */
package com.quadera.skillsserve.mobile;

import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

public class Device extends org.apache.cordova.device.Device
{
    @Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView)
    {
        super.initialize(cordova, webView);
        Resources resources = cordova.getActivity().getResources();
        // getIdentifier returns 0 when no such resource exists, and then nothing is sent.
        int settingsID = resources.getIdentifier("settings", "raw", cordova.getActivity().getClass().getPackage().getName());
        if (settingsID != 0)
        {
            Properties properties = new Properties();
            try {
                InputStream is = resources.openRawResource(settingsID);
                properties.load(is);
                is.close();

                Enumeration <?> en = properties.propertyNames();
                StringBuilder sb = new StringBuilder("(function(s){\n");
                while (en.hasMoreElements())
                {
                    Object key = en.nextElement();
                    String value = properties.getProperty((String)key);
                    // Each key is stored with a "$" prefix; for example the entry host=example
                    // becomes s["$host"]="example";. Entries with empty values are skipped.
                    if (value != null && !value.equals("")) sb.append(String.format("s[\"$%s\"]=\"%s\";", key, value));
                }
                sb.append("})(localStorage)");

                webView.sendJavascript(sb.toString());
            } catch (IOException e) {
                // On a read failure the trace is printed and no script is sent.
                e.printStackTrace();
            }
        }
	}	
}
