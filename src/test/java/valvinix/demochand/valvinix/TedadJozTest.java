/*
 * Robolectric tests cover the count dialog that a tap on a row's count label opens in act_search.
 * The count helper taps row i, writes text into the dialog's first EditText, presses the button
 * with the given caption and lets the main looper run. It then returns the row's item so the test
 * can check FldTedadJoz and FldMande. Other checks are the row label, the size of the cart
 * mcode._sabad and the top bar count. @After calls mcode._process_globals because tests change
 * _forooshbishazmojoodi and the cart.
 */
package valvinix.demochand.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TedadJozTest {
	static final String OVER_STOCK = "\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f";
	static final String OVER_MAX = "\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a";

	@After
	public void settings() throws Exception {
		mcode._process_globals();
	}

	/** Taps the row's count, types the text and presses the button; returns the row's item. */
	static mcode._adapterlistkala count(act_search a, int row, String text, String button) {
		cls_recsearchitem r = SearchTest.row(a, row);
		r._lbl_tedad.getObject().performClick();
		// Read after the tap, because the tap is what fills the dialog with the count view and its
		// buttons.
		View d = a._dialog._base.getObject();
		((EditText) Screen.find(d, v -> v instanceof EditText)).setText(text);
		Screen.find(d, button).performClick();
		Screen.idle();
		// The row's own item object, so later calls on the same row change the values a test
		// already holds.
		return r._kala;
	}

	@Test
	public void okWithACountPutsTheItemInTheCartAndTheTopBarCountsIt() throws Exception {
		act_search a = Screen.open();
		SearchTest.row(a, 0)._lbl_tedad.getObject().performClick();
		View d = a._dialog._base.getObject();
		assertNotNull(Screen.find(d, " \u062a\u0639\u062f\u0627\u062f \u0639\u062f\u062f"));
		// The dialog is centred vertically: its top is half the screen height minus half its own
		// height.
		assertEquals(a.getWindow().getDecorView().getResources().getDisplayMetrics().heightPixels / 2 - a._dialog._base.getHeight() / 2,
				a._dialog._base.getTop());
		((EditText) Screen.find(d, v -> v instanceof EditText)).setText("3");
		Screen.find(d, "OK").performClick();
		Screen.idle();
		mcode._adapterlistkala k = SearchTest.row(a, 0)._kala;
		assertEquals(3, k.FldTedadJoz);
		// A count of 3 leaves FldMande 45, so row 0 starts with 48 in stock and the count is taken
		// off it.
		assertEquals(45, k.FldMande);
		assertEquals("3", SearchTest.row(a, 0)._lbl_tedad.getText());
		assertEquals(1, mcode._sabad.getSize());
		assertEquals("1", a._top._lblcount.getText());
		assertNull(d.getParent());
	}

	@Test
	public void theStockLeftAfterCartonsBoundsTheCountAndFldMaxBoundsCartonsAndCount() throws Exception {
		act_search a = Screen.open();
		// With FldTedadkol set to 3 and 48 in stock, 13 is refused with the stock toast and
		// nothing changes, while 12 is accepted and leaves 36.
		SearchTest.row(a, 0)._kala.FldTedadkol = 3;
		mcode._adapterlistkala k = count(a, 0, "13", "OK");
		assertEquals(OVER_STOCK, ShadowToast.getTextOfLatestToast());
		assertEquals(0, k.FldTedadJoz);
		assertEquals(48, k.FldMande);
		count(a, 0, "12", "OK");
		assertEquals(12, k.FldTedadJoz);
		assertEquals(36, k.FldMande);
		k = count(a, 3, "5", "OK");
		assertEquals(5, k.FldTedadJoz);
		assertEquals(55, k.FldMande);
		// Row 3 starts at 60 (5 taken leaves 55). A count of 6 is refused with the max toast and
		// its values stay as they were.
		count(a, 3, "6", "OK");
		assertEquals(OVER_MAX, ShadowToast.getTextOfLatestToast());
		assertEquals(5, k.FldTedadJoz);
		assertEquals(55, k.FldMande);
		assertEquals(2, mcode._sabad.getSize());
	}

	@Test
	public void sellingBeyondStockTakesTheCountAsTyped() throws Exception {
		act_search a = Screen.open();
		mcode._forooshbishazmojoodi = "1";
		// The typed "4.7" is stored as 4. Row 2's FldMande ends at -4, so its stock started at 0
		// and is allowed to go negative.
		mcode._adapterlistkala k = count(a, 2, "4.7", "OK");
		assertEquals(4, k.FldTedadJoz);
		assertEquals(-4, k.FldMande);
		assertEquals("1", a._top._lblcount.getText());
	}

	@Test
	public void zeroOrLessCancelAndNoNumberChangeNothing() throws Exception {
		act_search a = Screen.open();
		mcode._adapterlistkala k = count(a, 0, "0", "OK");
		count(a, 0, "-2", "OK");
		count(a, 0, "5", "CANCEL");
		assertEquals(0, k.FldTedadJoz);
		assertEquals(48, k.FldMande);
		// Text that is not a number leaves the dialog in the layout; 0, -2 and CANCEL closed it
		// without changing the item or the cart.
		count(a, 0, "abc", "OK");
		assertNotNull(a._dialog._base.getObject().getParent());
		assertEquals(0, mcode._sabad.getSize());
	}

	@Test
	public void aCountOfZeroTakesTheItemOutOfTheCart() throws Exception {
		act_search a = Screen.open();
		mcode._adapterlistkala k = count(a, 0, "2", "OK");
		assertEquals("1", a._top._lblcount.getText());
		k.FldTedadJoz = 0;
		// Called directly with a count of 0, it removes the item from the cart and resets the top
		// bar count to "0".
		a._rec._addtosabadbylbltedad(k);
		assertEquals(0, mcode._sabad.getSize());
		assertEquals("0", a._top._lblcount.getText());
	}

	@Test
	public void eachRowShowsItsGroupNameFromTheStoredGroupsOrDashes() throws Exception {
		mcode._adapterlistgroohkala g = new mcode._adapterlistgroohkala();
		g.FldC_S_GroohKala = "11";
		g.FldN_S_GroohKala = "لبنیات";
		ArrayList<Object> groups = new ArrayList<Object>();
		groups.add(g);
		// Writes the group list to GrooKala in the files directory before open, so the activity
		// finds it when it builds the rows.
		try (ObjectOutputStream out = new ObjectOutputStream(
				new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), "GrooKala")))) {
			out.writeObject(groups);
		}
		act_search a = Screen.open();
		assertEquals("لبنیات", SearchTest.row(a, 0)._lbl_group.getText());
		// Row 3's group is not in the stored list, so it shows "--".
		assertEquals("--", SearchTest.row(a, 3)._lbl_group.getText());
		act_search._loadgetgorookala("[{\"FldId\":\"1\",\"FldC_S_GroohKala\":\"12\",\"FldN_S_GroohKala\":\"نوشیدنی\"}]");
		assertEquals("نوشیدنی", ((mcode._adapterlistgroohkala) a._listgoroohkala.Get(0)).FldN_S_GroohKala);
	}
}
