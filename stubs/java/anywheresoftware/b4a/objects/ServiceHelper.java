// Replacement for the B4A runtime's ServiceHelper: this app has no starter service to wait for.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** No starter service here: the activity goes on with its layout wait at once. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean force) {
			return true;
		}
	}
}
