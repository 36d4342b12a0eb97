/*
 * Exercises the object the page reaches as toasty. The tests count its script-callable methods,
 * check that its reported screen size does not depend on orientation, and check long toasts and
 * cancellable exit toasts through Robolectric's toast shadow. Each toasty call launches a fresh
 * activity, so it sees the current device qualifiers.
 */
package com.quadera.skillsserve.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JavascriptInterface;
import android.widget.Toast;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JavaScriptInterfaceTest
{
    static JavaScriptInterface toasty()
    {
        return (JavaScriptInterface)shadowOf(ApplicationTest.start(com.quadera.sscpd.complianceserve.Application.class)).getJavascriptInterface("toasty");
    }

    @Test
    public void pageReachesAllFiveMethods()
    {
        int reached = 0;
        // getDeclaredMethods lists only methods declared on this class, so annotated methods it
        // inherits are not counted.
        for (Method method : JavaScriptInterface.class.getDeclaredMethods())
        {
            if (method.isAnnotationPresent(JavascriptInterface.class)) reached++;
        }
        assertEquals(5, reached);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
    public void screenSizeIsLongerSideByShorterInScaledPixelsInEitherOrientation()
    {
        JavaScriptInterface portrait = toasty();
        // At 360 by 640 dp portrait, width is expected to report the longer side, 640, and height
        // the shorter, 360.
        assertEquals(640, portrait.getWidth());
        assertEquals(360, portrait.getHeight());

        // Switching to 640 by 360 dp landscape must give the same pair, so width stays the longer
        // side in either orientation.
        RuntimeEnvironment.setQualifiers("w640dp-h360dp-land");
        JavaScriptInterface landscape = toasty();
        assertEquals(640, landscape.getWidth());
        assertEquals(360, landscape.getHeight());
    }

    @Test
    public void showToastShowsALongToast()
    {
        toasty().showToast("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void hideExitToastCancelsTheLatestExitToast()
    {
        JavaScriptInterface toasty = toasty();
        // Hiding before any exit toast has been shown must not throw.
        toasty.hideExitToast();
        toasty.showExitToast("Back again", Toast.LENGTH_SHORT);
        Toast first = ShadowToast.getLatestToast();
        toasty.showExitToast("Back again to exit", Toast.LENGTH_SHORT);
        Toast latest = ShadowToast.getLatestToast();
        assertEquals("Back again to exit", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, latest.getDuration());

        // Only the most recent exit toast is cancelled; the earlier one stays uncancelled.
        toasty.hideExitToast();
        assertTrue(shadowOf(latest).isCancelled());
        assertFalse(shadowOf(first).isCancelled());
    }
}
