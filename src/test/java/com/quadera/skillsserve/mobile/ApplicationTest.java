/*
 * Checks under Robolectric that launching the activity loads the bundled index page into a web
 * view, registers the toasty script interface and pins text zoom at 100 percent. The other tests
 * in this package reuse start to get that web view.
 */
package com.quadera.skillsserve.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest
{
    /** Starts the activity as the launcher does and returns the web view that shows the page. */
    static WebView start(Class<? extends Application> activityClass)
    {
        Application activity = Robolectric.buildActivity(activityClass).setup().get();
        // Takes child 0 of the content frame, so the cast fails if the activity puts anything
        // other than the web view first.
        return (WebView)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void launchLoadsThePageWithToastyAndPinnedTextZoom()
    {
        WebView webView = start(com.quadera.sscpd.complianceserve.Application.class);

        assertEquals("file:///android_asset/application/common/index.html", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getJavascriptInterface("toasty"));
        assertEquals(100, webView.getSettings().getTextZoom());
    }
}
