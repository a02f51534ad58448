/*
 * Robolectric tests drive the act_search screen against the stub store server. Each test opens the
 * activity through Screen.open, which first waits for the reply to its first search. A test then
 * types text, taps a switch or passes JSON straight to _loadgetkala. It checks the filter the
 * search logged (the last "B4A" log line starting with "{"), the size of _listkala, the row views
 * and toasts. Settings are static fields of mcode and act_search, so a value one test changes
 * stays set until the @After step.
 */
package valvinix.demochand.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	static final String NO_ITEM = "\u06a9\u0627\u0644\u0627\u06cc\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f";

	@After
	public void settings() throws Exception {
		// Runs after every test so that changes to _feetip, _whidebmande, _forooshbishazmojoodi,
		// _s.ApiKey and _grooh do not reach the next test; _grooh is also emptied by hand.
		mcode._process_globals();
		act_search._grooh = "";
	}

	/**
	 * Reads the cls_recsearchitem stored as the tag of the list's i-th child view. Only rows that
	 * are laid out as children can be reached this way.
	 */
	static cls_recsearchitem row(act_search a, int i) {
		return (cls_recsearchitem) a._hlv.getObject().getChildAt(i).getTag();
	}

	@Test
	public void typedTextListsTheMatchingItemsWithPricesAndDiscount() throws Exception {
		act_search a = Screen.open();
		Screen.type(a, "شیر");
		assertEquals(2, a._listkala.getSize());
		cls_recsearchitem r = row(a, 0);
		assertEquals("شیر پرچرب یک لیتری", r._lbl_title.getText());
		assertEquals("110,000", r._lbl_price.getText());
		assertEquals("125,000", r._lbl_fee.getText());
		// "125,000" has 7 characters, so one StrikethroughSpan over 0..7 means the whole shown fee
		// is crossed out.
		assertEquals(1, ((Spanned) r._lbl_fee.getObject().getText()).getSpans(0, 7, StrikethroughSpan.class).length);
		assertEquals("%12", r._lbl_darsad.getText());
		assertEquals("تومان", r._lblvahedpool.getText());
		assertFalse(row(a, 1)._lbl_fee.getVisible());
	}

	@Test
	public void typingRestartsTheTimerAndAPauseSendsOneSearch() throws Exception {
		act_search a = Screen.open();
		long filters = filters();
		int logs = Screen.logCount();
		a._txtsearch.setText("شی");
		// The first text gets 1000 ms and the second another 1000 ms. Screen.type's 1600 ms is
		// enough for a search, so the delay is at most 1600 ms. By the check below, 2000 ms have
		// passed since the first change and still no filter was logged, which shows that the
		// second change restarted the timer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		a._txtsearch.setText("شیر");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(filters, filters());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(filters + 1, filters());
		Screen.awaitReply(logs);
	}

	static long filters() {
		return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith("{")).count();
	}

	@Test
	public void theTextIsSentAsValueByTheCodesRules() throws Exception {
		act_search a = Screen.open();
		// The filter's value differs from the typed text in one letter, so the code maps that
		// letter before it sends the text.
		Screen.type(a, "شير");
		assertTrue(Screen.lastFilter(), Screen.lastFilter().contains("value=شیر"));
		assertEquals(2, a._listkala.getSize());
		Screen.type(a, "1005");
		// Plain ASCII digits are sent with a leading space, while the same number in Persian
		// digits below is sent as "value=1005" with no space.
		assertTrue(Screen.lastFilter().contains("value= 1005"));
		assertEquals(1, a._listkala.getSize());
		Screen.type(a, "۱۰۰۵");
		assertTrue(Screen.lastFilter().contains("value=1005"));
		assertEquals(1, a._listkala.getSize());
		Screen.type(a, "ش");
		// With a one-letter text the filter has no value at all, and the reply holds 7 items.
		assertFalse(Screen.lastFilter().contains("value"));
		assertEquals(7, a._listkala.getSize());
		// A non-empty _grooh adds SubGroupId to the filter; the @After step empties it again.
		act_search._grooh = "12";
		Screen.type(a, "نوشابه");
		assertTrue(Screen.lastFilter().contains("SubGroupId=12"));
		assertEquals(1, a._listkala.getSize());
	}

	@Test
	public void aReplyWithNoItemShowsTheToastAndAnEmptyList() throws Exception {
		act_search a = Screen.open();
		Screen.type(a, "xyz");
		assertEquals(NO_ITEM, ShadowToast.getTextOfLatestToast());
		assertEquals(0, a._hlv.getObject().getAdapter().getCount());
	}

	@Test
	public void eachSwitchRecoloursItsLabelAndSearchesAgain() throws Exception {
		act_search a = Screen.open();
		int grey = 0xff949494;
		Screen.tapAndAwaitReply(a._swtakhfif.getObject());
		assertTrue(Screen.lastFilter().contains("haveDiscount=true"));
		assertEquals(3, a._listkala.getSize());
		assertEquals(mcode._s.TopPanelBackColor, a._txttakhfif.getObject().getCurrentTextColor());
		Screen.tapAndAwaitReply(a._swmojod.getObject());
		assertTrue(Screen.lastFilter().contains("inStock=true"));
		assertEquals(2, a._listkala.getSize());
		Screen.tapAndAwaitReply(a._swtakhfif.getObject());
		assertTrue(Screen.lastFilter().contains("haveDiscount=false"));
		assertEquals(grey, a._txttakhfif.getObject().getCurrentTextColor());
		// With discount off and stock still on, the label returns to grey and 5 items come back,
		// against 2 with both switches on.
		assertEquals(5, a._listkala.getSize());
		int logs = Screen.logCount();
		Screen.tapAndAwaitReply(a._swgift.getObject());
		assertEquals(mcode._s.TopPanelBackColor, a._txtgift1.getObject().getCurrentTextColor());
		// Only checks that new log lines came after the gift switch tap, not what its filter
		// holds.
		assertTrue(Screen.logCount() > logs);
	}

	@Test
	public void thePictureSwitchRebuildsTheRowsWithTheServersPictures() throws Exception {
		act_search a = Screen.open();
		assertFalse(row(a, 0)._img_kala.getVisible());
		ListView before = a._hlv.getObject();
		a._swpic.getObject().performClick();
		// Taken after the tap, so the wait polls the new ListView; the old one must have left the
		// layout (getParent null).
		ListView list = a._hlv.getObject();
		Screen.await(() -> {
			for (int i = 0; i < list.getChildCount(); i++) {
				if (row(a, i)._img_kala.getObject().getDrawable() == null)
					return false;
			}
			return list.getChildCount() > 0;
		});
		assertTrue(row(a, 0)._img_kala.getVisible());
		assertNull(before.getParent());
	}

	@Test
	public void feeTipChoosesThePriceAndTheStockRuleLeavesOutItemsWithoutStock() throws Exception {
		act_search a = Screen.open();
		String json = "[{\"fldC_Kala\":\"1\",\"fldMande\":0,\"fldFee\":\"100\",\"fldFeeBadAzTakhfif\":\"90\",\"fldTipFee3\":\"80\",\"fldLink\":\"a.png,b.png\",\"fldPorForoosh\":1},"
				+ "{\"fldC_Kala\":\"2\",\"fldMande\":4,\"fldFee\":\"200\",\"fldFeeBadAzTakhfif\":\"0\",\"fldTipFee3\":\"150\",\"fldLink\":null,\"fldPorForoosh\":2}]";
		// Cleared before each direct call, so each size checked counts only that call's items.
		a._listkala.Clear();
		act_search._loadgetkala(json);
		mcode._adapterlistkala k = (mcode._adapterlistkala) a._listkala.Get(0);
		assertEquals("100", k.FldFee);
		assertEquals("90", k.FldFeeBadAzTakhfif);
		// fldLink "a.png,b.png" gives FldLink1 its first part, and a null fldLink gives an empty
		// FldLink.
		assertEquals("a.png", k.FldLink1);
		assertEquals("", ((mcode._adapterlistkala) a._listkala.Get(1)).FldLink);
		mcode._feetip = "2";
		a._listkala.Clear();
		act_search._loadgetkala(json);
		k = (mcode._adapterlistkala) a._listkala.Get(0);
		// Fee tip "2" makes the after-discount price the fee and sets the discount price to "0".
		assertEquals("90", k.FldFee);
		assertEquals("0", k.FldFeeBadAzTakhfif);
		mcode._feetip = "3";
		mcode._whidebmande = true;
		a._listkala.Clear();
		act_search._loadgetkala(json);
		// Hiding items with no stock leaves out item 1, whose fldMande is 0. Fee tip "3" takes
		// item 2's fldTipFee3.
		assertEquals(1, a._listkala.getSize());
		assertEquals("150", ((mcode._adapterlistkala) a._listkala.Get(0)).FldFee);
		mcode._forooshbishazmojoodi = "1";
		a._listkala.Clear();
		act_search._loadgetkala(json);
		// With _forooshbishazmojoodi "1", the item with no stock is kept even though hiding is
		// still on.
		assertEquals(2, a._listkala.getSize());
	}

	@Test
	public void aWrongApiKeyGetsTheServers401AnEmptyListAndNoProgressDialog() throws Exception {
		act_search a = Screen.open();
		// Changed after open, so the server was started with the right key and only the typed
		// search sends the wrong one.
		mcode._s.ApiKey = "wrong";
		Screen.type(a, "شیر");
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("ResponseError")));
		assertEquals(0, a._listkala.getSize());
		assertEquals(0, a._hlv.getObject().getAdapter().getCount());
		assertEquals(0, a._hlv.getObject().getChildCount());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
