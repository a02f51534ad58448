package valvinix.demochand.valvinix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import store.StoreServer;

/** Test helper: the store server, act_search opened as the program opens it, and waits on the main looper. */
public class Screen {
	static StoreServer server;

	/** Starts the store server of stubs/server once, at the address and with the key that mcode names. */
	public static void startServer() throws Exception {
		main.initializeProcessGlobals();
		if (server == null)
			server = StoreServer.start(Integer.parseInt(mcode._s.UrlMain.split(":")[1]), mcode._s.ApiKey);
	}

	/** Opens act_search in a new process state and waits for its first search's reply. */
	public static act_search open() throws Exception {
		startServer();
		act_search.processBA = null;
		act_search.mostCurrent = null;
		act_search.previousOne = null;
		act_search.isFirst = true;
		mcode._sabad.Clear();
		int logs = logCount();
		act_search a = Robolectric.buildActivity(act_search.class).setup().get();
		awaitReply(logs);
		return a;
	}

	/** Types the text into the search field and waits for the search that the typing timer sends. */
	public static void type(act_search a, String text) {
		int logs = logCount();
		a._txtsearch.setText(text);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
		awaitReply(logs);
	}

	/** Taps the view and waits for the search that it sends. */
	public static void tapAndAwaitReply(View v) {
		int logs = logCount();
		v.performClick();
		awaitReply(logs);
	}

	/** The filter that the last search logged. */
	public static String lastFilter() {
		String f = null;
		for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A")) {
			if (l.msg.startsWith("{"))
				f = l.msg;
		}
		return f;
	}

	public static int logCount() {
		return ShadowLog.getLogsForTag("B4A").size();
	}

	/** Waits for the reply to the search sent after the given log count: the logged reply or the job's error. */
	public static void awaitReply(int logsBefore) {
		await(() -> {
			List<ShadowLog.LogItem> l = ShadowLog.getLogsForTag("B4A");
			for (int i = logsBefore; i < l.size(); i++) {
				if (l.get(i).msg.startsWith("[") || l.get(i).msg.startsWith("ResponseError"))
					return true;
			}
			return false;
		});
		idle();
	}

	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	/** The first view under the parent that shows the text. */
	public static TextView find(View parent, String text) {
		return (TextView) find(parent, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
	}

	public static View find(View parent, Predicate<View> p) {
		if (p.test(parent))
			return parent;
		if (parent instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
				View v = find(((ViewGroup) parent).getChildAt(i), p);
				if (v != null)
					return v;
			}
		}
		return null;
	}
}
