/*
 * Opens act_search once and checks three things: the layout's named views are bound to their
 * wrapper fields, the result list sits inside _pnl_hlv, and the first reply fills the list with 7
 * items, one of them showing the given title.
 */
package valvinix.demochand.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActSearchTest {
	@Test
	public void opensWithViewsBoundAndTheFirstSearchInTheList() throws Exception {
		act_search a = Screen.open();
		for (Object w : new Object[] {a._txtsearch, a._pnltop, a._pnlsearch, a._swmojod, a._swtakhfif, a._swgift, a._swpic,
				a._txtgift1, a._txttakhfif, a._txtmojod, a._txtpic})
			assertNotNull(((anywheresoftware.b4a.AbsObjectWrapper<?>) w).getObject());
		ListView list = a._hlv.getObject();
		assertSame(a._pnl_hlv.getObject(), list.getParent());
		// This count depends on the store server's first reply.
		assertEquals(7, list.getAdapter().getCount());
		assertNotNull(Screen.find(list, "شیر پرچرب یک لیتری"));
	}
}
