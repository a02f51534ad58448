/*
 * Runs as a JUnit test so that Robolectric can host the screen, and prints a readable dump instead
 * of asserting anything. print lists the top bar's cart count, each view with an id in the body
 * panel, and the list's item count followed by the rows currently laid out. The second dump is
 * printed only after Screen.awaitReply returns for the typed text.
 */
package valvinix.demochand.valvinix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the store server of stubs/server and act_search opened under Robolectric, printing what
 * the screen shows after the first reply, and again after the reply to -Dsearch=TEXT when given.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void run() throws Exception {
		act_search a = Screen.open();
		print(a);
		// The default of "" gives a single dump.
		String search = System.getProperty("search", "");
		if (search.length() > 0) {
			// The log count is taken before the text changes and passed to awaitReply as its
			// starting mark.
			int logs = Screen.logCount();
			a._txtsearch.setText(search);
			Screen.awaitReply(logs);
			System.out.println("\n== after typing \"" + search + "\"");
			print(a);
		}
	}

	static void print(act_search a) throws Exception {
		System.out.println("== act_search: top bar count " + a._top._lblcount.getText());
		views(a._top._getbody().getObject());
		ListView list = a._hlv.getObject();
		System.out.println("== list: " + list.getAdapter().getCount() + " items; rows on the screen:");
		// getChildCount counts only the rows laid out on screen, which can be fewer than the
		// adapter's count. Each row view carries its cls_recsearchitem as its tag.
		for (int i = 0; i < list.getChildCount(); i++) {
			cls_recsearchitem r = (cls_recsearchitem) list.getChildAt(i).getTag();
			System.out.println("  " + r._lbl_title.getText() + " | " + r._lbl_group.getText() + " | " + shown(r._lbl_price)
					+ shown(r._lbl_fee) + shown(r._lbl_darsad) + shown(r._lblvahedpool) + "| count " + r._lbl_tedad.getText());
		}
	}

	static String shown(anywheresoftware.b4a.objects.LabelWrapper l) {
		// A hidden label prints nothing, so the dump shows which of price, old price, percent and
		// unit are visible.
		return l.getVisible() ? l.getText() + " " : "";
	}

	static void views(View v) {
		// Views without an id are not printed, but their children are still visited.
		if (v.getId() != View.NO_ID) {
			String line = v.getResources().getResourceEntryName(v.getId()) + " (" + v.getClass().getSimpleName() + ")";
			if (v instanceof TextView)
				line += " text \"" + ((TextView) v).getText() + "\"";
			if (v instanceof CompoundButton)
				line += " checked " + ((CompoundButton) v).isChecked();
			System.out.println("  " + line + (v.getVisibility() == View.VISIBLE ? "" : " hidden"));
		}
		// List rows are not walked here because print reports them through their tags.
		if (v instanceof ViewGroup && !(v instanceof ListView)) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				views(((ViewGroup) v).getChildAt(i));
		}
	}
}
