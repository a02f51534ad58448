// Replacement for the Hitex recycler library's list view: an android.widget.ListView whose adapter raises the module's events.
package wir.hitex.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Hitex_LayoutView {
	private BA ba;
	private String eventName;
	private ListView list;
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			Object n = ba.raiseEvent2(list, true, eventName + "_getitemcount", false);
			return n == null ? 0 : (Integer) n;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			PanelWrapper item = new PanelWrapper();
			if (convertView == null) {
				item.Initialize(ba, "");
				item.getObject().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
				ba.raiseEvent2(list, true, eventName + "_oncreateviewholder", false, item, 0);
			} else
				item.setObject(convertView);
			ba.raiseEvent2(list, true, eventName + "_onbindviewholder", false, item, position);
			return item.getObject();
		}
	};

	/** The builder that Initializer starts. */
	public class Builder {
		public Builder ListView() {
			return this;
		}

		public Builder FastScrollType(int type) {
			list.setFastScrollEnabled(type > 0);
			return this;
		}

		public void Build() {
			list.setAdapter(adapter);
		}
	}

	public class FastScrollerWrapper {
		public void AutoHideDelay(int delay) {
			list.setFastScrollAlwaysVisible(delay <= 0);
		}
	}

	public Builder Initializer(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		list = new ListView(ba.context);
		return new Builder();
	}

	public FastScrollerWrapper FastScroller() {
		return new FastScrollerWrapper();
	}

	public ListView getObject() {
		return list;
	}

	public void Show() {
		list.setVisibility(View.VISIBLE);
	}

	public void RemoveView() {
		if (list.getParent() != null)
			((ViewGroup) list.getParent()).removeView(list);
	}

	public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
	}

	public void ScrollToPosition(int position) {
		list.setSelection(position);
	}
}
