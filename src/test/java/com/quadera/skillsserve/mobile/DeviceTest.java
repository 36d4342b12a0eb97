/*
 * Drives the Cordova bridge as a page script would, to check what a Device getDeviceInfo call
 * queues back for the page. When the activity ships settings, the queue holds a script writing
 * them into localStorage; without settings it holds none; in both cases it holds a reply with the
 * device fields. Each call to getDeviceInfo starts a fresh activity through ApplicationTest.start.
 */
package com.quadera.skillsserve.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import org.apache.cordova.ExposedJsApi;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest
{
    /** Plays Cordova's page script: the gap_init prompt, then exec; returns the page script queued. */
    static String getDeviceInfo(Class<? extends Application> activityClass) throws Exception
    {
        WebView webView = ApplicationTest.start(activityClass);
        // The callback is a no-op because only the string the chrome client stores in the result
        // is read afterwards.
        JsPromptResult prompt = new JsPromptResult(result -> {});
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "file:///android_asset/application/common/index.html", "", "gap_init:0", prompt);
        ExposedJsApi bridge = (ExposedJsApi)shadowOf(webView).getJavascriptInterface("_cordovaNative");
        // The gap_init answer is parsed as the bridge secret that exec takes first; "Device1" is
        // the callback id, which reappears in the queued reply.
        return bridge.exec(Integer.parseInt(prompt.getStringResult()), "Device", "getDeviceInfo", "Device1", "[]");
    }

    @Test
    public void firstCallSendsTheShippedSettingsToLocalStorage() throws Exception
    {
        String queued = getDeviceInfo(com.quadera.sscpd.complianceserve.Application.class);
        assertTrue(queued, queued.contains("(function(s){\ns[\"$host\"]=\"localhost\";})(localStorage)"));
    }

    @Test
    public void withoutSettingsNoScriptIsSentAndTheCallStillAnswers() throws Exception
    {
        String queued = getDeviceInfo(Application.class);
        assertFalse(queued, queued.contains("localStorage"));
        // The callback id followed by an opening brace shows a reply object was still queued with
        // no settings script.
        assertTrue(queued, queued.contains(" Device1 {"));
    }

    @Test
    public void replyCarriesTheDeviceFields() throws Exception
    {
        String queued = getDeviceInfo(com.quadera.sscpd.complianceserve.Application.class);
        // Skips " Device1 ", which is nine characters counting both spaces, and parses the JSON
        // object that follows it.
        JSONObject info = new JSONObject(queued.substring(queued.indexOf(" Device1 ") + 9));
        assertEquals("Android", info.getString("platform"));
        assertEquals(Build.MODEL, info.getString("model"));
        assertEquals(Build.MANUFACTURER, info.getString("manufacturer"));
        assertEquals(Build.VERSION.RELEASE, info.getString("version"));
    }
}
