/*
 * Each test builds one row class against an act_showkala host, fills it, and checks its labels,
 * the panel it hands over and the screen a click starts. Shared checks live in the helpers. item
 * makes a cart item and picture builds image URLs on the store server. placed compares what
 * GetPanel returns with the reported size. discounted and struck check the 125000/110000 discount
 * display. started reads the next activity the host was asked to start.
 */
package valvinix.demochand.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The row views as a screen of the larger program places them: Initialize, Show_Data, GetPanel, a tap. */
@RunWith(RobolectricTestRunner.class)
public class RowsTest {
	static final String CALL = "لطفا تماس بگیرید";
	Activity host;
	BA ba;

	@Before
	public void host() throws Exception {
		Screen.startServer();
		host = Robolectric.buildActivity(act_showkala.class).setup().get();
		// The rows' BA is built on the host activity, so the screens they start are requested from
		// the host.
		ba = new BA(host, null, null, "valvinix.demochand.valvinix", "host");
	}

	@After
	public void settings() throws Exception {
		// Without this reset, the "TRUE" set by the main-group test would carry into later tests
		// in the same process.
		mcode._process_globals();
	}

	/**
	 * Sets only the name, the two prices, the call flag and FldLink; counts stay 0 and the other
	 * text fields stay empty.
	 */
	static mcode._adapterlistkala item(String fee, String discounted, String feeCall, String link) {
		mcode._adapterlistkala k = new mcode._adapterlistkala();
		k.FldN_Kala = "شیر پرچرب";
		k.FldFee = fee;
		k.FldFeeBadAzTakhfif = discounted;
		k.FldFeeCall = feeCall;
		k.FldLink = link;
		return k;
	}

	/**
	 * Built from UrlMain, so the pictures come from the same server the settings point at.
	 */
	static String picture(String name) {
		return "https://" + mcode._s.UrlMain + "/images/" + name;
	}

	Class<?> started() {
		Intent i = shadowOf(host).getNextStartedActivity();
		// resolveActivity returns null for a class the manifest does not declare, so this also
		// checks the declaration.
		assertNotNull(host.getPackageManager().resolveActivity(i, 0));
		return shadowOf(i).getIntentClass();
	}

	static void placed(PanelWrapper pnl, Object panel, int width, int height, int addedWidth) {
		PanelWrapper p = (PanelWrapper) panel;
		assertSame(pnl.getObject(), p.getObject());
		assertNull(p.getObject().getParent());
		// The reported width must be the panel width plus addedWidth (5 for most rows, 15 for the
		// main-group item), and the reported height the panel height plus 10.
		assertEquals(p.getWidth() + addedWidth, width);
		assertEquals(p.getHeight() + 10, height);
	}

	/**
	 * With FldFee 125000 and FldFeeBadAzTakhfif 110000: price "110,000", old price "125,000", and
	 * percent 100 - 88 = 12, shown as "%12".
	 */
	static void discounted(LabelWrapper price, LabelWrapper fee, LabelWrapper percent) {
		assertEquals("110,000", price.getText());
		assertEquals("125,000", fee.getText());
		assertEquals("%12", percent.getText());
		assertTrue(fee.getVisible() && percent.getVisible());
	}

	static void struck(LabelWrapper fee, boolean struck) {
		Spanned s = fee.getObject().getText() instanceof Spanned ? (Spanned) fee.getObject().getText() : null;
		// When struck is true, exactly one strikethrough span and a first colour span of
		// 0xff878787 are expected; when it is false, the text must fail both checks.
		assertEquals(struck, s != null && s.getSpans(0, s.length(), StrikethroughSpan.class).length == 1);
		assertEquals(struck, s != null && s.getSpans(0, s.length(), ForegroundColorSpan.class)[0].getForegroundColor() == 0xff878787);
	}

	static void shows(ImageViewWrapper img) {
		// Waits until any drawable is set, because pictures load in the background.
		Screen.await(() -> img.getObject().getDrawable() != null);
	}

	@Test
	public void kalaGroupItemShowsAnItemAndOpensItsScreen() throws Exception {
		cls_reckalagroupitem r = new cls_reckalagroupitem();
		r._initialize(ba);
		mcode._adapterlistkala k = item("125000", "110000", "0", picture("k1001.png"));
		r._show_data(k);
		discounted(r._lbl_price, r._lbl_fee, r._lbl_darsad);
		struck(r._lbl_fee, true);
		assertEquals("تومان", r._lblvahedpool.getText());
		shows(r._img_kala);
		// Gets the panel by the GETPANEL sub name, the way a caller using callSub would.
		placed(r._pnl_bk, r.callSub("GETPANEL", null, null), r._getwidth(), r._getheight(), 5);
		r._pnl_bk.getObject().performClick();
		assertSame(k, act_showkala._item);
		assertEquals(act_showkala.class, started());
		// A fee of "abc" cannot be parsed. The price is expected to keep "110,000" from the
		// previous item, the picture view to be disabled, and a NumberFormatException to be
		// logged.
		r._show_data(item("abc", "0", "0", ""));
		assertEquals("110,000", r._lbl_price.getText());
		assertFalse(r._img_kala.getObject().isEnabled());
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains("NumberFormatException")));
	}

	@Test
	public void kalaMontakhabRowShowsPlainAndCallForPriceItemsWithThePlaceholder() throws Exception {
		cls_reckalamontakhabrow r = new cls_reckalamontakhabrow();
		r._initialize(ba);
		mcode._adapterlistkala k = item("98000", "0", "0", "");
		r._show_data(k);
		assertEquals("98,000", r._lbl_price.getText());
		assertFalse(r._lbl_fee.getVisible() || r._lbl_darsad.getVisible());
		// With an empty link, a placeholder drawable is expected at once.
		assertNotNull(r._img_kala.getObject().getDrawable());
		r._show_data(item("2850000", "0", "1", ""));
		assertEquals(CALL, r._lbl_fee.getText());
		assertTrue(r._lbl_fee.getVisible());
		assertFalse(r._lbl_price.getVisible() || r._lblvahedpool.getVisible());
		android.graphics.drawable.Drawable placeholder = r._img_kala.getObject().getDrawable();
		// Two picture URLs joined by a comma; the test waits until the drawable is no longer the
		// placeholder.
		r._show_data(item("125000", "110000", "0", picture("k1001.png") + "," + picture("k1001b.png")));
		Screen.await(() -> r._img_kala.getObject().getDrawable() != placeholder);
		discounted(r._lbl_price, r._lbl_fee, r._lbl_darsad);
		struck(r._lbl_fee, true);
		placed(r._pnl_bk, r._getpanel(), r._getwidth(), r._getheight(), 5);
		r._pnl_bk.getObject().performClick();
		assertSame(r._kala, act_showkala._item);
		assertEquals(act_showkala.class, started());
	}

	@Test
	public void takhfifRowShowsTheDiscountInTheShopsColours() throws Exception {
		cls_rectakhfifrow r = new cls_rectakhfifrow();
		r._initialize(ba);
		mcode._adapterlistkala k = item("125000", "110000", "0", picture("k1001.png"));
		r._show_data(k);
		discounted(r._lbl_price, r._lbl_fee, r._lbl_darsad);
		// Here the old price is expected to carry no strikethrough or grey span.
		struck(r._lbl_fee, false);
		shows(r._img_kala);
		assertEquals(mcode._s.TopPanelBackColor, ((android.graphics.drawable.ColorDrawable) r._lbltopright.getObject().getBackground()).getColor());
		// A link of "-" is given as the no-picture case.
		r._show_data(item("98000", "0", "0", "-"));
		assertEquals("98,000", r._lbl_price.getText());
		assertFalse(r._lbl_fee.getVisible());
		placed(r._pnl_bk, r._getpanel(), r._getwidth(), r._getheight(), 5);
		r._pnl_bk.getObject().performClick();
		assertEquals(act_showkala.class, started());
	}

	@Test
	public void mainGroupItemFitsItsTitleAndOpensTheCategoriesOrTheList() throws Exception {
		cls_recshowmaingroupitem r = new cls_recshowmaingroupitem();
		r._initialize(ba);
		mcode._adapterlistgroohkala g = new mcode._adapterlistgroohkala();
		g.FldC_M_GroohKala = "1";
		g.FldN_S_GroohKala = "لبنیات و فراورده های شیری";
		r._show_data(g);
		Paint p = new Paint();
		p.setTextSize(((android.widget.TextView) r._lbl_title.getObject()).getTextSize());
		int w = (int) p.measureText(g.FldN_S_GroohKala);
		// The title is expected to be the measured text width plus 18, and the panel 8 wider than
		// the title.
		assertEquals(w + 18, r._lbl_title.getWidth());
		assertEquals(w + 26, r._pnl_bk.getWidth());
		assertEquals(mcode._s.BottomTextColor, ((android.widget.TextView) r._lbl_title.getObject()).getCurrentTextColor());
		placed(r._pnl_bk, r._getpanel(), r._getwidth(), r._getheight(), 15);
		r._pnl_bk.getObject().performClick();
		assertEquals("1", act_dastebandi._c_grooh);
		assertEquals(act_dastebandi.class, started());
		// With the default "true" the click opens the categories. After "TRUE", the same click is
		// expected to open the product list and hand over the group object itself.
		mcode._wshowmaingroup = "TRUE";
		r._pnl_bk.getObject().performClick();
		assertSame(g, act_listkaladefault._group);
		assertEquals(act_listkaladefault.class, started());
	}

	@Test
	public void takhfifatShowsTheOrderAndOpensItsInvoice() throws Exception {
		cls_rectakhfifat r = new cls_rectakhfifat();
		r._initialize(ba);
		mcode._adapterlistsefaresh s = new mcode._adapterlistsefaresh();
		s.FldShomareFaktor = "1402";
		s.FldDate = "1403/02/15";
		s.FldTedadKalaDarFaktor = "3";
		s.FldFeeFaktor = "350,000";
		s.takhfif = "12000";
		r._show_data(s);
		// A discount of "12000" is expected to show grouped, with the unit text after it.
		assertEquals("1402 1403/02/15 3 350,000 12,000 تومان", r._lbl_c_factor.getText() + " " + r._lbl_date.getText() + " "
				+ r._lbl_tedad.getText() + " " + r._lbl_totalfaktor.getText() + " " + r._lbl_thakhfif.getText());
		placed(r._pnl_bk, r._getpanel(), r._getwidth(), r._getheight(), 5);
		r._pnl_bk.getObject().performClick();
		assertEquals("1402", act_rizfactorshow._shomarefaktor);
		assertEquals(act_rizfactorshow.class, started());
		s = new mcode._adapterlistsefaresh();
		s.FldShomareFaktor = "1403";
		// After a "-" discount, the discount label is expected to keep the previous text while the
		// invoice number changes.
		s.takhfif = "-";
		r._show_data(s);
		assertEquals("1403", r._lbl_c_factor.getText());
		assertEquals("12,000 تومان", r._lbl_thakhfif.getText());
	}
}
