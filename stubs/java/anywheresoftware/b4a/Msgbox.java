// Replacement for the B4A runtime's Msgbox: keeps the open progress dialog so a pause can close it.
package anywheresoftware.b4a;

import android.app.ProgressDialog;

public class Msgbox {
	public static boolean isDismissing;
	public static ProgressDialog pd;

	public static void dismiss(boolean includeProgress) {
		if (includeProgress && pd != null) {
			pd.dismiss();
			pd = null;
		}
	}
}
