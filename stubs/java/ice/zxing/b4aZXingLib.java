// Stand-in for the ZXing barcode scanner library: a camera device, so no scan is made; it only logs that one began.
package ice.zxing;

import android.util.Log;

import anywheresoftware.b4a.BA;

public class b4aZXingLib {
	public static boolean isportrait, useFrontCam, islasteruptodown, mustBeep, mustVibrate;
	public static int displayOrientation, timeoutDuration;
	public static double theViewFinderXfactor, theViewFinderYfactor;
	public static int theFrameColor, theLaserColor, theMaskColor, theResultColor, theResultPointColor;
	public static int topPromptColor, bottomPromptColor;
	public static String theTopPromptMessage, theBottomPromptMessage;
	public static float theTopPromptTextSize, topPromptDistanceFromTop, textSkewnessTop;
	public static float theBottomPromptTextSize, bottomPromptDistanceFromBottom, textSkewnessBottom;

	/** Opens no camera: logs that a scan began, and no code comes back. */
	public void BeginScan(BA ba, String eventName) {
		Log.i("B4A", "scan began: " + eventName);
	}
}
