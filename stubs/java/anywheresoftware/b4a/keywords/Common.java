// Replacement for the B4A runtime's Common: the B4A keywords that the code calls.
package anywheresoftware.b4a.keywords;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final RegexWrapper Regex = new RegexWrapper();
	public static final FileWrapper File = new FileWrapper();

	public static class Colors {
		public static final int Black = android.graphics.Color.BLACK;
		public static final int White = android.graphics.Color.WHITE;
		public static final int Red = android.graphics.Color.RED;
		public static final int Green = android.graphics.Color.GREEN;
		public static final int Blue = android.graphics.Color.BLUE;
		public static final int Yellow = android.graphics.Color.YELLOW;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}

		public static int ARGB(int a, int r, int g, int b) {
			return android.graphics.Color.argb(a, r, g, b);
		}
	}

	public static class RegexWrapper {
		public String[] Split(String pattern, String text) {
			return java.util.regex.Pattern.compile(pattern).split(text);
		}
	}

	public static class FileWrapper {
		public String getDirAssets() {
			return "AssetsDir";
		}
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
			int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	/**
	 * Takes the scale from the display metrics, not from Common.Density, so
	 * BALayout.setDeviceScale has no effect on it; the B4A runtime multiplies by Density.
	 */
	public static int DipToCurrent(int length) {
		return (int) (length * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.context.getResources().getDisplayMetrics().widthPixels * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.context.getResources().getDisplayMetrics().heightPixels * percentage / 100);
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return BA.getLastException();
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		Msgbox.pd = ProgressDialog.show(ba.context, "", text, true, cancelable);
	}

	public static void ProgressDialogHide() {
		Msgbox.dismiss(true);
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		BitmapWrapper b = new BitmapWrapper();
		InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
				: new java.io.FileInputStream(new java.io.File(dir, fileName));
		try {
			b.setObject(BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
		return b;
	}

	/**
	 * Takes only a Class here; a module name or an Intent, which the B4A runtime also accepts,
	 * would fail on the cast.
	 */
	public static void StartActivity(BA ba, Object activity) {
		Intent i = new Intent(ba.context, (Class<?>) activity);
		if (ba.activity == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	/** Parks the resumable sub until the event is raised on the BA (by the sender, when one is given). */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs, senderFilter);
	}

	/** Calls a sub of another module: an activity or service class (through its processBA) or a class instance. */
	public static Object CallSubNew2(BA ba, Object module, String sub, Object argument) throws Exception {
		return callSub(module, sub, new Object[] {argument});
	}

	public static Object CallSubNew(BA ba, Object module, String sub) throws Exception {
		return callSub(module, sub, new Object[0]);
	}

	private static Object callSub(Object module, String sub, Object[] args) throws Exception {
		BA target = module instanceof Class ? (BA) ((Class<?>) module).getField("processBA").get(null)
				: ((anywheresoftware.b4a.B4AClass.ImplB4AClass) module).ba;
		return target.raiseEvent2(null, false, sub, false, args);
	}
}
