/*
 * Exposes device display size and toast controls to page scripts. The constructor measures the
 * display once, preferring the full size including system bars where the API level allows it. It
 * stores the longer side as width and the shorter as height in scaled-density units, independent
 * of orientation. The exit-toast methods share one field, so hideExitToast cancels only the most
 * recent exit toast.
 */
package com.quadera.skillsserve.mobile;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

class JavaScriptInterface
{
	Context mContext;
	/**
	 * Longer screen side divided by scaledDensity.
	 */
	final int width;
	final int height;

	/**
	 * Only the latest exit toast is kept, so hideExitToast can cancel it.
	 */
	Toast exitToast;

	JavaScriptInterface(Context c)
    {
		mContext = c;
	    WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();
	    DisplayMetrics dm = new DisplayMetrics();
	    display.getMetrics(dm);
        // These values exclude window decorations and stay in use if the lookups below fail.
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        // includes window decorations (statusbar bar/menu bar)
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17)
        {
            // Reflection is used, and any exception leaves the earlier values unchanged.
            try
            {
                screenWidth = (Integer)Display.class.getMethod("getRawWidth").invoke(display);
                screenHeight = (Integer)Display.class.getMethod("getRawHeight").invoke(display);
            } catch (Exception e) {}
        }

        // includes window decorations (statusbar bar/menu bar)
        if (Build.VERSION.SDK_INT >= 17)
        {
            try
            {
                Point device = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display, device);
                screenWidth = device.x;
                screenHeight = device.y;
            } catch (Exception e) {}
        }

        // For example, 1920 by 1080 pixels at scaledDensity 3 gives width 640 and height 360.
        this.width = (int)Math.floor(Math.max(screenWidth, screenHeight)/dm.scaledDensity);
        this.height = (int)Math.floor(Math.min(screenWidth, screenHeight)/dm.scaledDensity);
	}

	@JavascriptInterface
	public int getHeight()
	{
		return this.height;
	}

	@JavascriptInterface
	public int getWidth()
	{
		return this.width;
	}

	@JavascriptInterface
	public void showToast(String toast)
	{
		Toast.makeText(mContext, toast, Toast.LENGTH_LONG).show();
	}

	@JavascriptInterface
	public void showExitToast(String message, int duration)
	{
		// This replaces the stored reference, so an earlier exit toast still on screen can no
		// longer be canceled here.
		exitToast = Toast.makeText(mContext, message, duration);
		exitToast.show();
	}

	@JavascriptInterface
	public void hideExitToast()
	{
		// Does nothing if no exit toast has been shown yet.
		if (exitToast != null) exitToast.cancel();
	}
}
