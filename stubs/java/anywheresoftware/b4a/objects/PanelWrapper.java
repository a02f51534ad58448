// Replacement for the B4A runtime's PanelWrapper: a BALayout panel that places views and loads layout files.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import java.lang.reflect.Field;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void Initialize(BA ba, String eventName) {
		setObject(new BALayout(ba.context));
		wireEvents(ba, getObject(), eventName);
	}

	public void SetLayout(int left, int top, int width, int height) {
		getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	/**
	 * Inflates res/layout/(name in lower case) into this panel, sets each view with an id in the module's
	 * field _(id in lower case) (where the module has one) and wires the module's event subs of that view.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		Context c = ba.context;
		int id = c.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", c.getPackageName());
		ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(id, getObject(), false);
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			getObject().addView(v);
		}
		bind(ba, ba.eventsTarget != null ? ba.eventsTarget : ba.activity, getObject());
	}

	@SuppressWarnings("unchecked")
	private static void bind(BA ba, Object module, ViewGroup parent) throws Exception {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			if (v.getId() != View.NO_ID) {
				String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
				for (Field f : module.getClass().getFields()) {
					if (f.getName().equals("_" + name)) {
						if (f.get(module) == null)
							f.set(module, f.getType().newInstance());
						((AbsObjectWrapper<View>) f.get(module)).setObject(v);
					}
				}
				wireEvents(ba, v, name);
			}
			if (v instanceof ViewGroup)
				bind(ba, module, (ViewGroup) v);
		}
	}
}
